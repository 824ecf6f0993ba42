/*
 * Lists recruitment search results in a RecyclerView, and every row is a SearchMember holder. On
 * each bind, initData fills the name and salary, sizes the title, highlights the search text in
 * the name and shows matching tags. It also shows or hides the subsidy line, formats the
 * weekly-pay label and sets the row's click listener. searchIndex is shared by all holders and
 * read at bind time, so a value set through setSearchIndex shows only on rows bound afterwards.
 * seeWeek is fixed at construction.
 */
package ink.woda.laotie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.JobDetailActivity;
import ink.woda.laotie.bean.RecruitListResBean;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterForSearch extends RecyclerView.Adapter {
    private List<RecruitListResBean.DataBean.RecruitInfosBean> recruitInfosBeens;
    private Activity activity;
    private String searchIndex;
    private boolean seeWeek;

    public void setSearchIndex(String searchIndex) {
        this.searchIndex = searchIndex;
    }

    public AdapterForSearch(Activity activity, List<RecruitListResBean.DataBean.RecruitInfosBean> recruitInfosBeens,
                            String searchIndex, boolean seeWeek) {
        this.activity = activity;
        this.recruitInfosBeens = recruitInfosBeens;
        this.searchIndex = searchIndex;
        this.seeWeek = seeWeek;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_search, parent, false);
        return new SearchMember(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SearchMember holders.
        SearchMember recommend = (SearchMember) holder;
        recommend.initData(recruitInfosBeens.get(position));
    }

    @Override
    public int getItemCount() {
        return recruitInfosBeens.size();
    }

    public class SearchMember extends RecyclerView.ViewHolder {

        private TextView companyName, isWeekJob, labOne, labTwo, labThree, labFour, sendMoneyNum;
        private RecruitListResBean.DataBean.RecruitInfosBean infosBean;
        /**
         * viewList maps tag positions 0 to 2 onto labTwo, labThree and labFour, because labOne is
         * used for the salary.
         */
        private List<TextView> viewList;
        private RelativeLayout relativeLayout;

        public SearchMember(View itemView) {
            super(itemView);
            companyName = (TextView) itemView.findViewById(R.id.company_name);
            isWeekJob = (TextView) itemView.findViewById(R.id.is_week_job);
            labOne = (TextView) itemView.findViewById(R.id.lab_one);
            labTwo = (TextView) itemView.findViewById(R.id.lab_two);
            labThree = (TextView) itemView.findViewById(R.id.lab_three);
            labFour = (TextView) itemView.findViewById(R.id.lab_four);
            sendMoneyNum = (TextView) itemView.findViewById(R.id.send_money_num);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.all_rela);
            viewList = new ArrayList<>();
            viewList.add(labTwo);
            viewList.add(labThree);
            viewList.add(labFour);
        }

        public void initData(RecruitListResBean.DataBean.RecruitInfosBean infosBean) {
            // A null item leaves the holder's views exactly as the previous bind left them.
            if (infosBean != null) {
                this.infosBean = infosBean;
                companyName.setText(infosBean.getRecruitName());
                labOne.setText(infosBean.getSalaryInfo().getRecruitSalary());

                setTitleTextSize(infosBean);
                // Runs after the plain name has been set above and replaces it with a highlighted
                // copy only when the name contains searchIndex.
                hightLightShowCompanyName(infosBean);
                controlTagLag(infosBean);
                controlSubsidyIsShow(infosBean);
                controlWeekPayJob(infosBean);
                addClickListener(infosBean);
            }
        }

        private void addClickListener(RecruitListResBean.DataBean.RecruitInfosBean infosBean) {
            // The lambda captures this bind's item, and each bind replaces the previous listener,
            // so a recycled row opens the job it currently shows. The company name is passed
            // through DataTransferHelper, while the id travels as the RecruitId extra.
            relativeLayout.setOnClickListener(view -> {
                Intent intent = new Intent(activity, JobDetailActivity.class);
                intent.putExtra("RecruitId", infosBean.getRecruitID());
                DataTransferHelper.setCommpanyName(infosBean.getRecruitName());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
            });
        }

        private void controlWeekPayJob(RecruitListResBean.DataBean.RecruitInfosBean infosBean) {
            if (seeWeek) {
                // With seeWeek set, the week_job_value text is coloured inside the week_job string
                // by highLightTool; otherwise the plain string is shown.
                isWeekJob.setText(highLightTool(activity.getString(R.string.week_job),
                        activity.getString(R.string.week_job_value)));
            } else {
                isWeekJob.setText(activity.getString(R.string.week_job));
            }
        }

        private void controlSubsidyIsShow(RecruitListResBean.DataBean.RecruitInfosBean infosBean) {
            // Both branches set visibility because holders are recycled: a row with a
            // sendMoneyTest of 0 or less must hide a subsidy line that an earlier item left
            // visible.
            if (infosBean.sendMoneyTest > 0) {
                sendMoneyNum.setVisibility(View.VISIBLE);
                // The value is shown in yuan with up to two decimals before the 元 suffix.
                sendMoneyNum.setText(activity.getString(R.string.send_money_num, StringUtils.yuan(infosBean.sendMoneyTest) + "元"));
            } else {
                sendMoneyNum.setVisibility(View.GONE);
            }
        }

        private void setTitleTextSize(RecruitListResBean.DataBean.RecruitInfosBean infosBean) {
            // Pay type 1 gets a smaller title sooner. A 15-character name gives 11 with pay type 1
            // and 13 otherwise. A 12-character name gives 13 with pay type 1 and the default 16
            // otherwise.
            if (infosBean.getRecruitName().length() > 13 && infosBean.getPayType() == 1) {
                setTitleTextSize(11);
            } else if (infosBean.getRecruitName().length() > 10 && infosBean.getPayType() == 1) {
                setTitleTextSize(13);
            } else if (infosBean.getRecruitName().length() > 13) {
                setTitleTextSize(13);
            } else {
                setTitleTextSize(16);//默认16
            }
        }

        private void controlTagLag(RecruitListResBean.DataBean.RecruitInfosBean infosBean) {
            if (infosBean.getRecruitTags().size() > 0) {
                for (int i = 0; i < viewList.size(); i++) {
                    // Tag i fills slot i only if its description contains searchIndex, so hidden
                    // tags leave gaps and tags past the third are never shown. For tags AB, CD and
                    // AE with the search A, labTwo shows AB, labThree is gone and labFour shows
                    // AE. An empty searchIndex matches every tag.
                    if (i < infosBean.getRecruitTags().size() && infosBean.getRecruitTags().get(i).getDescription().contains(searchIndex)) {
                            viewList.get(i).setVisibility(View.VISIBLE);
                            viewList.get(i).setText(infosBean.getRecruitTags().get(i).getDescription());
                    } else {
                        viewList.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                for (TextView view : viewList) {
                    view.setVisibility(View.GONE);
                }
            }
        }

        private void hightLightShowCompanyName(RecruitListResBean.DataBean.RecruitInfosBean infosBean) {
            if (infosBean.getRecruitName().contains(searchIndex)) {
                companyName.setText(highLightTool(infosBean.getRecruitName(), searchIndex));
            }
        }

        private SpannableStringBuilder highLightTool(String allStr, String searchStr) {
            // Only the first occurrence is coloured: for ABCD and BC the index is 1, and the red
            // span covers positions 1 to 3. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted later at
            // the span's end take the colour as well.
            int index = allStr.indexOf(searchStr);
            SpannableStringBuilder style = new SpannableStringBuilder(allStr);
            style.setSpan(new ForegroundColorSpan(Color.RED), index, index + searchStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            return style;
        }

        private void setTitleTextSize(int size) {
            // The weekly-pay label is resized together with the title, so both keep the same size
            // on the row.
            isWeekJob.setTextSize(size);
            companyName.setTextSize(size);
        }
    }
}
