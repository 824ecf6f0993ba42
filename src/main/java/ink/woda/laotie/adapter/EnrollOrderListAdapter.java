/*
 * Shows a user's enrolled work orders in a RecyclerView, with one card layout for each order step
 * from 1 to 8 and an empty card for any other step. The item's order step is used directly as the
 * view type. onCreateViewHolder uses it to pick a holder class, and updateHolderView casts back to
 * that class and calls its updateData. Every holder fills the shared job-title and pay block
 * through updateCommonInfo, then its own step section. It also wires tap listeners that either
 * call EnrollHelpCallBack or open the broker contact dialog in brokerHelp. The adapter keeps the
 * caller's list and callback as its shared state, and several listeners call the callback without
 * a null check, so setEnrollHelpCallBack has to run before the list can be tapped.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.EnrollListBean;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.StringUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * 已报名工单列表适配器
 */

public class EnrollOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for layout inflation, drawables, colours, strings, the broker dialog and phone calls;
     * every holder constructor also receives it.
     */
    private Context context;


    /**
     * The caller's list itself, indexed directly by adapter position; each element's order step
     * decides which card it gets.
     */
    private ArrayList<EnrollListBean> enrollResBeans;
    /**
     * Receiver for every user action in the list. It stays null until setEnrollHelpCallBack runs,
     * and only the driver-call tap and the broker dialog's first button check it for null.
     */
    private EnrollHelpCallBack enrollHelpCallBack;

    /**
     * Replaces the receiver used by taps made from now on; the listeners read this field when
     * tapped, not when bound.
     */
    public void setEnrollHelpCallBack(EnrollHelpCallBack enrollHelpCallBack) {
        this.enrollHelpCallBack = enrollHelpCallBack;
    }

    /**
     * Actions the hosting screen performs when the user taps a card button; the adapter only
     * collects the ids involved and passes them on.
     */
    public interface EnrollHelpCallBack {
        /**
         * type is 7 for every broker button here except the car-coming row on the step 1 card,
         * which sends 1. orderStep receives the status passed to brokerHelp, which is the calling
         * card's step number: 1, 2, 3, 4, 7 or 8.
         */
        void helpTypeFromBroker(int type, int  userOrderId, int orderStep);

        /**
         * 关闭工单
         */
        void helpTypeFromCloseEnroll(int userOrderId);

        /**
         * 投诉
         *
         * @param type
         */
        void helpTypeFromComplain(int type, int  userOrderId);

        /**
         * driverId comes from the dispatch flow's driver and userId from the user info held in
         * DataResourseCache.
         */
        void helpTypeFromDriver(int driverId, int userId);

        /**
         * 放弃报名工种
         *
         * @param userOrderId
         */
        void helpTypeFromGiveUp(int userOrderId);

        /**
         *
         * @param typi  1:面试通过 ,2:面试未通过,3:没有面试
         */
        void helpTypeFromInterviewResult(int typi, int  userOrderId);

        /**
         * laborId comes from the order's distribute-labor data and userId from the cached user
         * info, like the driver call.
         */
        void helpTypeFromLabor(int laborId, int userId);

        /**
         * 上传工牌
         * @param interviewId
         * @param userOrderId
         */
        void helpTypeFromUploadWordCard(int interviewId, int userOrderId);

    }

    /**
     * The list is stored as given and not copied, so the caller must keep it in step with whatever
     * it reports to RecyclerView.
     */
    public EnrollOrderListAdapter(Context context, ArrayList<EnrollListBean> enrollResBeans) {
        this.context = context;
        this.enrollResBeans = enrollResBeans;
    }

    /**
     * viewType is the order step returned by getItemViewType. Steps 1 to 8 each get their own
     * layout and holder class, and any other value, for example 0 or 9, gets the empty layout. The
     * switch must stay in step with the one in updateHolderView, which casts the holder back to
     * the class chosen here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case, including default, assigns both the view and the holder, so a non-null holder
        // is always returned.
        RecyclerView.ViewHolder holder = null;
        View inflate = null;
        switch (viewType) {
            case 1:
                inflate = LayoutInflater.from(context).inflate(R.layout.view_sign_tomorrow, parent, false);
                holder = new SignDayHolder(context, inflate);
                break;
            case 2:
                inflate = LayoutInflater.from(context).inflate(R.layout.view_apply_send, parent, false);
                holder = new ApplySendHolder(context, inflate);
                break;
            case 3:
                inflate = LayoutInflater.from(context).inflate(R.layout.view_decide_driver, parent, false);
                holder = new DecideDriverHolder(context, inflate);
                break;
            case 4:
                inflate = LayoutInflater.from(context).inflate(R.layout.view_sign_up_success, parent, false);
                holder = new SignUpSuccessHolder(context, inflate);
                break;
            case 5:
                inflate = LayoutInflater.from(context).inflate(R.layout.view_distribute, parent, false);
                holder = new DistributeHolder(context, inflate);
                break;
            case 6:
                inflate = LayoutInflater.from(context).inflate(R.layout.view_wait_interview, parent, false);
                holder = new WaitInterviewResultHolder(context, inflate);
                break;
            case 7:
                inflate = LayoutInflater.from(context).inflate(R.layout.view_work_checking, parent, false);
                holder = new InterviewResultHolder(context, inflate);
                break;
            case 8:
                inflate = LayoutInflater.from(context).inflate(R.layout.view_work_check_fail, parent, false);
                holder = new WorkCheckFailHolder(context, inflate);
                break;
            default:
                inflate = LayoutInflater.from(context).inflate(R.layout.empty_holder, parent, false);
                holder = new EmptyHolder(context, inflate);
                break;
        }

        return holder;
    }

    /**
     * Binding is handed to updateHolderView, which does the per-step dispatch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        updateHolderView(holder, position);
    }

    /**
     * Reads the view type again from the same position, so each cast matches the holder class that
     * onCreateViewHolder made for that type. RecyclerView only binds a holder to positions of the
     * type it was created for. Types outside 1 to 8 fall to default and bind nothing.
     */
    private void updateHolderView(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Read before the switch, so a position outside the list throws here whatever the step.
        EnrollListBean enrollResBean = enrollResBeans.get(position);

        switch (viewType) {
            case 1:
                //  1: 明天签到
                SignDayHolder tomorrowHolder = (SignDayHolder) holder;
                tomorrowHolder.updateData(enrollResBean);
                break;
            case 2:
                //  2: 申请派车
                ApplySendHolder applySendHolder = (ApplySendHolder) holder;
                applySendHolder.updateData(enrollResBean);
                break;
            case 3:
                //  3: 决定司机
                DecideDriverHolder driverHolder = (DecideDriverHolder) holder;
                driverHolder.updateData(enrollResBean);
                break;
            case 4:
                //  4: 签到成功
                SignUpSuccessHolder successHolder = (SignUpSuccessHolder) holder;
                successHolder.updateData(enrollResBean);
                break;
            case 5:
                //  5: 分配工头
                DistributeHolder distributeHolder = (DistributeHolder) holder;
                distributeHolder.updateData(enrollResBean);
                break;
            case 6:
                //  6: 等待面试结果
                WaitInterviewResultHolder inteviewHolder = (WaitInterviewResultHolder) holder;
                inteviewHolder.updateData(enrollResBean);
                break;
            case 7:
                //  7: 工牌审核中
                InterviewResultHolder checkingHolder = (InterviewResultHolder) holder;
                checkingHolder.updateData(enrollResBean);
                break;
            case 8:
                //工牌审核失败
                WorkCheckFailHolder failHolder = (WorkCheckFailHolder) holder;
                failHolder.updateData(enrollResBean);
                break;
            default:
                break;
        }

    }


    /**
     * The order step is passed through unchanged as the view type. For example, an item at step 6
     * is shown with WaitInterviewResultHolder, and one at step 0 gets EmptyHolder.
     */
    @Override
    public int getItemViewType(int position) {

        EnrollListBean enrollListBean = enrollResBeans.get(position);

        return enrollListBean.getOrderStep();

    }

    /**
     * One row per list element, with no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return enrollResBeans.size();
    }

    /**
     * Card for step 1, the check-in reminder. It shows either a tomorrow or a today reminder
     * depending on the pre-check-in title type.
     */
    private class SignDayHolder extends RecyclerView.ViewHolder {

        private Context context;
        private LinearLayout recuMoneyDetail;
        private TextView tvSignUpStatus;
        private TextView tvSignUpWorkCategory;
        private View viewWorkView;
        private TextView tvWorkType;
        private TextView wage;
        private TextView tvWage;
        private TextView tvSubDec;
        private TextView tvSubsidy;
        private LinearLayout helpToBroker;
        private RelativeLayout rlStatusBg;
        private TextView statusDesc;
        private TextView tvSignUpTime;
        private TextView tvSignUpAddress;
        private LinearLayout llOneCarComing;
        private RelativeLayout rlHelpBroker;

        /**
         * All views are looked up once here, so updateData on a recycled holder only rewrites
         * their contents.
         */
        SignDayHolder(Context context, View inflate) {
            super(inflate);
            this.context = context;
            recuMoneyDetail = (LinearLayout) inflate.findViewById(R.id.recu_money_detail);
            tvSignUpStatus = (TextView) inflate.findViewById(R.id.tv_sign_up_status);
            tvSignUpWorkCategory = (TextView) inflate.findViewById(R.id.tv_sign_up_work_category);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
            wage = (TextView) inflate.findViewById(R.id.wage);
            tvWage = (TextView) inflate.findViewById(R.id.tv_wage);
            tvSubDec = (TextView) inflate.findViewById(R.id.tv_sub_dec);
            tvSubsidy = (TextView) inflate.findViewById(R.id.tv_subsidy);
            helpToBroker = (LinearLayout) inflate.findViewById(R.id.help_to_broker);
            rlStatusBg = (RelativeLayout) inflate.findViewById(R.id.rl_status_bg);
            statusDesc = (TextView) inflate.findViewById(R.id.status_desc);
            tvSignUpTime = (TextView) inflate.findViewById(R.id.tv_sign_up_time);
            tvSignUpAddress = (TextView) inflate.findViewById(R.id.tv_sign_up_address);
            llOneCarComing = (LinearLayout) inflate.findViewById(R.id.ll_one_car_coming);
            rlHelpBroker = (RelativeLayout) inflate.findViewById(R.id.rl_help_broker);
        }

        /**
         * Fills the reminder section from the pre-check-in data, then the shared pay block, then
         * re-attaches both broker listeners so they capture this item.
         */
        void updateData(EnrollListBean enrollResBean) {

            EnrollListBean.PreCheckinBean preCheckin = enrollResBean.getPreCheckin();

            // With no pre-check-in data, the status corner, status texts, time, address and both
            // action rows are not touched, so they keep whatever they last showed.
            if (preCheckin != null) {

                int titleType = preCheckin.getTitleType();

                //1:提醒明天签到  2:提醒今天签到
                if (titleType == 2 || titleType == 1) {

                    // Title type 1 (tomorrow) shows the broker help row, and 2 (today) shows the
                    // car-coming row instead; exactly one of the two is visible.
                    rlHelpBroker.setVisibility(titleType == 1 ? View.VISIBLE : View.GONE);
                    llOneCarComing.setVisibility(titleType == 2 ? View.VISIBLE : View.GONE);

                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_corner_gray);

                    Drawable drawable1 = ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange);

                    // Gray corner for tomorrow and orange for today. Both drawables are loaded on
                    // every bind even though only one is used.
                    rlStatusBg.setBackground(titleType == 1 ? drawable : drawable1);


                    statusDesc.setText(titleType == 1 ? R.string.sign_up_tomorrow : R.string.sign_up_today);

                    tvSignUpStatus.setText(titleType == 1 ? R.string.sign_up_tomorrow_2 : R.string.sign_up_today_2);


                } else {

                    // Any other title type resets the card to a neutral state: gray corner, blank
                    // status texts and both action rows hidden.
                    Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_corner_gray);

                    rlStatusBg.setBackground(drawable);


                    statusDesc.setText("");

                    tvSignUpStatus.setText("");

                    rlHelpBroker.setVisibility(View.GONE);
                    llOneCarComing.setVisibility(View.GONE);
                }


                String preCheckinAddress = preCheckin.getPreCheckinAddress();

                String preCheckinTime = preCheckin.getPreCheckinTime();

                // Keeps only the first 10 characters of longer values, so a 19-character value
                // shows just its first 10. Values of 10 characters or fewer, empty strings and
                // null are passed to setText unchanged.
                if (!TextUtils.isEmpty(preCheckinTime) && preCheckinTime.length() > 10) {
                    preCheckinTime = preCheckinTime.substring(0, 10);
                }

                tvSignUpTime.setText(preCheckinTime);
                tvSignUpAddress.setText(preCheckinAddress);

            }

            // Set visible before updateCommonInfo because that method can only hide this block,
            // when there is neither salary nor subsidy, and never shows it again. Every holder
            // follows this order.
            recuMoneyDetail.setVisibility(View.VISIBLE);

            updateCommonInfo(enrollResBean, tvSignUpWorkCategory, viewWorkView, tvWorkType, tvWage, tvSubsidy,
                    tvSubDec, wage, recuMoneyDetail);

            // Broker help with status 1. brokerHelp calls back directly only when the title type
            // is 2, but this row is shown only for type 1, so it normally opens the dialog.
            helpToBroker.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    brokerHelp(7, 1, enrollResBean);
                }
            });
            llOneCarComing.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // type 1 with status 1. Since this row is visible only for title type 2,
                    // brokerHelp skips the dialog and calls helpTypeFromBroker at once.
                    brokerHelp(1, 1, enrollResBean);
                }
            });


        }
    }

    /**
     * Card for step 2: the order is waiting for a driver to be assigned, and the card shows the
     * dispatch pickup time, place and headcount.
     */
    private class ApplySendHolder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView wage;
        private TextView tvSignUpStatus;
        private TextView tvSignUpWorkCategory;
        private View viewWorkView;
        private TextView tvWorkType;
        private TextView tvWage;
        private TextView tvSubDec;
        private TextView tvSubsidy;
        private TextView tvAdvanceTime;
        private TextView tvAdvanceAddress;
        private TextView shuttlePerNum;
        private LinearLayout llWaitDriver;
        private LinearLayout helpToBroker;
        private RelativeLayout rlStatusBg;
        private TextView statusDesc;
        private LinearLayout recuMoneyDetail;

        ApplySendHolder(Context context, View inflate) {
            super(inflate);
            this.context = context;
            wage = (TextView) inflate.findViewById(R.id.wage);
            tvSignUpStatus = (TextView) inflate.findViewById(R.id.tv_sign_up_status);
            tvSignUpWorkCategory = (TextView) inflate.findViewById(R.id.tv_sign_up_work_category);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
            tvWage = (TextView) inflate.findViewById(R.id.tv_wage);
            tvSubDec = (TextView) inflate.findViewById(R.id.tv_sub_dec);
            tvSubsidy = (TextView) inflate.findViewById(R.id.tv_subsidy);
            tvAdvanceTime = (TextView) inflate.findViewById(R.id.tv_advance_time);
            tvAdvanceAddress = (TextView) inflate.findViewById(R.id.tv_advance_address);
            shuttlePerNum = (TextView) inflate.findViewById(R.id.shuttle_per_num);
            llWaitDriver = (LinearLayout) inflate.findViewById(R.id.ll_wait_driver);
            helpToBroker = (LinearLayout) inflate.findViewById(R.id.help_to_broker);
            rlStatusBg = (RelativeLayout) inflate.findViewById(R.id.rl_status_bg);
            statusDesc = (TextView) inflate.findViewById(R.id.status_desc);
            recuMoneyDetail = (LinearLayout) inflate.findViewById(R.id.recu_money_detail);
        }

        /**
         * Sets the fixed orange status, the pay block and the dispatch details, then re-attaches
         * the broker listener for this item.
         */
        void updateData(EnrollListBean enrollResBean) {

            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange);

            rlStatusBg.setBackground(drawable);

            statusDesc.setText(R.string.station_set_out);


            tvSignUpStatus.setText("分配司机");


            llWaitDriver.setVisibility(View.VISIBLE);

            recuMoneyDetail.setVisibility(View.VISIBLE);

            updateCommonInfo(enrollResBean, tvSignUpWorkCategory, viewWorkView, tvWorkType, tvWage, tvSubsidy,
                    tvSubDec, wage, recuMoneyDetail);


            // If the dispatch order is null, time, address and headcount keep the values of the
            // item last bound to this holder.
            EnrollListBean.DispatchOrderBean dispatchOrderBean = enrollResBean.getDispatchOrder();

            if (dispatchOrderBean != null) {


                String aLocationName = dispatchOrderBean.getAAddr();

                String carryTime = dispatchOrderBean.getCarryTime();

                int togetherCount = dispatchOrderBean.getTogetherCount();

                tvAdvanceTime.setText(carryTime);
                tvAdvanceAddress.setText(aLocationName);
                // The headcount gets the 人 suffix, for example 3 shows as "3人".
                shuttlePerNum.setText(String.format("%s人", String.valueOf(togetherCount)));

            }


            // Status 2 is not 1, so brokerHelp always opens the broker dialog here.
            helpToBroker.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    brokerHelp(7, 2, enrollResBean);
                }
            });

        }
    }

    /**
     * Card for step 3: a driver has been decided. Its driver section depends on pickup mode, with
     * mode 1 showing the assigned driver and car, and mode 2 showing the ride-hailing section with
     * broker help.
     */
    private class DecideDriverHolder extends RecyclerView.ViewHolder {
        private Context context;
        private LinearLayout recuMoneyDetail;
        private TextView wage;
        private LinearLayout llCarType;
        private TextView tvSignUpStatus;
        private TextView tvSignUpWorkCategory;
        private View viewWorkView;
        private TextView tvWorkType;
        private TextView tvWage;
        private TextView tvSubDec;
        private TextView tvSubsidy;
        private TextView tvAdvanceTime;
        private TextView tvAdvanceAddress;
        private TextView shuttlePerNum;
        private LinearLayout llWaitDriver;
        private TextView tvCarDriver;
        private TextView tvCarCard;
        private TextView tvCarCarColor;
        private TextView tvCarType;
        private RelativeLayout sendDriverDidi;
        private LinearLayout llCarHelp;
        private LinearLayout llCallForDriver;
        private LinearLayout helpToBroker;

        private RelativeLayout rlStatusBg;
        private TextView statusDesc;
        private RelativeLayout rlHelpBroker;
        private LinearLayout llWdDriver;
        private View viewC;

        DecideDriverHolder(Context context, View inflate) {
            super(inflate);
            this.context = context;
            recuMoneyDetail = (LinearLayout) inflate.findViewById(R.id.recu_money_detail);
            wage = (TextView) inflate.findViewById(R.id.wage);
            llCarType = (LinearLayout) inflate.findViewById(R.id.ll_car_type);
            tvSignUpStatus = (TextView) inflate.findViewById(R.id.tv_sign_up_status);
            tvSignUpWorkCategory = (TextView) inflate.findViewById(R.id.tv_sign_up_work_category);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
            tvWage = (TextView) inflate.findViewById(R.id.tv_wage);
            tvSubDec = (TextView) inflate.findViewById(R.id.tv_sub_dec);
            tvSubsidy = (TextView) inflate.findViewById(R.id.tv_subsidy);
            tvAdvanceTime = (TextView) inflate.findViewById(R.id.tv_advance_time);
            tvAdvanceAddress = (TextView) inflate.findViewById(R.id.tv_advance_address);
            shuttlePerNum = (TextView) inflate.findViewById(R.id.shuttle_per_num);
            llWaitDriver = (LinearLayout) inflate.findViewById(R.id.ll_wait_driver);
            tvCarDriver = (TextView) inflate.findViewById(R.id.tv_car_driver);
            tvCarCard = (TextView) inflate.findViewById(R.id.tv_car_card);
            tvCarCarColor = (TextView) inflate.findViewById(R.id.tv_car_car_color);
            tvCarType = (TextView) inflate.findViewById(R.id.tv_car_type);
            sendDriverDidi = (RelativeLayout) inflate.findViewById(R.id.send_driver_didi);
            llCarHelp = (LinearLayout) inflate.findViewById(R.id.ll_car_help);
            llCallForDriver = (LinearLayout) inflate.findViewById(R.id.ll_call_for_driver);
            helpToBroker = (LinearLayout) inflate.findViewById(R.id.help_to_broker);
            rlStatusBg = (RelativeLayout) inflate.findViewById(R.id.rl_status_bg);
            statusDesc = (TextView) inflate.findViewById(R.id.status_desc);
            rlHelpBroker = (RelativeLayout) inflate.findViewById(R.id.rl_help_broker);
            llWdDriver = (LinearLayout) inflate.findViewById(R.id.ll_wd_driver);
            viewC = inflate.findViewById(R.id.view_c);
        }

        /**
         * Starts by hiding the waiting row, the driver row and the ride-hailing section, so each
         * bind begins from the same state and only the pickup mode branch turns sections back on.
         */
        void updateData(EnrollListBean enrollResBean) {

            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange);

            rlStatusBg.setBackground(drawable);

            statusDesc.setText(R.string.station_set_out);


            tvSignUpStatus.setText("分配司机");


            llWaitDriver.setVisibility(View.GONE);
            llWdDriver.setVisibility(View.GONE);

            sendDriverDidi.setVisibility(View.GONE);

            recuMoneyDetail.setVisibility(View.VISIBLE);


            EnrollListBean.DispatchOrderFlowBean dispatchOrderFlow = enrollResBean.getDispatchOrderFlow();

            EnrollListBean.DispatchOrderBean dispatchOrderBean = enrollResBean.getDispatchOrder();

            // Same dispatch details as the step 2 card; a null dispatch order leaves time, address
            // and headcount as last bound.
            if (dispatchOrderBean != null) {


                String aLocationName = dispatchOrderBean.getAAddr();

                String carryTime = dispatchOrderBean.getCarryTime();

                int togetherCount = dispatchOrderBean.getTogetherCount();

                tvAdvanceTime.setText(carryTime);
                tvAdvanceAddress.setText(aLocationName);
                shuttlePerNum.setText(String.format("%s人", String.valueOf(togetherCount)));

            }

            // With no dispatch flow, all three sections stay hidden. llCarHelp and rlHelpBroker
            // are not touched and keep their last visibility.
            if (dispatchOrderFlow != null) {

                EnrollListBean.DispatchOrderFlowBean.DriverBean driver = dispatchOrderFlow.getDriver();

                // 1: 接
                // 2: 滴滴
                int pickupMode = dispatchOrderFlow.getPickupMode();

                // Mode 1: driver details and the car help row are shown and the broker help row is
                // hidden.
                if (pickupMode == 1) {

                    llWdDriver.setVisibility(View.VISIBLE);
                    llCarHelp.setVisibility(View.VISIBLE);
                    rlHelpBroker.setVisibility(View.GONE);


                    // With a null driver, the driver texts keep their previous values and any call
                    // listener from an earlier bind stays attached.
                    if (driver != null) {

                        int driverId = driver.getDriverID();

                        String driverName = driver.getName();

                        tvCarDriver.setText(driverName);


                        String vehicleColor = driver.getVehicleColor();

                        String vehiclePlate = driver.getVehiclePlate();

                        String vehicleType = driver.getVehicleType();

                        tvCarCard.setText(vehiclePlate);

                        // Hidden when the plate is empty, so no blank plate line shows.
                        tvCarCard.setVisibility(TextUtils.isEmpty(vehiclePlate) ? View.GONE : View.VISIBLE);

                        tvCarCarColor.setText(vehicleColor);

                        tvCarType.setText(vehicleType);


                        // With neither color nor type, the type row is hidden. When only one is
                        // present, the row and that text are shown and the empty text is hidden.
                        // When both are present, the row, the separator and both
                        // texts are shown.
                        if (TextUtils.isEmpty(vehicleColor) && TextUtils.isEmpty(vehicleType)) {

                            llCarType.setVisibility(View.GONE);
                            viewC.setVisibility(View.VISIBLE);
                            tvCarCarColor.setVisibility(View.VISIBLE);
                            tvCarType.setVisibility(View.VISIBLE);


                        } else {

                            // The separator is hidden first so the two single-value branches leave
                            // it hidden; only the branch with both values turns it back on.
                            viewC.setVisibility(View.GONE);

                            if (TextUtils.isEmpty(vehicleColor) && !TextUtils.isEmpty(vehicleType)) {

                                llCarType.setVisibility(View.VISIBLE);
                                tvCarType.setVisibility(View.VISIBLE);
                                tvCarCarColor.setVisibility(View.GONE);

                            } else if (TextUtils.isEmpty(vehicleType) && !TextUtils.isEmpty(vehicleColor)) {
                                llCarType.setVisibility(View.VISIBLE);
                                tvCarCarColor.setVisibility(View.VISIBLE);
                                tvCarType.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(vehicleColor) && !TextUtils.isEmpty(vehicleType)) {

                                llCarType.setVisibility(View.VISIBLE);
                                viewC.setVisibility(View.VISIBLE);
                                tvCarCarColor.setVisibility(View.VISIBLE);
                                tvCarType.setVisibility(View.VISIBLE);

                            }

                        }


                        // The listener captures this bind's driverId. The tap does nothing, with
                        // no message, unless the callback is set and the cached user info and its
                        // data are both present.
                        llCallForDriver.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            public void onNoDoubleClick(View v) {

                                if (enrollHelpCallBack != null) {

                                    UserInfoResBean userInfoResBean = DataResourseCache.getCache().getUserInfoResBean();

                                    if (userInfoResBean != null) {

                                        UserInfoResBean.DataBean data = userInfoResBean.getData();

                                        if (data != null) {

                                            Log.i("DecideDriverHolder", "Tyranny.onNoDoubleClick: " + driverId);

                                            enrollHelpCallBack.helpTypeFromDriver(driverId, data.getUserId());

                                        }

                                    }

                                }

                            }
                        });

                    }

                } else if (pickupMode == 2) {

                    //滴滴 或 网约车
                    sendDriverDidi.setVisibility(View.VISIBLE);

                    // Mode 2 shows the ride-hailing section and broker help instead of the car
                    // help row. The driver row stays hidden from the reset, and any other mode
                    // leaves only that reset in place.
                    rlHelpBroker.setVisibility(View.VISIBLE);
                    llCarHelp.setVisibility(View.GONE);

                }

            }


            // Runs after recuMoneyDetail was made visible above, so the pay block can still be
            // hidden when there is no salary and no subsidy.
            updateCommonInfo(enrollResBean, tvSignUpWorkCategory, viewWorkView, tvWorkType, tvWage, tvSubsidy,
                    tvSubDec, wage, recuMoneyDetail);

            // Status 3 always goes through the broker dialog.
            helpToBroker.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    brokerHelp(7, 3, enrollResBean);
                }
            });

        }

    }

    /**
     * Card for step 4: check-in succeeded. Only the fixed status, the pay block and a broker help
     * button are shown.
     */
    private class SignUpSuccessHolder extends RecyclerView.ViewHolder {

        private Context context;
        private TextView wage;
        private LinearLayout recuMoneyDetail;
        private TextView tvSignUpStatus;
        private TextView tvSignUpWorkCategory;
        private View viewWorkView;
        private TextView tvWorkType;
        private TextView tvWage;
        private TextView tvSubDec;
        private TextView tvSubsidy;
        private LinearLayout helpToBroker;
        private RelativeLayout rlStatusBg;
        private TextView statusDesc;

        SignUpSuccessHolder(Context context, View inflate) {
            super(inflate);
            this.context = context;
            wage = (TextView) inflate.findViewById(R.id.wage);
            recuMoneyDetail = (LinearLayout) inflate.findViewById(R.id.recu_money_detail);
            tvSignUpStatus = (TextView) inflate.findViewById(R.id.tv_sign_up_status);
            tvSignUpWorkCategory = (TextView) inflate.findViewById(R.id.tv_sign_up_work_category);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
            tvWage = (TextView) inflate.findViewById(R.id.tv_wage);
            tvSubDec = (TextView) inflate.findViewById(R.id.tv_sub_dec);
            tvSubsidy = (TextView) inflate.findViewById(R.id.tv_subsidy);
            helpToBroker = (LinearLayout) inflate.findViewById(R.id.help_to_broker);
            rlStatusBg = (RelativeLayout) inflate.findViewById(R.id.rl_status_bg);
            statusDesc = (TextView) inflate.findViewById(R.id.status_desc);
        }

        /**
         * Every value here is fixed except the pay block, so this card looks the same for any
         * order apart from job and pay.
         */
        void updateData(EnrollListBean enrollResBean) {

            recuMoneyDetail.setVisibility(View.VISIBLE);

            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange);

            rlStatusBg.setBackground(drawable);

            statusDesc.setText(R.string.sign_up_today);

            tvSignUpStatus.setText("签到成功");

            updateCommonInfo(enrollResBean, tvSignUpWorkCategory, viewWorkView, tvWorkType, tvWage, tvSubsidy,
                    tvSubDec, wage, recuMoneyDetail);
            helpToBroker.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Status 4 always opens the broker dialog.
                    brokerHelp(7, 4, enrollResBean);
                }
            });
        }
    }

    /**
     * Card for step 5: a labor contact has been assigned. It shows the departure time, the
     * contact's name and a button to call them.
     */
    private class DistributeHolder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView wage;
        private TextView laborName;
        private TextView tvSignUpStatus;
        private TextView tvSignUpWorkCategory;
        private View viewWorkView;
        private TextView tvWorkType;
        private TextView tvWage;
        private TextView tvSubDec;
        private TextView tvSubsidy;
        private TextView tvGoFac;
        private TextView tvLwName;
        private LinearLayout llCallForLabor;
        private RelativeLayout rlStatusBg;
        private TextView statusDesc;
        private LinearLayout recuMoneyDetail;

        DistributeHolder(Context context, View inflate) {
            super(inflate);
            this.context = context;
            wage = (TextView) inflate.findViewById(R.id.wage);
            laborName = (TextView) inflate.findViewById(R.id.labor_name);
            tvSignUpStatus = (TextView) inflate.findViewById(R.id.tv_sign_up_status);
            tvSignUpWorkCategory = (TextView) inflate.findViewById(R.id.tv_sign_up_work_category);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
            tvWage = (TextView) inflate.findViewById(R.id.tv_wage);
            tvSubDec = (TextView) inflate.findViewById(R.id.tv_sub_dec);
            tvSubsidy = (TextView) inflate.findViewById(R.id.tv_subsidy);
            tvGoFac = (TextView) inflate.findViewById(R.id.tv_go_fac);
            tvLwName = (TextView) inflate.findViewById(R.id.tv_lw_name);
            llCallForLabor = (LinearLayout) inflate.findViewById(R.id.ll_call_for_labor);
            rlStatusBg = (RelativeLayout) inflate.findViewById(R.id.rl_status_bg);
            statusDesc = (TextView) inflate.findViewById(R.id.status_desc);
            recuMoneyDetail = (LinearLayout) inflate.findViewById(R.id.recu_money_detail);
        }

        /**
         * Unlike the other cards, the pay block is filled before the status texts, which does not
         * matter since they touch different views.
         */
        void updateData(EnrollListBean enrollResBean) {

            recuMoneyDetail.setVisibility(View.VISIBLE);

            updateCommonInfo(enrollResBean, tvSignUpWorkCategory, viewWorkView, tvWorkType, tvWage, tvSubsidy,
                    tvSubDec, wage, recuMoneyDetail);


            EnrollListBean.DistributeLaborBean distributeLabor = enrollResBean.getDistributeLabor();


            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_corner_orange);

            rlStatusBg.setBackground(drawable);

            statusDesc.setText(R.string.set_out_today);

            tvSignUpStatus.setText("出发面试");


            // If there is no distribute-labor data, the time, names and the call listener from an
            // earlier bind stay on this holder.
            if (distributeLabor != null) {

                String departTime = distributeLabor.getDepartTime();

                String laborMan = distributeLabor.getLaborMan();

                // Only the displayed name gets the partner suffix; the call button label below
                // reads the raw name again.
                laborMan = laborMan + "(合作企业)";

                tvGoFac.setText(departTime);

                tvLwName.setText(laborMan);


                int laborId = distributeLabor.getLaborID();


                // A name of X gives the button label "给X打电话", without the partner suffix.
                laborName.setText(String.format("给%s打电话", distributeLabor.getLaborMan()));


                // When the cached user info or its data is missing, the user sees a retry toast
                // instead of a call. enrollHelpCallBack is dereferenced without a null check, so
                // it must already be set.
                llCallForLabor.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {

                        UserInfoResBean userInfoResBean = DataResourseCache.getCache().getUserInfoResBean();

                        if (userInfoResBean != null) {

                            UserInfoResBean.DataBean data = userInfoResBean.getData();

                            if (data != null) {

                                enrollHelpCallBack.helpTypeFromLabor(laborId, data.getUserId());

                            } else {

                                RunUIToastUtils.setToast("用户信息有误,请重新尝试");

                            }

                        } else {

                            RunUIToastUtils.setToast("用户信息有误,请重新尝试");

                        }

                    }
                });

            }

        }
    }

    /**
     * 等待面试结果
     */
    private class WaitInterviewResultHolder extends RecyclerView.ViewHolder {

        private TextView wage;
        private TextView tvSignUpStatus;
        private TextView tvSignUpWorkCategory;
        private View viewWorkView;
        private TextView tvWorkType;
        private TextView tvWage;
        private TextView tvSubDec;
        private TextView tvSubsidy;
        private TextView tvInformationDesc;
        private LinearLayout tvInterviewPass;
        private LinearLayout tvInterviewNoPass;
        private LinearLayout tvNoInterview;
        private RelativeLayout rlStatusBg;
        /**
         * The listeners read this field when tapped rather than capturing a local copy, so they
         * use the id of the item most recently bound to this holder.
         */
        private int userOrderId;
        private LinearLayout recuMoneyDetail;

        /**
         * The context argument is not stored; this card needs no drawables or strings from it.
         */
        WaitInterviewResultHolder(Context context, View inflate) {
            super(inflate);
            wage = (TextView) inflate.findViewById(R.id.wage);
            tvSignUpStatus = (TextView) inflate.findViewById(R.id.tv_sign_up_status);
            tvSignUpWorkCategory = (TextView) inflate.findViewById(R.id.tv_sign_up_work_category);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
            tvWage = (TextView) inflate.findViewById(R.id.tv_wage);
            tvSubDec = (TextView) inflate.findViewById(R.id.tv_sub_dec);
            tvSubsidy = (TextView) inflate.findViewById(R.id.tv_subsidy);
            tvInformationDesc = (TextView) inflate.findViewById(R.id.tv_information_desc);
            rlStatusBg = (RelativeLayout) inflate.findViewById(R.id.rl_status_bg);
            tvInterviewPass = (LinearLayout) inflate.findViewById(R.id.tv_interview_pass);
            tvInterviewNoPass = (LinearLayout) inflate.findViewById(R.id.tv_interview_no_pass);
            tvNoInterview = (LinearLayout) inflate.findViewById(R.id.tv_no_interview);
            recuMoneyDetail = (LinearLayout) inflate.findViewById(R.id.recu_money_detail);
        }

        /**
         * Hides the status corner completely, asks whether the interview passed, and attaches
         * three answer buttons.
         */
        void updateData(EnrollListBean enrollResBean) {

            recuMoneyDetail.setVisibility(View.VISIBLE);

            rlStatusBg.setVisibility(View.GONE);

            tvInformationDesc.setText("宝宝, 你的面试通过了吗?");

            tvSignUpStatus.setText("面试结果");

            userOrderId = enrollResBean.getUserOrderID();

            updateCommonInfo(enrollResBean, tvSignUpWorkCategory, viewWorkView, tvWorkType, tvWage, tvSubsidy,
                    tvSubDec, wage, recuMoneyDetail);


            enrollResBean.getInterview();

            // The three buttons send result codes 1, 2 and 3, matching
            // helpTypeFromInterviewResult's passed, not passed and did-not-attend. The callback
            // must be non-null when tapped.
            tvInterviewPass.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    enrollHelpCallBack.helpTypeFromInterviewResult(1, userOrderId);
                }
            });

            tvInterviewNoPass.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    enrollHelpCallBack.helpTypeFromInterviewResult(2, userOrderId);
                }
            });

            tvNoInterview.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    enrollHelpCallBack.helpTypeFromInterviewResult(3, userOrderId);
                }
            });

        }

    }

    /**
     * interviewID 面试ID,
     * userInterviewStatus 1为成功；2为失败；

     */
    private class InterviewResultHolder extends RecyclerView.ViewHolder {

        private TextView wage;
        private TextView tvSignUpStatus;
        private TextView tvSignUpWorkCategory;
        private View viewWorkView;
        private TextView tvWorkType;
        private TextView tvWage;
        private TextView tvSubDec;
        private TextView tvSubsidy;
        private TextView tvInformationDesc;

        private RelativeLayout rlStatusBg;
        /**
         * Read at tap time by the complaint, close, upload and give-up listeners.
         */
        private int userOrderId;

        private LinearLayout llWantAppeal;
        private LinearLayout llGvWork;
        private LinearLayout llFailedHelp;
        private LinearLayout llWorkOperate;
        private LinearLayout tvUpLoadWorkCard;
        private LinearLayout tvGiveUpWork;
        private LinearLayout tvWorkHelpBroker;
        private LinearLayout recuMoneyDetail;
        /**
         * Taken from the interview when present. If an item has no interview, this keeps the
         * previous item's value, and the upload button would send that.
         */
        private int interviewId;

        InterviewResultHolder(Context context, View inflate) {
            super(inflate);
            wage = (TextView) inflate.findViewById(R.id.wage);
            tvSignUpStatus = (TextView) inflate.findViewById(R.id.tv_sign_up_status);
            tvSignUpWorkCategory = (TextView) inflate.findViewById(R.id.tv_sign_up_work_category);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
            tvWage = (TextView) inflate.findViewById(R.id.tv_wage);
            tvSubDec = (TextView) inflate.findViewById(R.id.tv_sub_dec);
            tvSubsidy = (TextView) inflate.findViewById(R.id.tv_subsidy);

            tvInformationDesc = (TextView) inflate.findViewById(R.id.tv_information_desc);

            rlStatusBg = (RelativeLayout) inflate.findViewById(R.id.rl_status_bg);


            llWantAppeal = (LinearLayout) inflate.findViewById(R.id.ll_want_appeal);
            llGvWork = (LinearLayout) inflate.findViewById(R.id.ll_gv_work);
            llFailedHelp = (LinearLayout) inflate.findViewById(R.id.ll_failed_help);
            llWorkOperate = (LinearLayout) inflate.findViewById(R.id.ll_work_operate);
            tvUpLoadWorkCard = (LinearLayout) inflate.findViewById(R.id.tv_up_load_work_card);
            tvGiveUpWork = (LinearLayout) inflate.findViewById(R.id.tv_give_up_work);
            tvWorkHelpBroker = (LinearLayout) inflate.findViewById(R.id.tv_work_help_broker);
            recuMoneyDetail = (LinearLayout) inflate.findViewById(R.id.recu_money_detail);
        }

        /**
         * Step 7 card, showing the interview outcome. Pass reveals the work badge actions, while
         * fail or no-show reveals the appeal and close actions.
         */
        void updateData(EnrollListBean enrollResBean) {

            recuMoneyDetail.setVisibility(View.VISIBLE);

            rlStatusBg.setVisibility(View.GONE);

            tvSignUpStatus.setText("面试结果");

            userOrderId = enrollResBean.getUserOrderID();


            // Both action areas are hidden first, so a status other than 1, 2 or 3, or a missing
            // interview, shows neither.
            llWorkOperate.setVisibility(View.GONE);
            llFailedHelp.setVisibility(View.GONE);

            EnrollListBean.InterviewBean interview = enrollResBean.getInterview();

            if (interview != null) {

                interviewId = interview.getInterviewID();

                //1 合格， 2，3 不合格
                int userInterviewStatus = interview.getUserInterviewStatus();
                // Status 2, failed. The failure help area is shown with one of two messages.
                if (userInterviewStatus == 2) {
                    //面试未通过
                    llWorkOperate.setVisibility(View.GONE);
                    llFailedHelp.setVisibility(View.VISIBLE);

                    // nextInt(31) returns 0 to 30, and 16 of those 31 values are even, so the
                    // first message shows slightly more often. A new pick is made on every bind,
                    // so the text can change when the card scrolls back into view.
                    int i = new Random().nextInt(31);

                    if (i % 2 == 0) {
                        tvInformationDesc.setText("宝宝，那个面试官没有眼光～");
                    } else {
                        tvInformationDesc.setText("宝宝，那个面试官跟你不来电～");
                    }

                } else if (userInterviewStatus == 3) {
                    //没有去面试
                    llWorkOperate.setVisibility(View.GONE);
                    // Status 3, no-show. Same failure help area with a fixed message.
                    llFailedHelp.setVisibility(View.VISIBLE);
                    tvInformationDesc.setText("宝宝，他们说你没有去面试～");
                } else if (userInterviewStatus == 1) {
                    // Status 1, passed. The work badge actions replace the failure help, and the
                    // message asks for a badge upload.
                    llWorkOperate.setVisibility(View.VISIBLE);
                    llFailedHelp.setVisibility(View.GONE);
                    tvInformationDesc.setText("宝宝, 你的面试已成功, 请上传工牌开启倒计时～");
                }


            }

            updateCommonInfo(enrollResBean, tvSignUpWorkCategory, viewWorkView, tvWorkType, tvWage, tvSubsidy,
                    tvSubDec, wage, recuMoneyDetail);



            userOrderId = enrollResBean.getUserOrderID();

            // Complaints from this card always use type 2.
            llWantAppeal.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    enrollHelpCallBack.helpTypeFromComplain(2, userOrderId);


                }
            });

            // Closes the order through the callback, with no confirmation here.
            llGvWork.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    //关闭工单
                    enrollHelpCallBack.helpTypeFromCloseEnroll(userOrderId);

                }
            });

            // Sends the interview id stored on the last bind along with the order id.
            tvUpLoadWorkCard.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    //上传工牌
                    enrollHelpCallBack.helpTypeFromUploadWordCard(interviewId, userOrderId);

                }
            });
            // Gives up the job through the callback, with no confirmation here.
            tvGiveUpWork.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    //放弃工作
                    enrollHelpCallBack.helpTypeFromGiveUp(userOrderId);

                }
            });

            // Status 7 is not 1, so brokerHelp always opens the dialog.
            tvWorkHelpBroker.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    //找经纪人
                    brokerHelp(7, 7, enrollResBean);

                }
            });

        }

    }

    /**
     * 工牌审核失败
     */
    private class WorkCheckFailHolder extends RecyclerView.ViewHolder {
        private TextView wage;
        private TextView tvSignUpStatus;
        private TextView tvSignUpWorkCategory;
        private View viewWorkView;
        private TextView tvWorkType;
        private TextView tvWage;
        private TextView tvSubDec;
        private TextView tvSubsidy;
        private RelativeLayout rlStatusBg;
        private LinearLayout tvUpLoadWorkCard;
        private LinearLayout tvGiveUpWork;
        private LinearLayout tvWorkHelpBroker;
        private CardView cardStatus;
        private LinearLayout recuMoneyDetail;
        private TextView tvFailedInfo;
        /**
         * Read when the upload and give-up buttons are tapped.
         */
        private int userOrderId;
        private LinearLayout llWorkOperate;
        private LinearLayout llWorkCardChecking;
        private LinearLayout llCheckingBrokerHelp;

        WorkCheckFailHolder(Context context, View inflate) {
            super(inflate);
            wage = (TextView) inflate.findViewById(R.id.wage);
            tvSignUpStatus = (TextView) inflate.findViewById(R.id.tv_sign_up_status);
            tvSignUpWorkCategory = (TextView) inflate.findViewById(R.id.tv_sign_up_work_category);
            viewWorkView = inflate.findViewById(R.id.view_work_view);
            tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
            tvWage = (TextView) inflate.findViewById(R.id.tv_wage);
            tvSubDec = (TextView) inflate.findViewById(R.id.tv_sub_dec);
            tvSubsidy = (TextView) inflate.findViewById(R.id.tv_subsidy);
            rlStatusBg = (RelativeLayout) inflate.findViewById(R.id.rl_status_bg);
            tvUpLoadWorkCard = (LinearLayout) inflate.findViewById(R.id.tv_up_load_work_card);
            tvGiveUpWork = (LinearLayout) inflate.findViewById(R.id.tv_give_up_work);
            tvWorkHelpBroker = (LinearLayout) inflate.findViewById(R.id.tv_work_help_broker);
            cardStatus = (CardView) inflate.findViewById(R.id.card_status);
            recuMoneyDetail = (LinearLayout) inflate.findViewById(R.id.recu_money_detail);
            tvFailedInfo = (TextView) inflate.findViewById(R.id.tv_failed_info);
            llWorkOperate = (LinearLayout) inflate.findViewById(R.id.ll_work_operate);
            llWorkCardChecking = (LinearLayout) inflate.findViewById(R.id.ll_work_card_checking);
            llCheckingBrokerHelp = (LinearLayout) inflate.findViewById(R.id.ll_checking_broker_help);

        }

        /**
         * Step 8 card, for work badge review. The status card shows either a waiting view or the
         * failure reason with retry actions, depending on the audit status.
         */
        void updateData(EnrollListBean enrollResBean) {
            recuMoneyDetail.setVisibility(View.VISIBLE);

            //01WC审核失败原因：1清晰度不够，2非工牌照片，3非本人照片，4非本工种工牌
            //01WorkCardStatus工卡审核状态:1待审核,2审核中,3审核成功,4审核失败

            EnrollListBean.WorkCardBean workCard = enrollResBean.getWorkCard();

            // With no work card, the status card, failure text and action areas keep their
            // previous state.
            if (workCard != null) {

                int auditStatus = workCard.getAuditStatus();

                cardStatus.setVisibility(View.VISIBLE);

                // Audit statuses 1 and 2 show the waiting view. Status 4 shows the retry actions
                // with a generic failure text. Any other value, including 3 (passed), hides the
                // whole status card.
                switch (auditStatus) {

                    //工卡待审核、审核中
                    case 1:
                    case 2:

                        tvFailedInfo.setText(R.string.work_card_checking);


                        llWorkOperate.setVisibility(View.GONE);

                        llWorkCardChecking.setVisibility(View.VISIBLE);

                        break;
                    //工卡审核失败
                    case 4:

                        // Upload, give-up and broker actions are shown and the waiting view is
                        // hidden.
                        llWorkOperate.setVisibility(View.VISIBLE);

                        llWorkCardChecking.setVisibility(View.GONE);

                        tvFailedInfo.setText(R.string.work_card_check_failed);

                        break;
                    default:

                        // The action areas are left as they were, but they are inside nothing
                        // visible only if they sit within cardStatus in the layout.
                        cardStatus.setVisibility(View.GONE);

                        break;

                }


                // For a failed audit, the generic text set in the switch is replaced by one naming
                // the reason. For example, reason 3 says it is not the user's own badge, and an
                // unknown reason falls back to a general request for a clear photo.
                if (auditStatus==4){

                    String text;

                    //审核失败原因:失败原因:1清晰度不够,
                    // 2非工牌照片,3非本人照片,4非本工种工牌

                    int WCAuditFailReason = workCard.getWCAuditFailReason();

                    switch (WCAuditFailReason) {

                        case 1:
                            text = "宝宝，工牌审核不清晰，请重新上传";
                            break;
                        case 2:
                            text = "宝宝，工牌审核不是工牌照片，请重新上传";
                            break;
                        case 3:
                            text = "宝宝，工牌审核不是本人工牌，请重新上传";
                            break;
                        case 4:
                            text = "宝宝，工牌审核不是该工种工牌，请重新上传";
                            break;
                        default:
                            text = "工牌审核失败, 请上传清晰工牌照片";
                            break;
                    }

                    tvFailedInfo.setText(text);



                }





            }


            userOrderId = enrollResBean.getUserOrderID();

            tvSignUpStatus.setText("工牌审核");

            updateCommonInfo(enrollResBean, tvSignUpWorkCategory, viewWorkView, tvWorkType, tvWage, tvSubsidy,
                    tvSubDec, wage, recuMoneyDetail);


            // This card never shows the colored status corner.
            rlStatusBg.setVisibility(View.GONE);

            EnrollListBean.InterviewBean interview = enrollResBean.getInterview();

            // The action listeners need the interview, so without one all four are cleared. This
            // stops a recycled holder from running handlers bound for an earlier order.
            if (interview != null) {

                tvSignUpStatus.setText("工牌审核");

                tvUpLoadWorkCard.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {

                        // The interview id is read from the captured interview when tapped, not
                        // from a field.
                        enrollHelpCallBack.helpTypeFromUploadWordCard(interview.getInterviewID(), userOrderId);

                    }
                });
                tvGiveUpWork.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        enrollHelpCallBack.helpTypeFromGiveUp(userOrderId);
                    }
                });
                tvWorkHelpBroker.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {

                        //找经纪人
                        brokerHelp(7, 8, enrollResBean);
                    }
                });

                // The broker button shown during review also uses status 8, so both broker buttons
                // on this card behave the same.
                llCheckingBrokerHelp.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {

                        //审批期间找经纪人
                        brokerHelp(7, 8, enrollResBean);

                    }
                });

            } else {

                tvUpLoadWorkCard.setOnClickListener(null);
                tvGiveUpWork.setOnClickListener(null);
                tvWorkHelpBroker.setOnClickListener(null);
                llCheckingBrokerHelp.setOnClickListener(null);

            }


        }
    }

    /**
     * Either calls helpTypeFromBroker straight away, when status is 1 and the pre-check-in title
     * type is 2, or shows a three-button dialog built from the cached broker info. The direct path
     * calls the callback without a null check, whereas the dialog's first button checks it.
     */
    private void brokerHelp(int type, int status, EnrollListBean enrollResBean) {

        if (status == 1) {

            EnrollListBean.PreCheckinBean preCheckin = enrollResBean.getPreCheckin();

            if (preCheckin != null) {

                int preCheckinTitleType = preCheckin.getTitleType();

                // Only the today reminder skips the dialog; a missing pre-check-in or any other
                // title type falls through to it.
                if (preCheckinTitleType == 2) {
                    enrollHelpCallBack.helpTypeFromBroker(type, enrollResBean.getUserOrderID(), status);
                    return;
                }
            }

        }

        // Read once per call and also captured by the dial button, so a tap uses the broker info
        // from when the dialog opened.
        BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();

        NormalDialog dialog = new NormalDialog(context);

        if (brokerInfoData != null) {

           String  workStatus=brokerInfoData.getWorkStatus();

            // "1".equals(...) also handles a null workStatus, sending it to the resting message.
            // Only this exact string shows the broker's contact line.
            if ("1".equals(workStatus)){

                // Joins nickname, the mobile label string and the mobile number with no extra
                // separators.
                String format = String.format("联系经纪人%s%s%s", brokerInfoData.getNickName(),
                        context.getString(R.string.manger_mobile), brokerInfoData.getMobile());
                dialog.content(format);

            }else {

                dialog.content(context.getString(R.string.broker_rest_two));

            }


        } else {

            dialog.content(context.getString(R.string.broker_rest_two));
        }

        // Three buttons with no title. The label order here must match the order of the listeners
        // passed to setOnBtnClickL.
        NormalDialog normalDialog = dialog.contentGravity(Gravity.CENTER)
                .cornerRadius(10f)
                .btnNum(3)
                .btnText("等姐联系", "取消", "主动拨打")
                .isTitleShow(false);
        normalDialog.btnTextColor(
                ContextCompat.getColor(context, R.color.money_assistant_blue),
                ContextCompat.getColor(context, R.color.money_assistant_blue),
                ContextCompat.getColor(context, R.color.money_assistant_blue)
        );

        // Listeners follow the button order: wait for contact (dismiss, then notify the callback
        // if set), cancel (dismiss only), and call now (dismiss, then dial).
        normalDialog.setOnBtnClickL(
                () -> {
                    dialog.dismiss();

                    if (enrollHelpCallBack != null) {
                        enrollHelpCallBack.helpTypeFromBroker(type, enrollResBean.getUserOrderID(), status);
                    }
                },
                dialog::dismiss,
                () -> {
                    dialog.dismiss();
                    // 经纪人手机号码
                    if (brokerInfoData != null) {
                        OtherAPPUtils.getPhoneCall(context, brokerInfoData.getMobile());
                    } else {
                        // With no broker info, the dialer is asked to call an empty number.
                        OtherAPPUtils.getPhoneCall(context, "");
                    }

                });

        normalDialog.show();
    }

    /**
     * 公共的工种信息
     *
     * @param enrollResBean
     * @param tvSignUpWorkCategory
     * @param viewWorkView
     * @param tvWorkTYpe
     * @param tvWage
     * @param tvSubsidy
     * @param tvSubDec
     * @param wage
     * @param recuMoneyDetail
     */
    private void updateCommonInfo(EnrollListBean enrollResBean, TextView tvSignUpWorkCategory, View viewWorkView,
                                  TextView tvWorkTYpe, TextView tvWage, TextView tvSubsidy, TextView tvSubDec,
                                  TextView wage, LinearLayout recuMoneyDetail) {
        // Fills the job name, pay type marker, subsidy and salary rows. It can hide
        // recuMoneyDetail but never shows it, which is why callers make it visible first. A null
        // bean, recruit or salary info leaves the matching views as they were.
        if (enrollResBean != null) {
            EnrollListBean.RecruitBean recruitBean = enrollResBean.getRecruit();

            if (recruitBean != null) {
                String recruitName = recruitBean.getRecruitName();

                tvSignUpWorkCategory.setText(recruitName);
                int payType = recruitBean.getPayType();
                // Pay type 1 shows both work type views, and any other value hides them.
                viewWorkView.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
                tvWorkTYpe.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);

                //薪酬信息
                EnrollListBean.RecruitBean.SalaryInfoBean salaryInfo = recruitBean.getSalaryInfo();

                if (salaryInfo != null) {


                    int subsidyAmount = salaryInfo.getSubsidyAmount();


                    // Shown in yuan with up to two decimals, so 250 shows as "2.5元". Any amount
                    // below 100, including zero and negatives, counts as no subsidy and hides the
                    // subsidy label.
                    if (subsidyAmount / 100 > 0) {
                        tvSubDec.setVisibility(View.VISIBLE);
                        tvSubsidy.setVisibility(View.VISIBLE);
                        tvSubsidy.setText(String.format("%s元", StringUtils.yuan(subsidyAmount)));
                    } else {
                        tvSubDec.setVisibility(View.GONE);
                        tvSubsidy.setVisibility(View.GONE);
                    }


                    String recruitSalary = recruitBean.getSalaryInfo().getRecruitSalary();


                    if (!TextUtils.isEmpty(recruitSalary)) {
                        wage.setVisibility(View.VISIBLE);
                        tvWage.setVisibility(View.VISIBLE);

                        // The salary string is shown as received, with no unit or formatting
                        // added.
                        tvWage.setText(String.format("%s", salaryInfo.getRecruitSalary()));

                    } else {
                        wage.setVisibility(View.GONE);
                        tvWage.setVisibility(View.GONE);
                    }

                    // The whole money block is hidden only when both are missing. For example, an
                    // empty salary with a subsidy of 99 hides it, while a salary with a subsidy of
                    // 0 keeps the block and shows only the wage row.
                    if (TextUtils.isEmpty(recruitSalary) && subsidyAmount / 100 <= 0) {
                        recuMoneyDetail.setVisibility(View.GONE);
                    }

                }
            }
        }
    }


    /**
     * Holder for order steps outside 1 to 8; it binds nothing and shows the empty layout as
     * inflated.
     */
    private class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(Context context, View inflate) {
            super(inflate);
        }
    }

}
