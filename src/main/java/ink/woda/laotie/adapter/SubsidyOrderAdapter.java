/*
 * Shows a list of subsidy items in a RecyclerView, picking one of five row layouts from each
 * item's countStatus, and an empty fallback row for any other value. onCreateViewHolder inflates
 * the layout for a type. onBindViewHolder works the type out again, casts the holder and calls its
 * updateData, which fills the amount, the remind date, the recruiter name (with a fixed fallback)
 * and a work-type marker. Rows of type 1 run a per-holder countdown timer toward the remind date,
 * cancelling the timer left over from a recycled row first. Taps on row buttons pass the bound
 * item's countdown id to a SubsidyHelpCallBack set by the owning screen, and are ignored while
 * none is set.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.SubsidyList;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.utils.DateUtils;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.view.CallBrokerDialog;
import ink.woda.laotie.view.SCountDownTimer;
import ink.woda.laotie.view.WDNormalDialog;
import ink.woda.laotie.utils.StringUtils;

import java.util.ArrayList;

/**
 * Each row's layout and holder class depend on the item's countStatus, which getItemViewType
 * returns unchanged as the view type. onCreateViewHolder and setSubsidyData must use the same type
 * numbers, or the cast in setSubsidyData throws ClassCastException.
 */
public class SubsidyOrderAdapter extends RecyclerView.Adapter {

    /**
     * Used by every branch of onCreateViewHolder to get the LayoutInflater, and passed into each
     * holder; only UploadEdvHolder keeps it, for its dialogs and resource lookups.
     */
    Context context;
    /**
     * The caller's list itself is stored by reference, not copied, so the caller changes rows by
     * editing this list and then using the RecyclerView notify calls. Entries may be null; a null
     * entry gets view type 0.
     */
    private ArrayList<SubsidyList> subsidyRemindBeans;

    /**
     * The list must be non-null, since getItemCount reads its size without a check.
     */
    public SubsidyOrderAdapter(Context activity,ArrayList<SubsidyList> subsidyRemindBeans) {
        context = activity;
        this.subsidyRemindBeans = subsidyRemindBeans;
    }

    /**
     * 创建选择显示的VH
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 5 get their own holder; 9999 and any other viewType get the holder that binds
        // nothing.
        RecyclerView.ViewHolder holder = null;
        // Each case inflates with attachToRoot false, because RecyclerView attaches the row view
        // itself; viewType here is the value getItemViewType returned for the position.
        switch (viewType) {
            case 1:
                View currencyView = LayoutInflater.from(context)
                        .inflate(R.layout.view_has_countdown, parent, false);
                holder = new CountDownHolder(context, currencyView);
                break;
            case 2:
                View currencyStopView = LayoutInflater.from(context)
                        .inflate(R.layout.view_stop_countdown, parent, false);
                holder = new CountDownStopHolder(context, currencyStopView);
                break;
            case 3:
                View subsidyUploadView = LayoutInflater.from(context)
                        .inflate(R.layout.view_upload_edv_new, parent, false);
                holder = new UploadEdvHolder(context, subsidyUploadView);
                break;
            case 4:
                View subsidyInAccView = LayoutInflater.from(context)
                        .inflate(R.layout.view_subsidy_in_acc, parent, false);
                holder = new SubInAccHolder(context, subsidyInAccView);
                break;
            case 5:
                View subsidyVoidView = LayoutInflater.from(context)
                        .inflate(R.layout.view_subsidy_void, parent, false);
                holder = new SubsidyVoidHolder(context, subsidyVoidView);
                break;
            case 9999:
            default:
                View countDownTestView = LayoutInflater.from(context)
                        .inflate(R.layout.view_stop_countdown_test, parent, false);
                holder = new CountDownTestHolder(context, countDownTestView);
                break;
        }
        return holder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        setSubsidyData(holder, position);
    }

    private void setSubsidyData(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the item instead of read from the holder. It matches the holder's class
        // as long as the item's countStatus has not changed since RecyclerView created or picked
        // this holder; otherwise the casts below fail.
        int itemViewType = getItemViewType(position);
        // A null item always has type 0, so it falls to the default branch and never reaches
        // SubsidyVoidHolder or SubInAccHolder, whose updateData read the item without a null
        // check.
        SubsidyList subsidyRemindBean = subsidyRemindBeans.get(position);
        switch (itemViewType) {

            case 1:
                CountDownHolder currencyHolder = (CountDownHolder) holder;
                currencyHolder.updateData(subsidyRemindBean);
                break;
            case 2:
                CountDownStopHolder currencyStopHolder = (CountDownStopHolder) holder;
                currencyStopHolder.updateData(subsidyRemindBean);
                break;
            case 3:
                UploadEdvHolder uploadEdvHolder = (UploadEdvHolder) holder;
                uploadEdvHolder.updateData(subsidyRemindBean);
                break;
            case 4:
                SubInAccHolder subInAccHolder = (SubInAccHolder) holder;
                subInAccHolder.updateData(subsidyRemindBean);
                break;
            case 5:
                SubsidyVoidHolder subsidyVoidHolder = (SubsidyVoidHolder) holder;
                subsidyVoidHolder.updateData(subsidyRemindBean);
                break;
            // Type 0, 9999 and any other value bind nothing, matching the empty
            // CountDownTestHolder made for them in onCreateViewHolder.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too; each still takes a row and shows the fallback layout.
        return subsidyRemindBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewTypeId = 0;
        if (subsidyRemindBeans != null && subsidyRemindBeans.size() > 0 &&
                subsidyRemindBeans.get(position) != null) {
            // The row's view type is the item's countStatus as is; a null entry yields 0, which
            // gets the default holder in onCreateViewHolder.
            viewTypeId = subsidyRemindBeans.get(position).getCountStatus();
        }
        return viewTypeId;
    }

    // View类型
    // 0  未知
    // 1. 有倒计时
    // 2. 倒计时结束
    // 3. 上传考勤
    // 4. 补贴已经到账
    // 5. 作废的补贴


    /**
     * 有倒计时VH
     */
    class CountDownHolder extends RecyclerView.ViewHolder {

