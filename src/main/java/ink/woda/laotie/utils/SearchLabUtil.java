/*
 * Builds three blocks of clickable search tags in the host activity and wraps each block into at
 * most three rows that fit the screen width. The blocks are ranked labels and famous companies
 * fetched through WoDaSdk, plus past searches read from preferences. The constructor first finds
 * the three containers. initData then resets the lists, starts both requests, loads history
 * synchronously and lays out every block at once. Each request callback appends to its own list,
 * and once both have succeeded the blocks are laid out again; tapping a tag passes its text to the
 * LabClickCallBackListener.
 */
package ink.woda.laotie.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.GetFamousEntRankResBean;
import ink.woda.laotie.bean.GetLabelRankResBean;
import ink.woda.laotie.bean.SearchLabsBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.listener.LabClickCallBackListener;

import java.util.ArrayList;
import java.util.List;

public class SearchLabUtil {
    private Activity activity;
    /**
     * Screen width in pixels, read in initData and used as the base of each row's width budget.
     */
    private int screenWidth;
    private LabClickCallBackListener labClickCallBackListener;
    private List<SearchLabsBean> strListsForLab;
    private LinearLayout labelLinearLayout;
    private LinearLayout historyLinearLayout;
    private LinearLayout famousLinearLayout;
    /**
     * Marker entry in the saved history string that is never shown as a tag.
     */
    private final String SEE_ALL_DATA = "forAutoSeeAllData";
    private List<SearchLabsBean> strListsForCompany;
    private List<SearchLabsBean> strListsForHistory;

    /**
     * Set by the label and company callbacks; the blocks are laid out again only when both are
     * true.
     */
    private Boolean hasBuildLadDataLab = false;
    private Boolean hasBuildLadDataCompany = false;


    /**
     * Views are looked up before data is loaded because initData lays tags into them, so the
     * activity's content view must already contain the three container ids.
     */
    public SearchLabUtil(Activity activity, LabClickCallBackListener labClickCallBackListener) {
        this.activity = activity;
        this.labClickCallBackListener = labClickCallBackListener;
        initView();
        initData();
    }

    public void refreshUI() {
        initData();

    }

    /**
     * Lays out all three blocks from their current lists; a block whose list is still empty keeps
     * the views it already shows.
     */
    public void setStrLists() {
        putTagIntoLinear(strListsForLab, labelLinearLayout);
        putTagIntoLinear(strListsForCompany, famousLinearLayout);
        putTagIntoLinear(strListsForHistory, historyLinearLayout);
    }

    /**
     * Replaces the lists with fresh empty ones, so tags from an earlier load are dropped before
     * the requests refill them.
     */
    private void initData() {
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        strListsForLab = new ArrayList<>();
        strListsForCompany = new ArrayList<>();
        strListsForHistory = new ArrayList<>();
        buildLadDataLab();
        buildLadDataCompany();
        buildLadDataHistory();
        // History is filled by now, while the two fetched lists grow only when their callbacks
        // run, and those callbacks lay out again.
        setStrLists();
    }

    private void initView() {
        /**标签**/
        labelLinearLayout = (LinearLayout) activity.findViewById(R.id.linear_for_lab);
        /**名企**/
        famousLinearLayout = (LinearLayout) activity.findViewById(R.id.linear_for_company);
        /**历史**/
        historyLinearLayout = (LinearLayout) activity.findViewById(R.id.linear_for_history);
    }

    /**
     * 添加数据
     */
    public void putTagIntoLinear(final List<SearchLabsBean> strLists, LinearLayout rootLinearLayout) {
        // Returning before removeAllViews means an empty list leaves the block's previous tags on
        // screen.
        if (strLists.size() == 0) {
            return;
        }
        rootLinearLayout.removeAllViews();
        LinearLayout linearLayout = initLinear();
        // Width budget for one row: the screen width less 65dp converted to pixels.
        int emptyLinear = screenWidth - DensityUtil.dip2px(activity, 65);
        int lineWidth = 0;
        // Each tag is charged the 16dp width of the spacer added after it.
        int emptyWidthLength = DensityUtil.dip2px(activity, 16);
        int lineNum = 1;
        for (SearchLabsBean str : strLists) {

            if (lineNum > 3) {    //控制标签3行
                break;
            }
            TextView textView = buildTextView(str.getLabContent());
            TextView tvEmpty = buildEmptyTextView();
            int length = getViewWidth(textView);
            // A tag joins the row only if it and its spacer fit strictly inside the budget; with a
            // 900px budget and a 48px spacer, tags of 300, 350 and 250px give 348 and 746, then
            // 746 + 298 = 1044 overflows and the third tag opens a new row.
            if (lineWidth + length + emptyWidthLength < emptyLinear) {
                linearLayout.addView(textView);
                linearLayout.addView(tvEmpty);
                lineWidth += (length + emptyWidthLength);
            } else {
                // A fourth row is never started, so the tag that would open it and every later tag
                // are dropped.
                if ((lineNum + 1) == 4) {
                    break;
                }
                // Closes the current row and adds an 8dp gap view before the next row begins.
                rootLinearLayout.addView(linearLayout);
                rootLinearLayout.addView(buildEmptyTextViewV());
                linearLayout = initLinear();
                linearLayout.addView(textView);
                linearLayout.addView(tvEmpty);
                lineNum += 1;
                // The new row starts already charged with the tag that overflowed the previous
                // one.
                lineWidth = length + emptyWidthLength;
            }
        }
        // The last row, full or not, is added after the loop, including when the loop ended by a
        // break.
        rootLinearLayout.addView(linearLayout);
    }

