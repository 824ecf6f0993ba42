/*
 * Shows the job postings the user follows as a list and lets the user unfollow one with a long
 * press. initData binds MyAdapter to the list, wires the item clicks, then asks the SDK for the
 * followed list. The callback refills recruitInfosList, which MyAdapter reads directly, and
 * switches between the list and the lin_nomsg empty view. Unfollowing calls the SDK and then
 * fetches the whole list again by the same path. Hosted in MyDetailActivity, the fragment becomes
 * its back listener, and onbackForward closes that activity with a slide animation.
 */
package ink.woda.laotie.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.JobDetailActivity;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.FollowedRecruitListResBean;
import ink.woda.laotie.bean.RecruitResBean;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.CustomVerticalCenterSpan;
import ink.woda.laotie.utils.DensityUtil;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConcernedWorkFragment extends BaseFragment {
    @BindView(R.id.lv_concernedlist)
    ListView lv_concernedlist;   // 展示数据的列表
    @BindView(R.id.lin_nomsg)
    LinearLayout lin_nomsg;  //无数据显示



    /**
     * The only data store for the screen, shared with MyAdapter without a copy. Row positions from
     * clicks and long presses index straight into it, so it must be changed only together with
     * notifyDataSetChanged.
     */
    private List<FollowedRecruitListResBean.DataBean.RecruitInfosBean> recruitInfosList = new ArrayList<>();  //关注的招聘信息列表




    private MyAdapter myAdapter;
    /**
     * Prefix for company logo URLs; getView adds "/", the logo key and an image resize parameter.
     */
    String baseImagPath = "http://demo-bucket."+ AliyunUploadHelper.endpoint;// 企业logo图片的固定路径


    /**
     * Sent to MainActivity under the extra key "SeeWork" by goSeeWork.
     */
    private int SEE_WORK = 1;   //去看工作

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a MyDetailActivity host gets this fragment as its back listener and has
        // interception turned on. With any other host, neither call is made and onbackForward is
        // not wired here.
        if (activity instanceof MyDetailActivity){
            ((MyDetailActivity)activity).setBackListener(this);
            ((MyDetailActivity)activity).setInterception(true);
        }
    }



    @Override
    protected int initLayoutId() {
        // The layout must hold lv_concernedlist, lin_nomsg and tv_fallowwork, because the bindings
        // and the @OnClick below refer to those ids.
        return R.layout.concerned_work_fragment;
    }

    @Override
    protected void initData() {
        // The adapter is attached before the request starts, so the list has a data source while
        // loading. It is empty until the callback fills recruitInfosList.
        myAdapter = new MyAdapter(getContext());
        lv_concernedlist.setAdapter(myAdapter);

        // 列表的 item点击事件
        lv_concernedlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 跳转到招聘详情页面
                Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                // 传入招聘id过去
                intent.putExtra("RecruitId", ((FollowedRecruitListResBean.DataBean.RecruitInfosBean)myAdapter.getItem(i)).getRecruitDetail().getRecruitID());
                startActivity(intent);
            }
        });

        // 列表的 item 长点击事件
        lv_concernedlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 弹出对话框
                actionSheetDialog(i);
                // Returning true consumes the long press, so the normal item click does not also
                // open the detail screen.
                return true;
            }
        });




        // The dialog is closed at the very start of the callback, whatever the status, so neither
        // a failure nor an empty result leaves it on screen.
        showProgressDialog();
        // 获取 已经关注的职位列表
        WoDaSdk.getInstance().getRecruitModule().getFollowedRecruitList(new WDSDKCallback() {
            @Override
            public void onResponse(int status, String message, Object object) {
                closeProgressDialog();
                // Status 0 means success. Any other status shows the server error toast and the
                // empty view.
                if (status == 0) { // 请求成功
                    // On success with a null object, nothing is changed: the list, the adapter and
                    // both views keep their current state.
                    if (object != null) {
                        FollowedRecruitListResBean followedRecruitListResBean = (FollowedRecruitListResBean)object; // 已经关注的职位列表
                        // 如果 已关注的职位列表不为空
                        if (followedRecruitListResBean != null){
                            // 初始化关注的列表
                            if (followedRecruitListResBean.getData() != null  && followedRecruitListResBean.getData().getRecruitInfos() != null && followedRecruitListResBean.getData().getRecruitInfos().size()>0){
                                // Clearing first keeps a repeated fetch from stacking duplicates
                                // on top of earlier results.
                                recruitInfosList.clear();//清空关注列表
                                // 循环遍历出已经关注的列表数据
                                for (int i = 0; i < followedRecruitListResBean.getData().getRecruitInfos().size(); i++) {
                                    recruitInfosList.add(followedRecruitListResBean.getData().getRecruitInfos().get(i));
                                    // The adapter is refreshed after each add. Once the loop ends,
                                    // the list is visible and the empty view is hidden.
                                    myAdapter.notifyDataSetChanged();
                                    // 显示关注的职位列表
                                    lin_nomsg.setVisibility(View.GONE);
                                    lv_concernedlist.setVisibility(View.VISIBLE);
                                }
                            } else {  // 如果已关注的列表为空 则显示暂无招聘信息提示页面
                                lv_concernedlist.setVisibility(View.GONE);
                                lin_nomsg.setVisibility(View.VISIBLE);
                            }
                        } else { // 如果已经关注的列表为空
                            // 列表隐藏
                            lv_concernedlist.setVisibility(View.GONE);
                            // 显示暂无招聘信息提示页面
                            lin_nomsg.setVisibility(View.VISIBLE);
                        }
                    }
                    //请求失败提示
                } else {
                    // On failure, old rows stay in recruitInfosList even though the list view is
                    // hidden.
                    RunUIToastUtils.setToast(R.string.server_error);
                    // 列表隐藏
                    lv_concernedlist.setVisibility(View.GONE);
                    // 显示无数据界面
                    lin_nomsg.setVisibility(View.VISIBLE);
                }
            }
        });



    }


    /**
     * 弹出取消关注的确认对话框
     */
    private void actionSheetDialog(final int itemPosition){
        // There is one option, and any item click triggers the unfollow, because the clicked
        // position is never read.
        final String [] stringItems = {"确定"};

        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);


        // The title is set and the sheet is shown before the click listener is attached.
        dialog.title("确定要取消关注吗？").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 去取消关注的招聘信息
                WoDaSdk.getInstance().getRecruitModule().unFollowRecruit(recruitInfosList.get(itemPosition).getRecruitDetail().getRecruitID(), new WDSDKCallback() {
                    @Override
                    public void onResponse(int status, String message, Object object) {
                        if (status == 0) {
                            // The sheet is dismissed only once the SDK replies: here on success
                            // and in the else branch on failure, where no message is shown.
                            dialog.dismiss();
                            // The reply can arrive after the fragment has left its activity, so
                            // the toast is shown only while getActivity() is non-null.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(),"取消成功",Toast.LENGTH_SHORT).show();
                            }
                            // 重新获取 已经关注的职位列表
                            WoDaSdk.getInstance().getRecruitModule().getFollowedRecruitList(new WDSDKCallback() {
                                @Override
                                public void onResponse(int status, String message, Object object) {
                                    if (status == 0) { // 请求成功
                                        // A null object casts to null and is caught by the check
                                        // below.
                                        FollowedRecruitListResBean followedRecruitListResBean = (FollowedRecruitListResBean)object; // 已经关注的职位列表
                                        // 如果 已关注的职位列表不为空
                                        if (followedRecruitListResBean != null){
                                            // The list is cleared and the adapter notified before
                                            // the content is checked, so an empty response leaves
                                            // no stale rows behind the empty view.
                                            recruitInfosList.clear();//清空关注列表
                                            myAdapter.notifyDataSetChanged();
                                            // 初始化关注的列表
                                            if (followedRecruitListResBean != null && followedRecruitListResBean.getData() != null  && followedRecruitListResBean.getData().getRecruitInfos() != null && followedRecruitListResBean.getData().getRecruitInfos().size() > 0){
                                                // 循环遍历出已经关注的列表数据
                                                for (int i = 0; i < followedRecruitListResBean.getData().getRecruitInfos().size(); i++) {
                                                    recruitInfosList.add(followedRecruitListResBean.getData().getRecruitInfos().get(i));
                                                    myAdapter.notifyDataSetChanged();
                                                    // 显示关注的职位列表
                                                    lin_nomsg.setVisibility(View.GONE);
                                                    lv_concernedlist.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                // Shown when data, the recruit list or its entries
                                                // are missing after an unfollow, for example when
                                                // the last followed job is removed.
                                                lv_concernedlist.setVisibility(View.GONE);
                                                lin_nomsg.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            dialog.dismiss();
                        }
                    }
                });

            }
        });
    }



    //内部类 定义一个适配器用来管理关注的招聘列表
    class MyAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private Context context;

        public MyAdapter(Context context){
            this.layoutInflater = LayoutInflater.from(context);
            this.context = context;
        }
        @Override
        public int getCount() {
            return recruitInfosList.size(); // 列表条目数量
        }

        @Override
        public Object getItem(int i) {
            return recruitInfosList.get(i); // 当前条目的招聘信息
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row id, so ids are not stable across a refresh.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are inflated once and their child views cached in a ViewHolder stored as the
            // tag. Recycled rows skip the findViewById calls, but every field must then be reset
            // below.
            if (view == null){
                view = layoutInflater.inflate(R.layout.concerned_work_item, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.tv_wages = (TextView) view.findViewById(R.id.tv_wages);
                viewHolder.tv_people_number = (TextView) view.findViewById(R.id.tv_people_number);
                viewHolder.tv_jobname = (TextView) view.findViewById(R.id.tv_jobname);
                viewHolder.tv_subsidy = (TextView) view.findViewById(R.id.tv_subsidy);
                viewHolder.txt_subsidy = (TextView) view.findViewById(R.id.txt_subsidy);
                viewHolder.rel_subsidy = (RelativeLayout) view.findViewById(R.id.rel_subsidy);
                viewHolder.iv_log = (CircleImageView) view.findViewById(R.id.log);
                viewHolder.iv_tag = (ImageView) view.findViewById(R.id.iv_tag);
                viewHolder.lin_lables = (LinearLayout) view.findViewById(R.id.lin_lables);

                view.setTag(viewHolder);
            }

            MyAdapter.ViewHolder viewHolder  = (MyAdapter.ViewHolder)view.getTag();
            // 如果查询到的工作列表不为空 则初始化界面
            if (recruitInfosList != null && recruitInfosList.size() > 0) {

                //工资
                if (recruitInfosList.get(i) != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail().getSalaryInfo() != null && recruitInfosList.get(i).getRecruitDetail().getSalaryInfo().getRecruitSalary() != null){
                    // Strips every "元" and space from the salary and appends a single "元". For
                    // example, "4000 元" becomes text5 "4000", shown as "4000元".
                    String text5 = recruitInfosList.get(i).getRecruitDetail().getSalaryInfo().getRecruitSalary().replace("元","").replace(" ","");
                    String orginText5 = text5 + "元";
                    SpannableString spannableString5 = new SpannableString(orginText5);
                    ForegroundColorSpan colorSpan5 = new ForegroundColorSpan(Color.parseColor("#f85578"));
                    // The digits get pink color, a size of 16 (the true makes it dip) and bold.
                    // The ranges end at text5.length(), so the suffix is not affected.
                    spannableString5.setSpan(colorSpan5, 0, text5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString5.setSpan(new AbsoluteSizeSpan(16,true), 0, text5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString5.setSpan(new StyleSpan(Typeface.BOLD), 0, text5.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    ForegroundColorSpan colorSpan15 = new ForegroundColorSpan(Color.parseColor("#666666"));
                    // The grey color and the CustomVerticalCenterSpan with 13 cover exactly the
                    // one-character "元" suffix after the digits.
                    spannableString5.setSpan(colorSpan15, text5.length(), text5.length() + "元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    CustomVerticalCenterSpan verticalCenterSpan5 = new CustomVerticalCenterSpan(context, 13);
                    spannableString5.setSpan(verticalCenterSpan5, text5.length(), text5.length() + "元".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.tv_wages.setText(spannableString5);
                } else {
                    // Cleared so that a recycled row does not keep the previous job's salary.
                    viewHolder.tv_wages.setText("");
                }

                // 公司人数
                if (recruitInfosList.get(i) != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail().getEnterpriseInfo() != null) {
                    // Integer division rounds the company scale down to one leading digit. 23500
                    // shows "2万人", 3500 "3千人", 450 "4百人", 45 "4十人" and 7 "7个人". Every int,
                    // negatives included, reaches one branch, so the text is always set.
                    int textP = recruitInfosList.get(i).getRecruitDetail().getEnterpriseInfo().getScale();
                    if (textP >= 10000 ){
                        viewHolder.tv_people_number.setText(textP/10000 + "万人");
                    } else if (textP < 10000 && textP >= 1000){
                        viewHolder.tv_people_number.setText(textP/1000 + "千人");
                    } else if (textP < 1000 && textP >= 100){
                        viewHolder.tv_people_number.setText(textP/100 + "百人");
                    } else if (textP < 100 && textP >= 10){
                        viewHolder.tv_people_number.setText(textP/10 + "十人");
                    } else if (textP < 10 ){
                        viewHolder.tv_people_number.setText(textP + "个人");
                    }
                } else {
                    viewHolder.tv_people_number.setText("");
                }


                // 职位名称
                if (recruitInfosList.get(i) != null && recruitInfosList.get(i) != null && recruitInfosList.get(i).getRecruitDetail() != null){
                    // Concatenating with "" means a null name is shown as the text "null".
                    viewHolder.tv_jobname.setText("" + recruitInfosList.get(i).getRecruitDetail().getRecruitName());
                }


                // 有补贴时显示最高补贴 否则显示工价
                if (recruitInfosList.get(i) != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail().getSalaryInfo() != null && recruitInfosList.get(i).getRecruitDetail().getSalaryInfo().getRecruitSubsidy() != null && recruitInfosList.get(i).getRecruitDetail().getSalaryInfo().getRecruitSubsidy().size() > 0 && recruitInfosList.get(i).getRecruitDetail().getSalaryInfo().getRecruitSubsidy().size() > 0){
                    // Collects every subsidy amount so that only the largest is shown.
                    List<Integer> getSubsidyAmountList = new ArrayList<>();
                    for (int j = 0; j < recruitInfosList.get(i).getRecruitDetail().getSalaryInfo().getRecruitSubsidy().size(); j++) {
                        getSubsidyAmountList.add(recruitInfosList.get(i).getRecruitDetail().getSalaryInfo().getRecruitSubsidy().get(j).getSubsidyAmount());
                    }
                    if (getSubsidyAmountList != null && getSubsidyAmountList.size() > 0){
                        viewHolder.rel_subsidy.setVisibility(View.VISIBLE);
                        viewHolder.txt_subsidy.setText("补贴");
                        // Shown in yuan with up to two decimals. A largest amount of 25050 shows as
                        // "250.5元", and 99 shows as "0.99元".
                        viewHolder.tv_subsidy.setText(StringUtils.yuan(Integer.valueOf(Collections.max(getSubsidyAmountList).toString())) + "元");
                    } else {
                        if (!TextUtils.isEmpty(recruitInfosList.get(i).getRecruitDetail().getUnitPay())){
                            viewHolder.rel_subsidy.setVisibility(View.VISIBLE);
                            viewHolder.txt_subsidy.setText("工价");
                            judegIsWhichUnit(recruitInfosList.get(i).getRecruitDetail().getUnitPay(), viewHolder.tv_subsidy);
                        } else{
                            viewHolder.rel_subsidy.setVisibility(View.GONE);
                        }
                    }
                } else if(recruitInfosList.get(i) != null && recruitInfosList.get(i).getRecruitDetail() != null && !TextUtils.isEmpty(recruitInfosList.get(i).getRecruitDetail().getUnitPay())) {
                    viewHolder.txt_subsidy.setText("工价");
                    viewHolder.rel_subsidy.setVisibility(View.VISIBLE);
                    judegIsWhichUnit(recruitInfosList.get(i).getRecruitDetail().getUnitPay(), viewHolder.tv_subsidy);
                } else {
                    viewHolder.rel_subsidy.setVisibility(View.GONE);
                }


                // log
                if (recruitInfosList.get(i) != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail().getEnterpriseInfo() != null && recruitInfosList.get(i).getRecruitDetail().getEnterpriseInfo().getLogo() != null){
                    // The resize parameter asks for an image height equal to the pixel value
                    // DensityUtil.dip2px gives for 30.
                    String urlIcon = baseImagPath + "/" + recruitInfosList.get(i).getRecruitDetail().getEnterpriseInfo().getLogo() + "?x-oss-process=image/resize,h_" + DensityUtil.dip2px(context, 30);
                    // The logo is loaded as a bitmap, and img_factory is shown when the load
                    // fails.
                    Glide.with(context)
                            .load(urlIcon)
                            .asBitmap()
                            .error(R.mipmap.img_factory)
                            .into(viewHolder.iv_log);
                } else {
                    // Clearing cancels any pending load on the recycled view, so an earlier row's
                    // logo cannot later replace the placeholder.
                    Glide.clear(viewHolder.iv_log);
                    viewHolder.iv_log.setImageResource(R.mipmap.img_factory);
                }

                // tag标签
                if (recruitInfosList.get(i) != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail().getPayType() == 1){
                    viewHolder.iv_tag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_tag.setVisibility(View.GONE);
                }

                // 标签
                // Rows are recycled, so labels from the previous item are removed before this
                // item's labels are added.
                viewHolder.lin_lables.removeAllViews();
                // Labels whose description is empty are skipped. Each shown label is a new
                // TextView built here.
                if (recruitInfosList.get(i) != null &&  recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail().getRecruitTags() != null  && recruitInfosList.get(i).getRecruitDetail() != null && recruitInfosList.get(i).getRecruitDetail().getRecruitTags().size()>0){
                    List<RecruitResBean.DataBean.RecruitTagsBean> listLables = recruitInfosList.get(i).getRecruitDetail().getRecruitTags();
                    if (listLables != null && listLables.size()>0){
                        for (int j = 0; j < listLables.size(); j++) {
                            if (!TextUtils.isEmpty(listLables.get(j).getDescription())){
                                TextView textView = new TextView(context);
                                textView.setText(listLables.get(j).getDescription());
                                textView.setBackgroundResource(R.drawable.textview_round_border7);
                                textView.setTextColor(Color.parseColor("#0078e4"));
                                textView.setTextSize(10f);
                                // The float setTextSize is in sp, while setPadding takes raw
                                // pixels, not dp.
                                textView.setPadding(8,2,8,2);

                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // The gap depends on the index in listLables, not on how many
                                // labels were added. So only the label at index 0 goes without the
                                // 3dp left margin, even when an earlier one was skipped.
                                if (j != 0){
                                    layoutParams.leftMargin = DensityUtil.dip2px(context, 3);
                                }
                                textView.setLayoutParams(layoutParams);
                                viewHolder.lin_lables.addView(textView);
                            }
                        }
                    }
                }
            }

            return view;
        }

        /**
         * Stored as the row view's tag and read back in getView for every reused row.
         */
        class ViewHolder{
            TextView tv_wages; // 工资
            TextView tv_people_number; // 公司人数
            TextView tv_jobname; // 职位名称
            TextView tv_subsidy; // 补贴
            /**
             * Holds the caption "补贴" or "工价", while tv_subsidy holds the amount or unit pay.
             */
            TextView txt_subsidy; // 补贴
            /**
             * The container holding the caption and the amount. It is hidden when there is neither
             * a subsidy nor a unit pay.
             */
            RelativeLayout rel_subsidy;
            CircleImageView iv_log; //log
            ImageView iv_tag;  //tag
            LinearLayout lin_lables; // 标签
        }
    }


    /**
     * 点击之后去看工作
     */
    @OnClick({R.id.tv_fallowwork})
    public void goSeeWork(){
        // 点击之后跳转到主页面
        Intent intent=new Intent(getActivity(),MainActivity.class);
        // 传递去看工作的标记
        intent.putExtra("SeeWork",SEE_WORK);
        // The intent carries SEE_WORK, which is 1, under "SeeWork", along with the CLEAR_TOP and
        // CLEAR_TASK flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * 判断是哪个单位的信息并截取
     */
    private void judegIsWhichUnit(String textAll, TextView textView){
        //判断单位是时还是天
        if (textAll.endsWith("/时")){
            // Only a pay text ending in "/时" or "/天" gets a smaller unit. Any other text, such as
            // "200元/月", is shown unchanged.
            controlUnitPaySize("时", textAll, textView);
        } else if (textAll.endsWith("/天")){
            controlUnitPaySize("天", textAll, textView);
        } else {
            textView.setText(textAll);
        }
    }


    /**
     * 将单位及其后面的字体缩小
     */
    private void controlUnitPaySize(String str, String textAll, TextView textView){
        // indexOf finds the first occurrence of the unit, so the shrink starts at the unit itself,
        // not at the slash. In "25元/时", "时" is at index 4, so only index 4 is shrunk. If the unit
        // character appears earlier, everything from there to the end is shrunk.
        int startPoint = textAll.indexOf(str);
        SpannableString spannableString = new SpannableString(textAll);
        RelativeSizeSpan relativeSizeSpan07 = new RelativeSizeSpan(0.8f);
        // The text from the unit to the end is drawn at 0.8 times the current size.
        spannableString.setSpan(relativeSizeSpan07, startPoint, textAll.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }



    /**
     * 回退时关闭页面
     */
    @Override
    public void onbackForward() {
        // The transition is set right after finish, so the closing activity plays these two
        // animations instead of the default ones.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }


}