        private TextView tvCdFinish;
        private TextView tvSubsidyTimeDay3;
        private TextView subsidyWho;
        private TextView tvSubsidyShouqu;
        private TextView tvCountDownSubsidy;
        /**
         * One timer per holder. Because RecyclerView reuses holders for other rows, startCountDown
         * cancels the timer from the previous bind before creating a new one.
         */
        private SCountDownTimer sCountDownTimer;
        private TextView tvWorkType;
        private View viewWorkView;

        /**
         * The context argument is not stored; the child views are looked up once here and reused
         * on every bind.
         */
        public CountDownHolder(Context context, View itemView) {
            super(itemView);

            tvCdFinish = itemView.findViewById(R.id.tv_cd_finish);
            tvSubsidyTimeDay3 = itemView.findViewById(R.id.tv_subsidy_time_day3);
            subsidyWho = itemView.findViewById(R.id.subsidy_who);
            tvSubsidyShouqu = itemView.findViewById(R.id.tv_subsidy_shouqu);
            tvCountDownSubsidy = itemView.findViewById(R.id.tv_count_down_subsidy);
            viewWorkView = itemView.findViewById(R.id.view_work_view);
            tvWorkType = itemView.findViewById(R.id.tv_work_type);

        }


        /**
         * Fills the row and then restarts the countdown on every bind, so a recycled holder counts
         * toward the new item's remind date rather than the old one.
         */
        public void updateData(SubsidyList subsidyRemindBean) {

            if (subsidyRemindBean == null) {
                return;
            }
            String agent = subsidyRemindBean.getRecruitName();

            // Shown in yuan with up to two decimals, so an amount of 1999 is shown as 19.99.
            String amount = StringUtils.yuan(subsidyRemindBean.getAmount());
            String remindDate = subsidyRemindBean.getRemindDate();

            int payType = subsidyRemindBean.getPayType();

            // The remind date string is shown with a closing parenthesis after it, so a value
            // "abc" appears as "abc)"; every holder formats the date this way.
            tvSubsidyTimeDay3.setText(String.format("%s)", remindDate));
            // Unlike CountDownStopHolder, this row appends the 元 unit after the formatted amount.
            tvSubsidyShouqu.setText(String.format("%s元", amount));

            // TextUtils.isEmpty treats null and "" alike, so either one shows the fixed
            // placeholder name instead of the recruiter name.
            if (!TextUtils.isEmpty(agent)) {
                subsidyWho.setText(agent);
            } else {
                subsidyWho.setText("示例招聘平台");
            }
            // Rows whose pay type is not 1 hide the work-type marker entirely.
            viewWorkView.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
            tvWorkType.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
            startCountDown(remindDate);

        }

