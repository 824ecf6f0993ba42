/*
 * Lists subsidy orders in a RecyclerView, choosing one of four holder layouts from each order's
 * countStatus code. getItemViewType returns that code, onCreateViewHolder maps it to a holder
 * class, and onBindViewHolder casts the holder back by the same mapping and calls its updateInfo
 * with the order bean. The in-progress holder runs a countdown timer toward the order's remind
 * date, and the pending-application holder's button reports the order's bid and rid to the
 * callback set through setOldSubsidyCallBack. The status constants name the countStatus codes read
 * by the holders' label switches.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ink.woda.laotie.R;
import ink.woda.laotie.core.network.OldSubsidyResBean;
import ink.woda.laotie.utils.DateUtils;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.view.SCountDownTimer;

import java.util.ArrayList;

public class OldSubsidyOrderAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, not a copy, so changes to it show after the caller notifies
     * the adapter; positions index straight into it.
     */
    private ArrayList<OldSubsidyResBean> oldSubsidyResBeans;

    private Context context;

    // 补贴状态：
    // 0 进行中
    // 1 待申请
    // 2 待审核
    // 3 待付款
    // 4 已付款
    // 5 付款失败
    // 6 已作废
    public static final int ING = 0;
    /**
     * Each constant equals the raw countStatus value that getItemViewType returns, so the holder
     * mapping and the label switches read the same codes.
     */
    public static final int WILL_APPLY = 1;
    public static final int WILL_CHECK = 2;
    public static final int WILL_PAY = 3;
    public static final int ALREADY_PAY = 4;
    public static final int PAY_FAILED = 5;
    public static final int TO_VOID = 6;

    /**
     * The context is kept for inflating each holder's layout in onCreateViewHolder.
     */
    public OldSubsidyOrderAdapter(Context context, ArrayList<OldSubsidyResBean> oldSubsidyResBeans) {
        this.oldSubsidyResBeans = oldSubsidyResBeans;
        this.context = context;
    }

    /**
     * Null until setOldSubsidyCallBack is called; the apply button checks for null at click time,
     * so it may be set before or after rows are bound.
     */
    private OldSubsidyCallBack oldSubsidyCallBack;

    /**
     * Receives the bid and rid of the row whose apply button was pressed.
     */
    public interface OldSubsidyCallBack {
        void onOldSubsidyApply(String bid, String rid);
    }

    public void setOldSubsidyCallBack(OldSubsidyCallBack oldSubsidyCallBack) {
        this.oldSubsidyCallBack = oldSubsidyCallBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mapping: 0 uses the countdown holder, 1 the apply holder, 2..4 the status holder, and
        // 5..6 the void holder. A countStatus outside 0..6 gets an empty holder that binds nothing.
        switch (viewType) {
            case 0:
                // Each layout is inflated against parent without attaching it, since RecyclerView
                // attaches holder views itself.
                return new OldCountDownHolder(LayoutInflater.from(context).inflate(R.layout.old_view_has_countdown, parent, false));
            case 1:
                return new OldCountDownStopHolder(LayoutInflater.from(context).inflate(R.layout.view_stop_countdown, parent, false));
            case 2:
            case 3:
            case 4:
                return new OldStatusHolder(LayoutInflater.from(context).inflate(R.layout.old_subsidy_status, parent, false));
            case 5:
            case 6:
                return new OldCountDownVoidHolder(LayoutInflater.from(context).inflate(R.layout.old_subsidy_void, parent, false));
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wrapping a bare View
        // is needed to return something for unknown codes.
        return new RecyclerView.ViewHolder(new View(context)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        OldSubsidyResBean oldSubsidyResBean = oldSubsidyResBeans.get(position);
        // The casts below hold because RecyclerView only passes a holder that onCreateViewHolder
        // built for the same view type, which is read again here from the same bean.
        switch (getItemViewType(position)) {
            case 0:
                OldCountDownHolder oldCountDownHolder = (OldCountDownHolder) holder;
                oldCountDownHolder.updateInfo(oldSubsidyResBean);
                break;
            case 1:
                OldCountDownStopHolder oldCountDownStopHolder = (OldCountDownStopHolder) holder;
                oldCountDownStopHolder.updateInfo(oldSubsidyResBean);
                break;
            case 2:
            case 3:
            case 4:
                OldStatusHolder oldStatusHolder = (OldStatusHolder) holder;
                oldStatusHolder.updateInfo(oldSubsidyResBean);
                break;
            case 5:
            case 6:
                OldCountDownVoidHolder oldCountDownVoidHolder = (OldCountDownVoidHolder) holder;
                oldCountDownVoidHolder.updateInfo(oldSubsidyResBean);
                break;

        }
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the raw countStatus; values outside 0..6 get the empty holder.
        OldSubsidyResBean oldSubsidyResBean = oldSubsidyResBeans.get(position);
        return oldSubsidyResBean.getCountStatus();
    }

    @Override
    public int getItemCount() {
        return oldSubsidyResBeans.size();
    }

    //进行中，带倒计时的Holder
    class OldCountDownHolder extends RecyclerView.ViewHolder {

        private String rid;
        private String bid;
        private LinearLayout llCountdownStart;
        private RelativeLayout rlSubsidyCountdown;
        private ImageView ivSubsidyIconCountdown;
        private TextView subsidyWarnCountdown;
        private TextView tvSubsidyTimeDay1;

        private TextView subsidyWho;
        private TextView tvSubsidyShouqu;

        private TextView tvCountDownSubsidy;
        private TextView tvCdFinish;
        /**
         * At most one timer per holder: it is replaced, after the previous one is cancelled, on
         * every bind.
         */
        private SCountDownTimer sCountDownTimer;
        private View viewBtn;


        public OldCountDownHolder(View inflate) {
            super(inflate);
            llCountdownStart = (LinearLayout) inflate.findViewById(R.id.ll_countdown_start);
            rlSubsidyCountdown = (RelativeLayout) inflate.findViewById(R.id.rl_subsidy_countdown);
            ivSubsidyIconCountdown = (ImageView) inflate.findViewById(R.id.iv_subsidy_icon_countdown);
            subsidyWarnCountdown = (TextView) inflate.findViewById(R.id.subsidy_warn_countdown);
            tvSubsidyTimeDay1 = (TextView) inflate.findViewById(R.id.tv_subsidy_time_day1);

            subsidyWho = (TextView) inflate.findViewById(R.id.subsidy_who);
            tvSubsidyShouqu = (TextView) inflate.findViewById(R.id.tv_subsidy_shouqu);

            tvCountDownSubsidy = (TextView) inflate.findViewById(R.id.tv_count_down_subsidy);
            tvCdFinish = (TextView) inflate.findViewById(R.id.tv_cd_finish);
            viewBtn = inflate.findViewById(R.id.view_btn);
        }

        /**
         * A null bean changes nothing, so the views and any running timer from the previous
         * binding stay as they were.
         */
        public void updateInfo(OldSubsidyResBean oldSubsidyResBean) {

            if (oldSubsidyResBean != null) {
                bid = oldSubsidyResBean.getBID();
                rid = oldSubsidyResBean.getRID();
                // The recruit name is set without the empty-name fallback used by the
                // pending-application holder.
                subsidyWho.setText(oldSubsidyResBean.getRecruitName());

                String remindDate = oldSubsidyResBean.getRemindDate();
                tvSubsidyTimeDay1.setText(String.format("%s)", remindDate));
                // The amount is shown in its plain String.valueOf form with no unit.
                tvSubsidyShouqu.setText(String.format("%s",
                        String.valueOf(oldSubsidyResBean.getAmount())));

                //创建倒计时
                startCountDown(remindDate);
            }

        }

        /**
         * Restarts this holder's countdown toward remindDate: the remaining time is the remind
         * date's millisecond value minus the current time, clamped at zero, and a fresh
         * SCountDownTimer is built with it and the countdown TextView and then started.
         */
        private void startCountDown(String remindDate) {
            //倒计时
            long l = DateUtils.get(remindDate);
            // The result of DateUtils.get is compared with System.currentTimeMillis, so it is used
            // as epoch milliseconds.
            long millis = System.currentTimeMillis();
            // Example: a remind date 90000 ms ahead gives anInt = 90000; one 2000 ms in the past
            // gives -2000.
            long anInt = l - millis;
            // Holders are recycled, so the timer from an earlier binding is cancelled before a new
            // one replaces the field, or it would keep running with no reference left to stop it.
            if (sCountDownTimer != null) {
                sCountDownTimer.cancel();
            }
            // Clears the ended message a previous binding may have set, so a countdown still
            // running does not show it.
            tvCdFinish.setText("");
            // An already-passed remind date is clamped to 0, so the -2000 example starts a
            // zero-length timer; before that, the old timer, if any, is also driven through
            // handlerSec and onFinish and cancelled.
            if (anInt <= 0) {
                if (sCountDownTimer != null) {
                    sCountDownTimer.handlerSec();
                    sCountDownTimer.onFinish();
                    sCountDownTimer.cancel();
                }
                anInt = 0;
            }

            sCountDownTimer = new SCountDownTimer(anInt, 10, tvCountDownSubsidy);
            // anInt is reassigned above, so the lambda cannot capture it; this effectively final
            // copy is what the finish listener reads.
            long finalAnInt = anInt;
            sCountDownTimer.setOnFinishListener(() -> {
                // The timer is cancelled here only when the time had already run out at bind time.
                // The "ended" text is set whenever the countdown finishes.
                if (finalAnInt <= 0) {
                    sCountDownTimer.cancel();
                }
                tvCdFinish.setText("倒计时已结束,请尽快领取");


            });
            sCountDownTimer.start();
        }
    }

    //待申请
    private class OldCountDownStopHolder extends RecyclerView.ViewHolder {


        private String rid;
        private String bid;
        private TextView tvSubsidyTimeDay3;
        private TextView subsidyWho;
        private TextView tvCountDownSubsidyStop;
        private Button btnSubsidyRece;
        private View viewWorkView;
        private TextView tvWorkType;

        public OldCountDownStopHolder(View inflate) {
            super(inflate);

            tvSubsidyTimeDay3 = (TextView) inflate.findViewById(R.id.tv_subsidy_time_day3);
            subsidyWho = (TextView) inflate.findViewById(R.id.subsidy_who);
            tvCountDownSubsidyStop = (TextView) inflate.findViewById(R.id.tv_count_down_subsidy_stop);
            btnSubsidyRece = (Button) inflate.findViewById(R.id.tv_subsidy_receive);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
        }

        /**
         * Unlike the countdown holder, this does not check for a null bean. bid and rid are stored
         * in fields that the click listener reads when clicked, so the button reports the ids of
         * the row most recently bound to this holder.
         */
        public void updateInfo(OldSubsidyResBean oldSubsidyResBean) {

            bid = oldSubsidyResBean.getBID();
            rid = oldSubsidyResBean.getRID();
            String recruitName = oldSubsidyResBean.getRecruitName();

            String remindDate = oldSubsidyResBean.getRemindDate();
            tvSubsidyTimeDay3.setText(String.format("%s)", remindDate));
            // The amount is followed by 元, so an amount of 200 shows as 200元.
            tvCountDownSubsidyStop.setText(String.format("%s元", String.valueOf(oldSubsidyResBean.getAmount())));
            // TextUtils.isEmpty covers both null and empty names, and either falls back to the
            // fixed default text.
            if (!TextUtils.isEmpty(recruitName)) {
                subsidyWho.setText(recruitName);
            } else {
                subsidyWho.setText("我的打工网");
            }

            // The listener is replaced on every bind. Without oldSubsidyCallBack a click does nothing.
            btnSubsidyRece.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (oldSubsidyCallBack != null)
                        oldSubsidyCallBack.onOldSubsidyApply(bid, rid);
                }
            });
        }
    }

    //申请后的View
    private class OldStatusHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlSubsidyCountdown;
        private ImageView ivSubsidyIconCountdown;
        private TextView subsidyWarnCountdown;
        private TextView tvSubsidyTimeDay1;
        private TextView tvSubsidyTimeDay2;
        private TextView tvSubsidyTimeDay3;
        private TextView subsidyWho;
        private TextView tvSubsidyShouqu;
        private LinearLayout money;
        private TextView tvSubsidyAmount;
        private TextView oldStatus;

        public OldStatusHolder(View inflate) {
            super(inflate);
            rlSubsidyCountdown = (RelativeLayout) inflate.findViewById(R.id.rl_subsidy_countdown);
            ivSubsidyIconCountdown = (ImageView) inflate.findViewById(R.id.iv_subsidy_icon_countdown);
            subsidyWarnCountdown = (TextView) inflate.findViewById(R.id.subsidy_warn_countdown);
            tvSubsidyTimeDay1 = (TextView) inflate.findViewById(R.id.tv_subsidy_time_day1);
            tvSubsidyTimeDay2 = (TextView) inflate.findViewById(R.id.tv_subsidy_time_day2);
            tvSubsidyTimeDay3 = (TextView) inflate.findViewById(R.id.tv_subsidy_time_day3);
            subsidyWho = (TextView) inflate.findViewById(R.id.subsidy_who);
            tvSubsidyShouqu = (TextView) inflate.findViewById(R.id.tv_subsidy_shouqu);
            money = (LinearLayout) inflate.findViewById(R.id.money);
            tvSubsidyAmount = (TextView) inflate.findViewById(R.id.tv_subsidy_amount);
            oldStatus = (TextView) inflate.findViewById(R.id.old_status);
        }

        /**
         * Picks the status label for countStatus from the named constants; a code with no matching
         * case leaves the label as the recycled view last showed it. Recruit name, amount and
         * remind date are then filled in for any status.
         */
        public void updateInfo(OldSubsidyResBean oldSubsidyResBean) {

            //设置状态
            int countStatus = oldSubsidyResBean.getCountStatus();
            switch (countStatus) {
                case ING:

                    oldStatus.setText("进行中");
                    break;
                case WILL_APPLY:

                    oldStatus.setText("待申请");
                    break;
                case WILL_CHECK:

                    oldStatus.setText("待审核");
                    break;
                case WILL_PAY:

                    oldStatus.setText("待付款");
                    break;
                case ALREADY_PAY:

                    oldStatus.setText("已付款");
                    break;
                case PAY_FAILED:

                    oldStatus.setText("付款失败");
                    break;
                case TO_VOID:

                    oldStatus.setText("已作废");
                    break;
            }
            subsidyWho.setText(oldSubsidyResBean.getRecruitName());

            // Only the bare number is written here, without the 元 suffix used by the
            // pending-application holder.
            tvSubsidyAmount.setText(String.valueOf(oldSubsidyResBean.getAmount()));

            String remindDate = oldSubsidyResBean.getRemindDate();
            tvSubsidyTimeDay3.setText(String.format("%s)", remindDate));
        }
    }


    //付款失败或已作废的View
    private class OldCountDownVoidHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlSubsidyCountdown;
        private ImageView ivSubsidyIconCountdown;
        private TextView subsidyWarnCountdown;
        private TextView tvSubsidyTimeDay1;
        private TextView tvSubsidyTimeDay2;
        private TextView tvSubsidyTimeDay3;
        private TextView subsidyWho;
        private View viewWorkView;
        private TextView tvWorkType;
        private TextView tvSubsidyShouqu;
        private LinearLayout leaveWork;
        private TextView tvSubsidyResign;
        private LinearLayout money;
        private TextView tvSubsidyAmount;
        private TextView lastDayUpLoad;

        public OldCountDownVoidHolder(View inflate) {
            super(inflate);

            rlSubsidyCountdown = (RelativeLayout) inflate.findViewById(R.id.rl_subsidy_countdown);
            ivSubsidyIconCountdown = (ImageView) inflate.findViewById(R.id.iv_subsidy_icon_countdown);
            subsidyWarnCountdown = (TextView) inflate.findViewById(R.id.subsidy_warn_countdown);
            tvSubsidyTimeDay1 = (TextView) inflate.findViewById(R.id.tv_subsidy_time_day1);
            tvSubsidyTimeDay2 = (TextView) inflate.findViewById(R.id.tv_subsidy_time_day2);
            tvSubsidyTimeDay3 = (TextView) inflate.findViewById(R.id.tv_subsidy_time_day3);
            subsidyWho = (TextView) inflate.findViewById(R.id.subsidy_who);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
            tvSubsidyShouqu = (TextView) inflate.findViewById(R.id.tv_subsidy_shouqu);
            leaveWork = (LinearLayout) inflate.findViewById(R.id.leave_work);
            tvSubsidyResign = (TextView) inflate.findViewById(R.id.tv_subsidy_resign);
            money = (LinearLayout) inflate.findViewById(R.id.money);
            tvSubsidyAmount = (TextView) inflate.findViewById(R.id.tv_subsidy_amount);
            lastDayUpLoad = (TextView) inflate.findViewById(R.id.last_day_up_load);
        }


        /**
         * Fills the same name, amount and remind-date views as the status holder, but writes the
         * status label into lastDayUpLoad; an unmatched countStatus leaves that label unchanged.
         */
        public void updateInfo(OldSubsidyResBean oldSubsidyResBean) {
            subsidyWho.setText(oldSubsidyResBean.getRecruitName());

            tvSubsidyAmount.setText(String.valueOf(oldSubsidyResBean.getAmount()));

            String remindDate = oldSubsidyResBean.getRemindDate();
            tvSubsidyTimeDay3.setText(String.format("%s)", remindDate));

            int countStatus = oldSubsidyResBean.getCountStatus();
            switch (countStatus) {
                case ING:

                    lastDayUpLoad.setText("进行中");
                    break;
                case WILL_APPLY:

                    lastDayUpLoad.setText("待申请");
                    break;
                case WILL_CHECK:

                    lastDayUpLoad.setText("待审核");
                    break;
                case WILL_PAY:

                    lastDayUpLoad.setText("待付款");
                    break;
                case ALREADY_PAY:

                    lastDayUpLoad.setText("已付款");
                    break;
                case PAY_FAILED:

                    lastDayUpLoad.setText("付款失败");
                    break;
                case TO_VOID:

                    lastDayUpLoad.setText("已作废");
                    break;
            }

        }
    }
}