    /**
     * 测量控件宽度
     */
    private int getViewWidth(View view) {
        // UNSPECIFIED lets the tag take its natural width; it is not attached to any parent yet,
        // so it must be measured by hand for the row fitting to work.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }


    /**
     * 创建文字view
     */
    private TextView buildTextView(final String content) {
        // Padding is part of the measured width, so changing these values changes how many tags
        // fit in a row.
        int dpTopAndBottom = DensityUtil.dip2px(activity, 8);
        int dpLeftAndRight = DensityUtil.dip2px(activity, 12);
        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextColor(activity.getResources().getColor(R.color.default_text_color_51));
        text.setBackgroundResource(R.drawable.round_corner_gery_14dp);
        text.setGravity(Gravity.CENTER);
        text.setPadding(dpLeftAndRight, dpTopAndBottom, dpLeftAndRight, dpTopAndBottom);
        text.setTextSize(12.0f);
        text.setSingleLine();
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the tag's text, not its bean.
                labClickCallBackListener.callBack(content);
            }
        });
        return text;
    }

    /**
     * 创建Linear
     */
    private LinearLayout initLinear() {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * 创建空白的view
     */
    private TextView buildEmptyTextView() {
        TextView text = new TextView(activity);
        // Must stay equal to emptyWidthLength in putTagIntoLinear, which charges every tag this
        // width.
        text.setWidth(DensityUtil.dip2px(activity, 16));
        return text;
    }

    /**
     * 创建空白的view用作换行
     */
    private TextView buildEmptyTextViewV() {
        TextView text = new TextView(activity);
        text.setHeight(DensityUtil.dip2px(activity, 8));
        return text;
    }

    public void buildLadDataLab() {
        // Only a result code of 0 with a non-null response is used; any other response is ignored
        // and the label block is not laid out again.
        WoDaSdk.getInstance().getLabelRank(0, 20, new WDSDKCallback() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Object response) {
                if (resultCode == 0 && response != null) {
                    GetLabelRankResBean getLabelRankResBean = (GetLabelRankResBean) response;
                    if (getLabelRankResBean != null && getLabelRankResBean.getLabelNameList() != null) {
                        for (int i = 0; i < getLabelRankResBean.getLabelNameList().size(); i++) {
                            SearchLabsBean bean = new SearchLabsBean("1", getLabelRankResBean.getLabelNameList().get(i));
                            strListsForLab.add(bean);
                        }
                        hasBuildLadDataLab = true;

                        // Whichever of the two callbacks succeeds second triggers the layout; the
                        // first one only stores its data.
                        if (hasBuildLadDataLab && hasBuildLadDataCompany) {
                            setStrLists();
                        }
                    }
                }
            }
        });

    }

    public void buildLadDataCompany() {
       WoDaSdk.getInstance().getFamousEntRank(0, 20, new WDSDKCallback() {
            @Override
            public void onResponse(int resultCode, String resultDesc, Object response) {
                if (resultCode == 0 && response != null) {
                    GetFamousEntRankResBean getFamousEntRankResBean = (GetFamousEntRankResBean) response;
                    if (getFamousEntRankResBean != null && getFamousEntRankResBean.getShortNameList() != null) {
                        for (int i = 0; i < getFamousEntRankResBean.getShortNameList().size(); i++) {
                            SearchLabsBean bean = new SearchLabsBean("1", getFamousEntRankResBean.getShortNameList().get(i));
                            strListsForCompany.add(bean);
                        }

                        hasBuildLadDataCompany = true;
                        // Same check as in buildLadDataLab, so the order in which the two
                        // responses arrive does not matter.
                        if (hasBuildLadDataLab && hasBuildLadDataCompany) {
                            setStrLists();
                        }
                    }
                }
            }
        });

    }

    /**
     * 获取历史搜索记录
     */
    public void buildLadDataHistory() {
        // Saved searches are one string joined by "---"; an absent value gives the empty default,
        // which splits into a single empty piece that is then skipped.
        String strSave = PreferenceUtils.getString("save_search_data", "");
        String[] str = strSave.split("---");
        List<String> strs = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            // Duplicates, empty pieces and the SEE_ALL_DATA marker are skipped and first
            // occurrences keep their order: "a---b---a------forAutoSeeAllData" yields tags a and
            // b.
            if (!strs.contains(str[i]) && !str[i].equals("") && !str[i].equals(SEE_ALL_DATA)) {
                strs.add(str[i]);
                SearchLabsBean bean = new SearchLabsBean("1", str[i]);
                strListsForHistory.add(bean);
            }
        }
    }

    /**
     * 清除历史搜索记录
     */
    public void clearHistory() {
        // Only the views and the stored string are cleared; strListsForHistory keeps its entries
        // until initData replaces it.
        historyLinearLayout.removeAllViews();
        PreferenceUtils.setString("save_search_data", "");
    }

}