        /**
         * Computes the remaining milliseconds by subtracting System.currentTimeMillis from the
         * time DateUtils.get gives for the remind date, then clamps the result at zero. A remind
         * time 90,000 ms ahead gives toCount 90000; one 5,000 ms in the past gives toCountTime
         * -5000 and toCount 0.
         */
        private void startCountDown(String remindDate) {

            long time = DateUtils.get(remindDate);
            long currentTimeMillis = System.currentTimeMillis();
            long toCountTime = time - currentTimeMillis;
            long toCount;
            // When the date has passed and the holder still has a timer from an earlier bind, that
            // old timer is run through handlerSec and onFinish and then cancelled, before it is
            // replaced below.
            if (toCountTime <= 0) {
                if (sCountDownTimer != null) {
                    sCountDownTimer.handlerSec();
                    sCountDownTimer.onFinish();
                    sCountDownTimer.cancel();
                }
                toCount = 0;
            } else {
                toCount = toCountTime;
            }

            // Runs in both branches because the field is overwritten next. An old timer still
            // running would otherwise be left with no reference through which to cancel it.
            if (sCountDownTimer != null) {
                sCountDownTimer.cancel();
            }
            // Clears the finish message from the previous bind; only the new timer's finish
            // listener sets it again.
            tvCdFinish.setText("");
            // 每10毫秒刷新一次
            sCountDownTimer = new SCountDownTimer(toCount, 10,
                    tvCountDownSubsidy);

            // Copied so the listener lambda can capture it; the timer is cancelled here only when it
            // was started at zero, and the finish text is set whenever the countdown ends.
            long finalToCount = toCount;
            sCountDownTimer.setOnFinishListener(() -> {
                if (finalToCount <= 0) {

                    sCountDownTimer.cancel();

                }
                tvCdFinish.setText("倒计时结束, 即刻领取补贴");
            });

            sCountDownTimer.start();
        }

    }

    /**
     * 倒计时结束VH
     */
    private class CountDownStopHolder extends RecyclerView.ViewHolder {

        private TextView tvSubsidyTimeDay3;
        private TextView subsidyWho;
        private Button btnSubsidyRece;
        /**
         * Kept as a field so the click listener reads, at tap time, the id of the item bound most
         * recently.
         */
        int countdownID;
        private TextView tvCountDownSubsidyStop;
        private TextView tvWorkType;
        private View viewWorkView;

        public CountDownStopHolder(Context context, View itemView) {
            super(itemView);
            tvSubsidyTimeDay3 = itemView.findViewById(R.id.tv_subsidy_time_day3);
            subsidyWho = itemView.findViewById(R.id.subsidy_who);
            tvCountDownSubsidyStop = itemView.findViewById(R.id.tv_count_down_subsidy_stop);
            btnSubsidyRece = itemView.findViewById(R.id.tv_subsidy_receive);
            viewWorkView = itemView.findViewById(R.id.view_work_view);
            tvWorkType = itemView.findViewById(R.id.tv_work_type);
        }

