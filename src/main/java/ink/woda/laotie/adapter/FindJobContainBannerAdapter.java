/*
 * Feeds a RecyclerView with recruitment entries, optionally preceded by one caller-supplied header
 * view that takes adapter position 0. When a header is set, every list index sits one position
 * higher, and getItemViewType, getItemCount, getRealPosition and the click handler must all apply
 * that same offset. onBindViewHolder turns each entry into a job name, a styled salary, a subsidy
 * or unit-pay badge, a company-size label, a logo loaded from OSS through Glide, and a row of tag
 * chips. Click listeners are attached during binding, so a listener set after rows have bound only
 * reaches rows bound later.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ink.woda.laotie.R;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.RecruitListResBean;
import ink.woda.laotie.utils.CustomVerticalCenterSpan;
import ink.woda.laotie.utils.DensityUtil;
import ink.woda.laotie.view.FindJobContainBannerView;
import ink.woda.laotie.view.GlideCricleTransform;
import ink.woda.laotie.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindJobContainBannerAdapter extends RecyclerView.Adapter<FindJobContainBannerAdapter.RecicleViewHolder> {
    private Context cx;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private List<RecruitListResBean.DataBean.RecruitInfosBean> recruitInfos;
    /**
     * Each entry's logo key is appended to this base after a slash, and an OSS resize query is
     * added, in onBindViewHolder.
     */
    String baseImagPath = "http://demo-bucket." + AliyunUploadHelper.endpoint;
    private FindJobContainBannerView.OnItemClickListener mOnItemClickListener;//招聘点击事件
    private FindJobContainBannerView.OnItemLongClickListener mOnItemLongClickListener;
    /**
     * When non-null, this view is item 0 and shifts every list index up by one; when null, the
     * adapter is a plain list.
     */
    private View mHeaderView;

    public FindJobContainBannerAdapter(Context cx, List<RecruitListResBean.DataBean.RecruitInfosBean> recruitInfos) {
        this.recruitInfos = recruitInfos;
        this.cx = cx;
    }

    public void setOnItemClickListener(FindJobContainBannerView.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Only stores the view; the caller must refresh the adapter for the count and view types to
     * change.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Only replaces the reference; the RecyclerView redraws only after the caller notifies the
     * adapter.
     */
    public void setRecruitInfos(List<RecruitListResBean.DataBean.RecruitInfosBean> recruitInfos) {
        this.recruitInfos = recruitInfos;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the same view instance each time, so the header keeps whatever
        // state the caller gave it.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new RecicleViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.position_list_item, parent, false);
        return new RecicleViewHolder(view);
    }

    class RecicleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_jobname;//职位
        TextView tv_wages;//工资
        ImageView iv_log;
        TextView txt_subsidy;//补贴
        ImageView iv_tag;
        TextView tv_subsidy;//补贴金额
        TextView tv_people_number;//规模
        LinearLayout lin_lables;//标签
        RelativeLayout rel_subsidy;

        public RecicleViewHolder(View view) {
            super(view);
            // Header holders skip the lookups, so all their view fields stay null;
            // onBindViewHolder returns for the header before touching any of them.
            if (view == mHeaderView) {
                return;
            }
            tv_jobname = (TextView) view.findViewById(R.id.tv_jobname);
            tv_wages = view.findViewById(R.id.tv_wages);
            iv_log = view.findViewById(R.id.log);
            txt_subsidy = view.findViewById(R.id.txt_subsidy);
            iv_tag = (ImageView) view.findViewById(R.id.iv_tag);
            tv_subsidy = view.findViewById(R.id.tv_subsidy);
            tv_people_number = view.findViewById(R.id.tv_people_number);
            lin_lables = view.findViewById(R.id.lin_lables);
            rel_subsidy = view.findViewById(R.id.rel_subsidy);
        }
    }

    @Override
    public void onBindViewHolder(RecicleViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) return;
        // With a header, layout position 3 maps to list index 2; without one it maps to index 3.
        final int pos = getRealPosition(holder);

        if (holder instanceof RecicleViewHolder) {
            if (recruitInfos.get(pos) != null) {
                if (!TextUtils.isEmpty(recruitInfos.get(pos).getRecruitName())) {
                    // The name is set in both branches; only the iv_tag visibility depends on
                    // payType being 1.
                    if (recruitInfos.get(pos).getPayType() == 1) {
                        holder.tv_jobname.setText(recruitInfos.get(pos).getRecruitName());
                        holder.iv_tag.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_jobname.setText(recruitInfos.get(pos).getRecruitName());
                        holder.iv_tag.setVisibility(View.GONE);
                    }
                } else {
                    // Recycled holders keep old text, so an empty name has to be cleared
                    // explicitly here.
                    holder.tv_jobname.setText("");
                    holder.iv_tag.setVisibility(View.GONE);
                }
                if (recruitInfos.get(pos).getSalaryInfo() != null && !TextUtils.isEmpty(recruitInfos.get(pos).getSalaryInfo().getRecruitSalary())) {
                    // Any 元 and spaces are stripped so exactly one 元 is appended: "3000-5000 元"
                    // becomes "3000-5000" plus "元".
                    String startSalary = recruitInfos.get(pos).getSalaryInfo().getRecruitSalary().replace("元", "").replace(" ", "");
                    String endSalary = "元";
                    String showsalary = startSalary + endSalary;
                    SpannableString ss = new SpannableString(showsalary);
                    ForegroundColorSpan firstspan = new ForegroundColorSpan(Color.parseColor("#f85578"));
                    // Spans 0 to startSalary.length() style the number; with "3000-5000元" that is
                    // chars 0–9, and the trailing 元 (9–10) gets the grey color and the 13-sized
                    // CustomVerticalCenterSpan.
                    ss.setSpan(firstspan, 0, startSalary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(16, true), 0, startSalary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字大小
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, startSalary.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//粗体
                    ForegroundColorSpan twospan = new ForegroundColorSpan(Color.parseColor("#666666"));
                    ss.setSpan(twospan, startSalary.length(), startSalary.length() + endSalary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new CustomVerticalCenterSpan(cx, 13), startSalary.length(), startSalary.length() + endSalary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//调整末尾符号
                    holder.tv_wages.setText(ss);
                } else {
                    holder.tv_wages.setText("");
                }
                // When salaryInfo is null, rel_subsidy is hidden.
                if (recruitInfos.get(pos).getSalaryInfo() != null) {  //没有工资的情况下（空指针）
                    // Every subsidy amount is collected so the badge can show only the largest
                    // one.
                    if (recruitInfos.get(pos).getSalaryInfo().getRecruitSubsidy() != null) {//多个补贴   选出最大补贴
                        List<Integer> subsidyList = new ArrayList<>();
                        for (int i = 0; i < recruitInfos.get(pos).getSalaryInfo().getRecruitSubsidy().size(); i++) {
                            subsidyList.add(recruitInfos.get(pos).getSalaryInfo().getRecruitSubsidy().get(i).getSubsidyAmount());
                        }
                        // An empty subsidy list falls back to the unit pay, the same as a null
                        // list does below.
                        if (subsidyList.size() > 0) {
                            holder.rel_subsidy.setVisibility(View.VISIBLE);
                            holder.txt_subsidy.setText("补贴");
                            // The max amount is passed through StringUtils.yuan and suffixed with
                            // 元.
                            holder.tv_subsidy.setText(StringUtils.yuan(Integer.valueOf(Collections.max(subsidyList).toString())) + "元");
                        } else if (!TextUtils.isEmpty(recruitInfos.get(pos).getUnitPay())) {//单位补贴
                            holder.rel_subsidy.setVisibility(View.VISIBLE);
                            holder.txt_subsidy.setText("工价");
                            judegIsWhichUnit(recruitInfos.get(pos).getUnitPay(), holder.tv_subsidy);
                        } else holder.rel_subsidy.setVisibility(View.GONE);
                    } else {//多个补贴为空情况下
                        //统一补贴单位不为空
                        if (!TextUtils.isEmpty(recruitInfos.get(pos).getUnitPay())) {
                            holder.txt_subsidy.setText("工价");
                            holder.rel_subsidy.setVisibility(View.VISIBLE);
                            judegIsWhichUnit(recruitInfos.get(pos).getUnitPay(), holder.tv_subsidy);
                        } else holder.rel_subsidy.setVisibility(View.GONE);
                    }
                } else holder.rel_subsidy.setVisibility(View.GONE);
                if (recruitInfos.get(pos).getEnterpriseInfo() != null) {
                    // Integer division rounds down: a scale of 25000 shows "2万人", 3500 shows
                    // "3千人", 150 shows "1百人".
                    int peoplenum = recruitInfos.get(pos).getEnterpriseInfo().getScale();
                    if (peoplenum >= 10000) {
                        holder.tv_people_number.setText(peoplenum / 10000 + "万人");
                    } else if (peoplenum < 10000 && peoplenum >= 1000) {
                        holder.tv_people_number.setText(peoplenum / 1000 + "千人");
                    } else if (peoplenum < 1000 && peoplenum >= 100) {
                        holder.tv_people_number.setText(peoplenum / 100 + "百人");
                    } else if (peoplenum < 100 && peoplenum >= 10) {
                        holder.tv_people_number.setText(peoplenum / 10 + "十人");
                    } else if (peoplenum < 10) {
                        holder.tv_people_number.setText(peoplenum + "个人");
                    }
                } else {
                    holder.tv_people_number.setText("");
                }
                if (recruitInfos.get(pos).getEnterpriseInfo() != null && !TextUtils.isEmpty(recruitInfos.get(pos).getEnterpriseInfo().getLogo())) {
                    //OSS缩放到固定高度
                    String path = baseImagPath + "/" + recruitInfos.get(pos).getEnterpriseInfo().getLogo() + "?x-oss-process=image/resize,h_" + 171;
                    // The logo is drawn as a circle; a load failure shows the factory image
                    // instead.
                    Glide.with(cx)
                            .load(path).asBitmap()
                            .fitCenter()
                            .transform(new GlideCricleTransform(cx))
                            .error(R.mipmap.img_factory)
                            .into(holder.iv_log);

                } else {
                    // Loading the fallback image also replaces any logo left in a recycled view.
                    Glide.with(cx).load(R.mipmap.img_factory).asBitmap().into(holder.iv_log);
                }
                // Holders are reused, so old chips must be removed or tags from earlier rows would
                // pile up.
                holder.lin_lables.removeAllViews();
                // Chips are built only when both enterpriseInfo and the tag list are present; tags
                // with empty descriptions are skipped.
                if (recruitInfos.get(pos).getEnterpriseInfo() != null && recruitInfos.get(pos).getRecruitTags() != null) {
                    for (int i = 0; i < recruitInfos.get(pos).getRecruitTags().size(); i++) {
                        if (!TextUtils.isEmpty(recruitInfos.get(pos).getRecruitTags().get(i).getDescription())) {
                            TextView textView1 = new TextView(cx);
                            textView1.setText(recruitInfos.get(pos).getRecruitTags().get(i).getDescription());
                            textView1.setBackgroundResource(R.drawable.textview_round_border7);
                            textView1.setTextColor(Color.parseColor("#0078e4"));
                            textView1.setTextSize(10f);
                            // Padding is in raw pixels, while the gap below is converted from dp.
                            textView1.setPadding(8, 2, 8, 2);
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The gap depends on the loop index, not on chips already added: if
                            // tag 0 is skipped, the first chip shown (i = 1) still gets the 3dp
                            // left margin.
                            if (i != 0) {
                                layoutParams1.leftMargin = DensityUtil.dip2px(cx, 3f);
                            }
                            textView1.setLayoutParams(layoutParams1);
                            holder.lin_lables.addView(textView1);
                        }
                    }
                }
            }

            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is worked out when the click happens, from the holder's
                        // current layout position, so it tracks rows that have moved since
                        // binding.
                        int position;
                        if (mHeaderView != null) {
                            position = holder.getLayoutPosition() - 1;
                        } else {
                            position = holder.getLayoutPosition();
                        }
                        mOnItemClickListener.onItemClick(holder.itemView, recruitInfos.get(position).getRecruitID(), recruitInfos.get(position).getRecruitName(), recruitInfos.get(position).getRecruitTags());
                    }
                });
            }
            if (mOnItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        mOnItemLongClickListener.onItemLongClick(holder.itemView, position);
                        return true;
                    }
                });
            }
        }
    }
    //判断补贴单位 且修改后面文字的大小
    private void judegIsWhichUnit(String UnitPay, TextView tv_subsidy) {

            // Only the "/小时" and "/天" endings are styled; any other unit pay is shown as plain
            // text.
            if (UnitPay.endsWith("/小时")) {
                String targetString = "小时";
                controlUnitPaySize(targetString, UnitPay, tv_subsidy);
            } else if (UnitPay.endsWith("/天")) {
                String targetString = "天";
                controlUnitPaySize(targetString, UnitPay, tv_subsidy);
            } else tv_subsidy.setText(UnitPay);

    }
    private void controlUnitPaySize(String targetString, String UnitPay, TextView tv_subsidy) {
        // For "25元/小时", indexOf gives 4, so chars 4–6 ("小时") are drawn at 0.8 of the normal size;
        // indexOf finds the first match in the string.
        int index = UnitPay.indexOf(targetString);
        SpannableString spannableString = new SpannableString(UnitPay);
        RelativeSizeSpan sizeSpan07 = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(sizeSpan07, index, UnitPay.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_subsidy.setText(spannableString);
    }

    /**
     * Header-aware inverse of the +1 used in getItemCount: subtracts one when a header occupies
     * position 0.
     */
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; an empty list with a header still has one item.
        return mHeaderView == null ? recruitInfos.size() : recruitInfos.size() + 1;
    }


}
