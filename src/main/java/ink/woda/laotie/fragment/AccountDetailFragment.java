/*
 * Shows the user's account transaction history as a list, keeping only trade types from a fixed
 * allow-list. initData fills the allow-list and then asks the account module for the list. The
 * callback copies matching, non-null entries into filterDetails, which the inner adapter reads,
 * and switches between the list and the empty-message view. Each row converts amounts from fen
 * (hundredths) to yuan and styles its type icon and status badge from the entry's trade type and
 * flow status. When attached to MyDetailActivity, the fragment registers for back handling and
 * closes that activity with a slide animation.
 */
package ink.woda.laotie.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.bean.AccountDetailResBean;
import ink.woda.laotie.bean.AccountListBean;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AccountDetailFragment extends BaseFragment{
    @BindView(R.id.lv_list)
    ListView       lv_list;
    @BindView(R.id.lin_nomsg)
    LinearLayout   lin_nomsg;
    /**
     * Raw entries from the last successful response; the callback replaces this reference
     * wholesale rather than merging into it.
     */
    private List<AccountDetailResBean> details = new ArrayList<>();
    /**
     * Rows the adapter actually shows: the subset of details whose trade type is in
     * showAccountItem, in response order. Entries are only appended here, never removed.
     */
    private List<AccountDetailResBean> filterDetails = new ArrayList<>();
    /**
     * Trade type ids allowed into the list; filled by addAccountDetailData, which must run before
     * a response is filtered.
     */
    private List<Integer> showAccountItem =  new ArrayList<>();
    MyAdapter      adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only MyDetailActivity gets the back hooks; under any other host the fragment is not
        // registered as a back listener.
        if (activity instanceof MyDetailActivity){
            ((MyDetailActivity)activity).setBackListener(this);
            ((MyDetailActivity)activity).setInterception(true);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.account_detail_fragment;
    }

    @Override
    protected void initData() {
        adapter = new MyAdapter(getContext());
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Filled before the request so the allow-list is ready when the callback filters; these
        // are also exactly the ids that getView has labels for.
        addAccountDetailData();
        WoDaSdk.getInstance().getAccountModule()
                .getAccountList("", true, 30, new WDSDKCallback() {
                    @Override
                    public void onResponse(int statusCode, String description, Object responseData) {
                        // A nonzero status and a null or detail-less body both fall back to the
                        // empty-message view.
                        if (statusCode == 0) {
                            AccountListBean accountListBean = (AccountListBean) responseData;
                            if (accountListBean != null && accountListBean.getDetails() != null) {
                                details= accountListBean.getDetails();
                                for (int i = 0; i < details.size(); i++) {
                                    // Null entries are skipped here, so every item in
                                    // filterDetails is non-null and the null checks in getView
                                    // always pass.
                                    if (details.get(i) != null) {
                                        int tradetypeid = details.get(i).getTradeTypeID();
                                        if ((showAccountItem.contains(tradetypeid))) {
                                            filterDetails.add(details.get(i));
                                        }
                                    }
                                }
                                // A successful response with no matching entries still shows the
                                // empty list and hides the no-message view, because only the two
                                // null or error branches switch to it.
                                adapter.notifyDataSetChanged();
                                lin_nomsg.setVisibility(View.GONE);
                                lv_list.setVisibility(View.VISIBLE);
                            } else {
                                lv_list.setVisibility(View.GONE);
                                lin_nomsg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            lv_list.setVisibility(View.GONE);
                            lin_nomsg.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
    /**
     * Clears and refills the allow-list with eight trade type ids; clearing first means repeated
     * calls do not pile up duplicates.
     */
    private void addAccountDetailData() {
        showAccountItem.clear();
        showAccountItem.add(8);
        showAccountItem.add(10);
        showAccountItem.add(7);
        showAccountItem.add(19);
        showAccountItem.add(5);
        showAccountItem.add(6);
        showAccountItem.add(21);
        showAccountItem.add(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause; both calls use the same page name so the analytics page
        // visit opens and closes as one.
        MobclickAgent.onPageStart("账户明细");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("账户明细");
    }

    /**
     * Adapts filterDetails for the ListView by reading the outer list directly, so
     * notifyDataSetChanged is enough after the callback appends to it.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private Context        context;

        public MyAdapter(Context context) {
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return filterDetails.size();
        }

        @Override
        public Object getItem(int position) {
            return filterDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated with a null parent, so the row root's layout params are dropped; the
                // params set below give every row full width and a fixed 80dp height.
                convertView = layoutInflater.inflate(R.layout.account_detail_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.money_type = (TextView) convertView.findViewById(R.id.money_type);
                viewHolder.money_result = (TextView) convertView.findViewById(R.id.money_result);
                viewHolder.account = (TextView) convertView.findViewById(R.id.account);
                viewHolder.date = (TextView) convertView.findViewById(R.id.date);
                viewHolder.balance = (TextView) convertView.findViewById(R.id.balance);
                viewHolder.moneyicon = (TextView) convertView.findViewById(R.id.tv_money_type);
                // Captures the badge's inflated text, colors and background once per row view, so
                // that a recycled row restyled for status 2 or 3 can be reset by the default
                // branch.
                viewHolder.resultText = viewHolder.money_result.getText();
                viewHolder.resultColor = viewHolder.money_result.getTextColors();
                viewHolder.resultBackground = viewHolder.money_result.getBackground();
                convertView.setTag(viewHolder);
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
                layoutParams.height = DensityUtil.dip2px(context, 80);
                convertView.setLayoutParams(layoutParams);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag(); //提高效率

            if (filterDetails.get(position) != null && filterDetails.get(position).getCreateTime() != null) {
                viewHolder.date.setText(filterDetails.get(position).getCreateTime());
            } else {
                viewHolder.date.setText("");
            }

            // 用于展示余额
            if (filterDetails.get(position) != null) {
                // The cast to int truncates toward zero: 12345 becomes 123.45, shown as "余额123";
                // -150 becomes -1.5, shown as "余额-1".
                int balance = (int)(filterDetails.get(position).getBalance()*0.01); // 返回的单位是分  转换成元
                viewHolder.balance.setText(String.format("余额%s", String.valueOf(balance)));
            }

            // 用于展示账户金额
            if (filterDetails.get(position) != null) {
                double amount = filterDetails.get(position).getAmount()*0.01;  // 返回的单位是分 转换成元
                // Always two decimals: 1234 shows "+12.34", -500 shows "-5.00" with the sign from
                // the format, and 0 shows "0.00" with no plus, because only positive amounts get
                // one.
                DecimalFormat df = new DecimalFormat("######0.00");
                String abs = df.format(amount);
                if (amount > 0) {
                    viewHolder.account.setText(String.format("+%s", String.valueOf(abs)));
                } else {
                    viewHolder.account.setText(String.format("%s", String.valueOf(abs)));
                }
            }

            // UI 展示
            if (filterDetails.get(position) != null) {
                int typeid = filterDetails.get(position).getTradeTypeID();
                int flowStatus = filterDetails.get(position).getFlowStatus(); // 用于展示钱是否到账
                // Only statuses 2 and 3 restyle the badge. Any other value restores the badge as it
                // was inflated.
                switch (flowStatus) {
                    default:
                        viewHolder.money_result.setBackgroundDrawable(viewHolder.resultBackground);
                        viewHolder.money_result.setText(viewHolder.resultText);
                        viewHolder.money_result.setTextColor(viewHolder.resultColor);
                        break;
                    case 2:
                        viewHolder.money_result.setBackgroundResource(R.drawable.follow_status_failed);
                        viewHolder.money_result.setText("提现退款");
                        viewHolder.money_result.setTextColor(ContextCompat.getColor(context,R.color.follow_failed_238));
                        break;
                    case 3:
                        viewHolder.money_result.setBackgroundResource(R.drawable.follow_status_progress);
                        viewHolder.money_result.setText("提现");
                        viewHolder.money_result.setTextColor(ContextCompat.getColor(context,R.color.follow_progress_11));
                        break;
                }
                // Every id admitted by showAccountItem has a case here. An id added to the
                // allow-list without a case would leave a recycled row's previous icon and label
                // in place, since default sets nothing.
                switch (typeid) {
                    default:
                        break;
                    case 2:
                        viewHolder.moneyicon.setBackgroundResource(R.drawable.withdraw_detail_org_shape);
                        viewHolder.moneyicon.setText("收");
                        viewHolder.money_type.setText("报名退款");
                        break;
                    case 8:
                        viewHolder.moneyicon.setBackgroundResource(R.drawable.withdraw_detail_org_shape);
                        viewHolder.moneyicon.setText("收");
                        viewHolder.money_type.setText("补贴");
                        break;
                    case 7:
                        viewHolder.moneyicon.setBackgroundResource(R.drawable.withdraw_detail_org_shape);
                        viewHolder.moneyicon.setText("收");
                        viewHolder.money_type.setText("推荐费");
                        break;
                    case 10:
                        viewHolder.moneyicon.setBackgroundResource(R.drawable.withdraw_detail_org_shape);
                        viewHolder.moneyicon.setText("收");
                        viewHolder.money_type.setText("补贴");
                        break;
                    case 6:
                        viewHolder.moneyicon.setBackgroundResource(R.drawable.withdraw_detail_org_shape);
                        viewHolder.moneyicon.setText("收");
                        viewHolder.money_type.setText("车费报销");
                        break;
                    case 5:
                        viewHolder.moneyicon.setBackgroundResource(R.drawable.withdraw_detail_org_shape);
                        viewHolder.moneyicon.setText("收");
                        viewHolder.money_type.setText("押金退款");
                        break;
                    // Only type 19 gets the blue shape and "支"; every other listed type uses the
                    // orange shape with "收".
                    case 19:
                        viewHolder.moneyicon.setBackgroundResource(R.drawable.withdraw_detail_blue_shape);
                        viewHolder.moneyicon.setText("支");
                        viewHolder.money_type.setText("提现");
                        break;
                    case 21:
                        viewHolder.moneyicon.setBackgroundResource(R.drawable.withdraw_detail_org_shape);
                        viewHolder.moneyicon.setText("收");
                        viewHolder.money_type.setText("提现退款");
                        break;
                }
            }
            return convertView;
        }

        /**
         * Holds the row's views plus the money_result defaults captured at inflation.
         */
        class ViewHolder {
            TextView money_type;
            TextView account;
            TextView date;
            TextView balance;
            TextView moneyicon;
            TextView money_result;
            CharSequence resultText;
            ColorStateList resultColor;
            Drawable resultBackground;
        }
    }

    @Override
    public void onbackForward() {
        // Finishes the host activity and plays the back slide animation; getActivity() is called
        // twice, so the fragment must still be attached.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }
}