        public void updateData(SubsidyList subsidyRemindBean) {
            if (subsidyRemindBean == null) {
                return;
            }
            String agent = subsidyRemindBean.getRecruitName();
            String amount = StringUtils.yuan(subsidyRemindBean.getAmount());
            // Shows only the formatted amount, without the unit suffix that CountDownHolder adds.
            tvCountDownSubsidyStop.setText(amount);
            countdownID = subsidyRemindBean.getCountdownID();
            String remindDate = subsidyRemindBean.getRemindDate();
            tvSubsidyTimeDay3.setText(String.format("%s)", remindDate));

            if (!TextUtils.isEmpty(agent)) {
                subsidyWho.setText(agent);
            } else {
                subsidyWho.setText("示例招聘平台");
            }
            // A new listener replaces the previous one on every bind. Taps arrive through
            // onNoDoubleClick, and the countdown id goes to receiveStopHelp only when a callback
            // is set.
            btnSubsidyRece.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (subsidyHelpCallBack != null)
                        subsidyHelpCallBack.receiveStopHelp(countdownID);

                }
            });
            int payType = subsidyRemindBean.getPayType();
            viewWorkView.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
            tvWorkType.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 作废的补贴VH
     */
    private class SubsidyVoidHolder extends RecyclerView.ViewHolder {

        private TextView tvSubsidyTimeDay3;
        private TextView subsidyWho;
        private int countdownID;
        private TextView tvSubsidyAmount;
        private TextView tvWorkType;
        private View viewWorkView;

        public SubsidyVoidHolder(Context context, View itemView) {
            super(itemView);
            tvSubsidyTimeDay3 = itemView.findViewById(R.id.tv_subsidy_time_day3);
            subsidyWho = itemView.findViewById(R.id.subsidy_who);

            viewWorkView = itemView.findViewById(R.id.view_work_view);
            tvWorkType = itemView.findViewById(R.id.tv_work_type);
            tvSubsidyAmount = itemView.findViewById(R.id.tv_subsidy_amount);
        }

        /**
         * The item is read before any null check; this relies on setSubsidyData never passing a
         * null item, which holds because a null item has view type 0.
         */
        public void updateData(SubsidyList subsidyRemindBean) {

            int payType = subsidyRemindBean.getPayType();
            viewWorkView.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
            tvWorkType.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);

            String agent = subsidyRemindBean.getRecruitName();
            String amount = StringUtils.yuan(subsidyRemindBean.getAmount());
            tvSubsidyAmount.setText(amount);

            countdownID = subsidyRemindBean.getCountdownID();
            String remindDate = subsidyRemindBean.getRemindDate();
            tvSubsidyTimeDay3.setText(String.format("%s)", remindDate));

            if (!TextUtils.isEmpty(agent)) {
                subsidyWho.setText(agent);
            } else {
                subsidyWho.setText("示例招聘平台");
            }
            // Here the tap target is the recruiter name view, and it sends this row's stored
            // countdown id to cancelHelp.
            subsidyWho.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (subsidyHelpCallBack != null)
                        subsidyHelpCallBack.cancelHelp(countdownID);
                }
            });
        }
    }

    /**
     * 测试项VH
     */
    private class CountDownTestHolder extends RecyclerView.ViewHolder {

        /**
         * Fallback row for type 0, 9999 and unknown types; setSubsidyData never binds data to it.
         */
        public CountDownTestHolder(Context context, View itemView) {
            super(itemView);

        }

    }

    /**
     * 上传考勤VH
     */
    class UploadEdvHolder extends RecyclerView.ViewHolder {

        private TextView tvSubsidyTimeDay3;
        private TextView subsidyWho;
        private TextView tvSubsidyUpload;
        private int countdownID;
        private int source;
        private int userReceiveableID;
        private TextView tvSubsidyAmount;
        /**
         * Stored, unlike in the other holders, because helpHelpFromBroker needs it to build
         * dialogs, read string and color resources and start a phone call.
         */
        private Context context;
        private TextView tvHurryUp;
        private TextView tvWorkType;
        private View viewWorkView;

        public UploadEdvHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            tvSubsidyTimeDay3 = itemView.findViewById(R.id.tv_subsidy_time_day3);
            subsidyWho = itemView.findViewById(R.id.subsidy_who);
            tvSubsidyUpload = itemView.findViewById(R.id.tv_subsidy_upload);
            tvSubsidyAmount = itemView.findViewById(R.id.tv_subsidy_amount);
            tvHurryUp = itemView.findViewById(R.id.tv_hurry_up);
            viewWorkView = itemView.findViewById(R.id.view_work_view);
            tvWorkType = itemView.findViewById(R.id.tv_work_type);
        }

        /**
         * For a non-null item both guarded blocks run: the first fills the texts and ids, the
         * second sets the upload label. The two listeners are attached in every case.
         */
        public void updateData(SubsidyList subsidyInfo) {
            if (subsidyInfo != null) {
                String agent = subsidyInfo.getRecruitName();
                String amount = StringUtils.yuan(subsidyInfo.getAmount());
                countdownID = subsidyInfo.getCountdownID();
                source = subsidyInfo.getSource();
                userReceiveableID = subsidyInfo.getUserReceiveableID();
                String remindDate = subsidyInfo.getRemindDate();
                tvSubsidyTimeDay3.setText(String.format("%s)", remindDate));
                tvSubsidyAmount.setText(String.format("%s", amount));
                if (!TextUtils.isEmpty(agent)) {
                    subsidyWho.setText(agent);
                } else {
                    subsidyWho.setText("示例招聘平台");
                }
                int payType = subsidyInfo.getPayType();
                viewWorkView.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
                tvWorkType.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);

            }

            if (subsidyInfo != null) {
                countdownID = subsidyInfo.getCountdownID();
                source = subsidyInfo.getSource();
                userReceiveableID = subsidyInfo.getUserReceiveableID();
                boolean whetherData = subsidyInfo.isWhether();

                // isWhether true shows the re-upload label and false the first-upload label, on
                // the same view that the upload listener is attached to.
                if (whetherData) {
                    tvSubsidyUpload.setText("重新上传考勤");
                } else {
                    tvSubsidyUpload.setText("上传考勤");
                }
            }

            // The upload tap passes countdownID as stored by the latest bind. The hurry-up tap
            // below calls hurryUpHelp with no id.
            tvSubsidyUpload.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (subsidyHelpCallBack != null)
                        subsidyHelpCallBack.uploadPhotoEdvHelp(countdownID);
                }
            });

            tvHurryUp.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    if (subsidyHelpCallBack != null)
                        subsidyHelpCallBack.hurryUpHelp();
                }
            });
        }

        /**
         * 联系经纪人
         */
        private void helpHelpFromBroker(int HurryUp) {
            // Chooses a dialog from the cached broker info. A missing broker, or a workStatus
            // other than "1", gets a plain two-button call dialog; "1" gets the CallBrokerDialog
            // showing the broker's name and number.
            BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();
            if (brokerInfoData == null || !"1".equals(brokerInfoData.getWorkStatus())) {

                WDNormalDialog dialog = new WDNormalDialog(context);
                // With no broker or an empty mobile, the text is R.string.rest and the call button
                // dials the fixed number given to getPhoneCall. Otherwise the text is
                // R.string.broker_rest_two and the call button dials the broker's mobile. In both
                // cases the first button only dismisses, and the second dismisses before dialing.
                if (brokerInfoData == null || TextUtils.isEmpty(brokerInfoData.getMobile())) {
                    dialog.content(context.getString(R.string.rest)).setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            }, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {

                                    dialog.dismiss();

                                    OtherAPPUtils.getPhoneCall(UploadEdvHolder.this.context, "4000000000");

                                }
                            });
                } else {
                    dialog.content(context.getString(R.string.broker_rest_two)).setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            }, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {

                                    dialog.dismiss();

                                    OtherAPPUtils.getPhoneCall(UploadEdvHolder.this.context, brokerInfoData.getMobile());


                                }
                            });
                }
                // Styling shared by both plain-dialog cases is applied after the content and
                // handlers and just before show(): two buttons labelled cancel and call now,
                // centred content, no title, and the same blue for both button texts.
                dialog.btnNum(2)
                        .contentTextSize(16f)
                        .btnText("取消", "立即拨打")
                        .cornerRadius(10f)
                        .contentGravity(Gravity.CENTER)
                        .isTitleShow(false)
                        .btnTextColor(
                                ContextCompat.getColor(context, R.color.money_assistant_blue),
                                ContextCompat.getColor(context, R.color.money_assistant_blue));
                dialog.show();

            } else {

                // Reached only when the cached broker exists with workStatus "1", so
                // brokerInfoData is non-null inside the lambdas below.
                CallBrokerDialog dialog = new CallBrokerDialog(context);
                dialog
                        .contentGravity(Gravity.CENTER)
                        .cornerRadius(10f)
                        .btnNum(2)
                        .btnText("主动拨打", "等姐联系")
                        .isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(context, R.color.money_assistant_blue),
                                ContextCompat.getColor(context, R.color.money_assistant_blue));
                // The first button dismisses and dials the broker's mobile. The second dismisses
                // and, when a callback is set, hands the HurryUp argument unchanged to
                // helpFromBrokerHelp.
                dialog.setOnBtnClickL(
                        () -> {

                            dialog.dismiss();

                            OtherAPPUtils.getPhoneCall(context, brokerInfoData.getMobile());
                        }, () -> {

                            dialog.dismiss();

                            if (subsidyHelpCallBack != null)
                                subsidyHelpCallBack.helpFromBrokerHelp(HurryUp);
                        });

                dialog.show();

                // The dialog's own cancel view also only dismisses. It and the mobile text view
                // are looked up only after show() has run.
                dialog.getCancel().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        dialog.dismiss();
                    }
                });

                TextView mobile = dialog.mobile();
                // Joins a fixed prefix, the broker's nickname, the manger_mobile string and the
                // mobile number, with no separators added between them.
                mobile.setText(String.format("联系经纪人%s%s%s",
                        brokerInfoData.getNickName(),
                        context.getString(R.string.manger_mobile),
                        brokerInfoData.getMobile()));
            }
        }

    }

    /**
     * 补贴已经到账VH
     */
    class SubInAccHolder extends RecyclerView.ViewHolder {

        private TextView tvSubsidyTimeDay3;
        private TextView subsidyWho;
        private TextView tvSubsidyAmount;
        private TextView tvWorkType;
        private TextView tvSubsidyShouqu;
        private View viewWorkView;

        public SubInAccHolder(Context context, View itemView) {
            super(itemView);
            tvSubsidyTimeDay3 = itemView.findViewById(R.id.tv_subsidy_time_day3);
            subsidyWho = itemView.findViewById(R.id.subsidy_who);
            tvSubsidyAmount = itemView.findViewById(R.id.tv_subsidy_amount);
            tvWorkType = itemView.findViewById(R.id.tv_work_type);
            viewWorkView = itemView.findViewById(R.id.view_work_view);
            tvSubsidyShouqu = itemView.findViewById(R.id.tv_subsidy_shouqu);


        }


        /**
         * The item is read before any null check, relying on the same rule that null items get
         * type 0 and are never bound here.
         */
        public void updateData(SubsidyList subsidyRemindBean) {

            int payType = subsidyRemindBean.getPayType();
            viewWorkView.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
            tvWorkType.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);

            String agent = subsidyRemindBean.getRecruitName();
            String amount = StringUtils.yuan(subsidyRemindBean.getAmount());
            tvSubsidyAmount.setText(amount);
            String remindDate = subsidyRemindBean.getRemindDate();
            tvSubsidyTimeDay3.setText(String.format("%s)", remindDate));
            if (!TextUtils.isEmpty(agent)) {
                subsidyWho.setText(agent);
            } else {
                subsidyWho.setText("示例招聘平台");
            }

            // Unlike the other holders, this listener captures the bound item itself and reads its
            // countdown id at tap time, sending it to cancelHelp.
            tvSubsidyShouqu.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    if (subsidyHelpCallBack != null)
                        subsidyHelpCallBack.cancelHelp(subsidyRemindBean.getCountdownID());
                }
            });
        }
    }

    /**
     * 补贴Item 业务 定义
     */
    public interface SubsidyHelpCallBack {

        /**
         * Implemented by the owning screen, with one method per row action. The int arguments are
         * countdown ids taken from the bound SubsidyList, except for helpFromBrokerHelp, which
         * gets the value passed to helpHelpFromBroker.
         */
        void hurryUpHelp();//催一催

        void uploadPhotoEdvHelp(int countdownId);//上传考勤

        void receiveStopHelp(int countdownId);//倒计时结束

        void helpFromBrokerHelp(int hurryUp);//联系经纪人

        /**
         * Called both from the void row's name tap and from the credited row's tap target.
         */
        void cancelHelp(int countdownId);
    }

    /**
     * Shared by every holder through the outer adapter instance. Each call site reads it at tap
     * time, so a callback set after rows are bound still takes effect.
     */
    private SubsidyHelpCallBack subsidyHelpCallBack;

    /**
     * May be left unset or set to null. Every row checks for null before calling it.
     */
    public void setSubsidyHelpCallBack(SubsidyHelpCallBack subsidyHelpCallBack) {
        this.subsidyHelpCallBack = subsidyHelpCallBack;
    }
}
