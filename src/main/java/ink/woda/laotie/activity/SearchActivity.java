/*
 * Provides a job search screen that filters an in-memory map of recruit entries by keyword, by a
 * set of chosen area codes and by a weekly-pay switch, then lists the matches with an optional
 * descending sort by sendMoneyTest. A search from the keyboard, the search button or a history
 * label runs startrSearch, which hides the keyboard, appends the query to a preference string,
 * rebuilds the result lists in searchData and switches between the result panel and the empty
 * view. The filter panel only edits shared state (chosenAreaCode, seeWeek); results change when
 * confirm re-runs searchData with the current searchStr. Each keyword search is reported through
 * WoDaSdk with a has-result flag; confirm re-runs report too, and sort toggles do not.
 */
package ink.woda.laotie.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ink.woda.laotie.R;
import ink.woda.laotie.adapter.AdapterForSearch;
import ink.woda.laotie.bean.RecruitListResBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.listener.LabClickCallBackListener;
import ink.woda.laotie.utils.AppDataInstance;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.SearchLabUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener ,LabClickCallBackListener {
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text_go_search)
    TextView textGoSerch;
    @BindView(R.id.linear_for_history)
    LinearLayout linearForHistory;
    @BindView(R.id.lab_icon)
    TextView labIcon;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.linear_for_lab)
    LinearLayout linearForLab;
    @BindView(R.id.company_icon)
    TextView companyIcon;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.linear_for_company)
    LinearLayout linearForCompany;
    @BindView(R.id.clear_history)
    ImageView clearHistory;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.clear_search_content)
    ImageView clearSearchContent;
    @BindView(R.id.title_sift)
    TextView titleSift;
    @BindView(R.id.icon_sift)
    ImageView iconSift;
    @BindView(R.id.linear_sift)
    LinearLayout linearSift;
    @BindView(R.id.just_see_week_money)
    TextView justSeeWeekMoney;
    @BindView(R.id.high_to_low)
    TextView highToLow;
    @BindView(R.id.sift_data)
    LinearLayout siftData;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.black_rela)
    View blackRela;
    @BindView(R.id.rela_search)
    RelativeLayout relaSearch;
    @BindView(R.id.search_rela)
    RelativeLayout searchRela;
    @BindView(R.id.show_if_empty)
    LinearLayout showIfEmpty;
    @BindView(R.id.area_one)
    TextView areaOne;
    @BindView(R.id.area_two)
    TextView areaTwo;
    @BindView(R.id.area_three)
    TextView areaThree;
    @BindView(R.id.area_four)
    TextView areaFour;
    @BindView(R.id.area_five)
    TextView areaFive;
    @BindView(R.id.area_six)
    TextView areaSix;
    @BindView(R.id.chose_area)
    RelativeLayout choseArea;
    /**
     * Current query; an empty or blank box is replaced by SEE_ALL_DATA before a keyboard or button
     * search, while confirm uses whatever afterTextChanged last stored.
     */
    private String searchStr = "";
    private List<TextView> tvList;
    /**
     * Area codes indexed in step with tvList, so the button at index i toggles code[i]; both must
     * keep six entries in the same order.
     */
    private String[] code = new String[]{"310000", "320583", "320509", "320400", "320200", "320500"};
    /**
     * Area codes currently selected; an empty list means no area filter at all.
     */
    private List<String> chosenAreaCode;
    private AdapterForSearch adapterForSearch;
    /**
     * When true, searchData drops every entry whose pay type is 0, and the adapter is rebuilt with
     * this flag.
     */
    private boolean seeWeek = false;
    /**
     * Whether the high-to-low sort is on; read by searchData through sortSearchResultifNeed, so
     * new searches keep the chosen order.
     */
    private boolean isNeedSort = false;
    private Set<String> searchKeySet;
    /**
     * Filtered matches in map key order, never sorted; its size alone decides between the list and
     * the empty view.
     */
    private List<RecruitListResBean.DataBean.RecruitInfosBean> searchResult;


    /**
     * Copy of searchResult that may be sorted; this is the list handed to the adapter.
     */
    private List<RecruitListResBean.DataBean.RecruitInfosBean> searchResultSort;
    /**
     * Sentinel query meaning "match every key", compared by value against the box text.
     */
    private final String SEE_ALL_DATA="forAutoSeeAllData";
    private SearchLabUtil searchLabUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        //初始化数据
        AppDataInstance.getAppDataInstance().getRecruitInfos();

        // Must run before initRecycleView, which passes searchResultSort to the adapter and would
        // otherwise get null.
        initToolData();
        initRecycleView();
        searchLabUtil = new SearchLabUtil(this,this);
        //添加监听
        addListener();
    }



    private void initRecycleView() {
        LinearLayoutManager todayManger = new LinearLayoutManager(this);
        todayManger.setOrientation(LinearLayoutManager.VERTICAL);
        searchList.setLayoutManager(todayManger);
        // Starts with an empty list and empty query; showListIfHasData later replaces this adapter
        // with a new one on each non-empty search.
        adapterForSearch = new AdapterForSearch(this,searchResultSort,searchStr,seeWeek);
        searchList.setAdapter(adapterForSearch);
    }

    private void startToSearch() {
        searchStr = searchEdit.getText().toString().trim();
        // A blank box or the literal sentinel both become a show-all search.
        if (searchStr.equals("")||searchStr.equals(SEE_ALL_DATA)){
            searchStr = SEE_ALL_DATA;
            startrSearch(searchStr);
            return;
        }
        searchStr =  searchEdit.getText().toString().trim();
        startrSearch(searchStr);
    }

    private void initToolData() {
    searchResult = new ArrayList<>();
    searchResultSort = new ArrayList<>();
    chosenAreaCode = new ArrayList<>();

    searchKeySet = AppDataInstance.getAppDataInstance().getSearchJobData().keySet();
    tvList = new ArrayList<>();
    tvList.add(areaOne);
    tvList.add(areaTwo);
    tvList.add(areaThree);
    tvList.add(areaFour);
    tvList.add(areaFive);
    tvList.add(areaSix);
    }


    private void startrSearch(String searchStr) {
        //开始搜索 关闭软键盘
        InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);


        //存入PrefFerrence
        saveSaerchItemToLocal(searchStr);

        //数据处理
        searchData(searchStr);
        //搜索为空后处理界面
        showListOrHide(searchStr);
    }

    private void saveSaerchItemToLocal(String searchStr) {
        // Appends "---" and the query to the stored string, so "" then "abc" then "def" gives
        // "---abc---def"; the leading separator appears on the first save, and repeats and the
        // sentinel are stored too.
        String data = PreferenceUtils.getString("save_search_data","") + "---";
        data = data +searchStr;
        PreferenceUtils.setString("save_search_data", data);
    }

    private void addListener() {
        back.setOnClickListener(this);
        clearSearchContent.setOnClickListener(this);
        confirm.setOnClickListener(this);
        reset.setOnClickListener(this);
        linearSift.setOnClickListener(this);
        justSeeWeekMoney.setOnClickListener(this);
        areaOne.setOnClickListener(this);
        areaTwo.setOnClickListener(this);
        areaThree.setOnClickListener(this);
        areaFour.setOnClickListener(this);
        areaFive.setOnClickListener(this);
        areaSix.setOnClickListener(this);
        highToLow.setOnClickListener(this);
        clearHistory.setOnClickListener(this);
        blackRela.setOnClickListener(this);
        textGoSerch.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps searchStr in step with the box so confirm filters the current text. The
                // caret goes to the end of the full text, whitespace included.
                searchStr = searchEdit.getText().toString().trim();
                clearSearchContent.setVisibility(View.VISIBLE);
                // The clear icon is shown on every change, even when the text becomes empty.
                searchEdit.setSelection(s.length());
            }
        });
        // Any editor action, whatever its actionId or key event, starts a search, and returning
        // true consumes it.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                startToSearch();
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                backMethod();
                break;
            case R.id.text_go_search:
                if (textGoSerch.getText().toString().equals(getString(R.string.search))){
                    searchStr = SEE_ALL_DATA;
                }else if(textGoSerch.getText().toString().equals(getString(R.string.search))
                        &&searchEdit.getText().toString().trim().equals("")){
                    searchStr = SEE_ALL_DATA;
                }
                startToSearch();
                break;
            case R.id.clear_search_content:
                searchEdit.setText("");
                showIfEmpty.setVisibility(View.GONE);
                break;
            case R.id.just_see_week_money:
                // The colour reflects the old value before the toggle, so a press while off paints
                // the button blue and then turns seeWeek on.
                if (seeWeek) {
                    justSeeWeekMoney.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
                    justSeeWeekMoney.setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
                } else {
                    justSeeWeekMoney.setTextColor(getResources().getColor(R.color.broker_help_blue_30));
                    justSeeWeekMoney.setBackgroundResource(R.drawable.rect_round_line_15dp_blue);
                }
                seeWeek = seeWeek ? false : true;
                // Only the filter header colour changes here; results are recomputed on confirm.
                controlUI();
                break;
            case R.id.area_one:
                setAreaControl(0);
                break;
            case R.id.area_two:
                setAreaControl(1);
                break;
            case R.id.area_three:
                setAreaControl(2);
                break;
            case R.id.area_four:
                setAreaControl(3);
                break;
            case R.id.area_five:
                setAreaControl(4);
                break;
            case R.id.area_six:
                setAreaControl(5);
                break;
            case R.id.reset:
                resetChosen();
                break;
            case R.id.confirm:
                // An empty searchStr here matches every key, since key.contains("") is true, but
                // it is reported to the SDK as an empty string rather than the sentinel.
                choseArea.setVisibility(View.GONE);
                searchData(searchStr);
                adapterForSearch.setSearchIndex(searchStr);
                showListOrHide(searchStr);
                break;
            case R.id.black_rela:
                // Tapping the dimmed backdrop applies the filters exactly as confirm does.
                confirm.performClick();
                break;
            case R.id.linear_sift:
                choseArea.setVisibility(View.VISIBLE);
                break;
            case R.id.high_to_low:
                // Rebuilds from the unsorted searchResult so turning the sort off restores the
                // original key order.
                searchResultSort.clear();
                searchResultSort.addAll(searchResult);
                if (isNeedSort){
                    highToLow.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
                } else {
                    highToLow.setTextColor(getResources().getColor(R.color.broker_help_blue_30));
                    // Descending by sendMoneyTest: 300, 500, 400 becomes 500, 400, 300;
                    // Collections.sort is stable, so equal amounts keep their key order.
                    Collections.sort(searchResultSort, (o1, o2) -> {
                        //改降序 从高到低
                        Integer a = o1.sendMoneyTest;
                        Integer b = o2.sendMoneyTest;
                        return b.compareTo(a);
                    });
                }
                isNeedSort = isNeedSort?false:true;
                // Uses the overload without a query, so sorting does not send another search
                // report.
                showListOrHide();
                break;
            case R.id.clear_history:
                searchLabUtil.clearHistory();
                break;
        }
    }

    private void backMethod() {
        //搜索框在搜索界面
        if (searchRela.getVisibility() == View.VISIBLE){
            //关闭搜索界面 返回主界面
            closeSearchRelaWhenBack();
        } else {
            //关闭Activity
            finish();
            // Applies a custom exit animation in place of the default one.
            overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
        }
    }

    private void closeSearchRelaWhenBack() {
        searchRela.setVisibility(View.GONE);
        choseArea.setVisibility(View.GONE);
        siftData.setVisibility(View.GONE);
        showIfEmpty.setVisibility(View.GONE);
        // Lets the label list pick up history saved by searches made while the panel was open.
        searchLabUtil.refreshUI();//刷新下标签列表
    }


    private void hideViewWhenSearchEmpty() {
        showIfEmpty.setVisibility(View.VISIBLE);
        //判断是否展示选则筛选
        if (isNeedSort||seeWeek||chosenAreaCode.size()>0){
            siftData.setVisibility(View.VISIBLE);
        }
        searchRela.setVisibility(View.GONE);
        choseArea.setVisibility(View.GONE);
    }

    private void showViewWhenSearchHasData() {
        searchRela.setVisibility(View.VISIBLE);
        siftData.setVisibility(View.VISIBLE);
        choseArea.setVisibility(View.GONE);
        showIfEmpty.setVisibility(View.GONE);
    }

    private void showListOrHide(String searchStr) {
        // Report code 1 means no results and 0 means results were found; the SDK response is
        // ignored.
        if (searchResult.size() == 0) {
            //搜索结果为空
            hideViewWhenSearchEmpty();
            //上报搜索结果 无
            reportSearchResult(searchStr,1);
        } else {
            //搜索结果不为空
            showListIfHasData();
            //上报搜索结果 有
            reportSearchResult(searchStr,0);
        }
    }

    private void reportSearchResult(String searchStr,int hasResult) {
        WoDaSdk.getInstance().reportSearchInfo(searchStr, hasResult, new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {

            }
        });
    }

    /**
     * 排序之后更新数据的情况
     */
    private void showListOrHide() {
        if (searchResult.size() == 0) {
            //搜索结果为空
            hideViewWhenSearchEmpty();
        } else {
            //搜索结果不为空
            showListIfHasData();
        }
    }

    private void showListIfHasData() {
        showViewWhenSearchHasData();
        // A new adapter is built each time so it receives the current query and seeWeek value
        // along with the list.
        adapterForSearch = new AdapterForSearch(this, searchResultSort, searchStr, seeWeek);
        searchList.setAdapter(adapterForSearch);
        showIfEmpty.setVisibility(View.GONE);
    }

    private void setSiftUI(int color, int drawable) {
        titleSift.setTextColor(color);
        iconSift.setImageResource(drawable);
    }

    private void searchData(String s) {
        // Both lists are cleared first; searchResultSort is refilled from searchResult after the
        // loop.
        searchResultSort.clear();
        searchResult.clear();
        for (String key : searchKeySet){
            // Matching is on map keys, not on entry fields; an entry is skipped if its key lacks
            // the query (unless the query is the sentinel) or if weekly pay is required and its
            // pay type is 0.
            if ((!key.contains(s)&&!s.equals("forAutoSeeAllData"))||(seeWeek&&AppDataInstance.getAppDataInstance().getSearchJobData().get(key).getPayType()==0)){
                //不包含搜索字段则跳出本次循环
                continue;
            } else{
                // With areas chosen, only entries whose enterprise area code is in the selection
                // are kept; entries with a missing enterprise info are dropped. With codes
                // {code[0]} and seeWeek on, a pay-type-0 entry is already skipped above, while one
                // with another pay type and area code equal to code[0] is added.
                if (chosenAreaCode.size() != 0 && AppDataInstance.getAppDataInstance().getSearchJobData()!= null && AppDataInstance.getAppDataInstance().getSearchJobData().get(key) != null
                        && AppDataInstance.getAppDataInstance().getSearchJobData().get(key).getEnterpriseInfo() != null
                        && chosenAreaCode.contains(AppDataInstance.getAppDataInstance().getSearchJobData().get(key).getEnterpriseInfo().getAreaCode())) {
                    searchResult.add(AppDataInstance.getAppDataInstance().getSearchJobData().get(key));
                    continue;
                } else if(chosenAreaCode.size() == 0){
                    searchResult.add(AppDataInstance.getAppDataInstance().getSearchJobData().get(key));
                }
            }
        }

        //排序
        //数据复制到另外一个List
        searchResultSort.addAll(searchResult);

        // Applies the sort only when isNeedSort is on, leaving searchResult in key order.
        sortSearchResultifNeed();
    }

    private void sortSearchResultifNeed() {
        if (isNeedSort){
            Collections.sort(searchResultSort, (o1, o2) -> {
                //改降序 从高到低
                Integer a = o1.sendMoneyTest;
                Integer b = o2.sendMoneyTest;
                return b.compareTo(a);
            });
        }
    }

    private boolean judgeAreaCodeIsChosen(String code) {
        return chosenAreaCode.contains(code);
    }

    private void setAreaControl(int i) {
        // Toggles membership: a chosen code is removed and greyed, an unchosen one is added and
        // shown in blue; remove takes the String, so it removes by value, not by index.
        if (judgeAreaCodeIsChosen(code[i])) {
            tvList.get(i).setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
            tvList.get(i).setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
            chosenAreaCode.remove(code[i]);
        } else {
            tvList.get(i).setTextColor(getResources().getColor(R.color.broker_help_blue_30));
            tvList.get(i).setBackgroundResource(R.drawable.rect_round_line_15dp_blue);
            chosenAreaCode.add(code[i]);
        }
        controlUI();
    }

    private void controlUI() {
        // The header turns blue when at least one area is chosen or weekly pay is on, and grey
        // only when neither applies.
        if (chosenAreaCode.size() == 0 && !seeWeek) {
            //UI变回原来的样子
            setSiftUI(getResources().getColor(R.color.light_gray_text_color_143), R.mipmap.icon_sizer);
        } else if (chosenAreaCode.size() > 0 || seeWeek) {
            //UI变成了蓝色的
            setSiftUI(getResources().getColor(R.color.broker_help_blue_30), R.mipmap.icon_sizer_blue);
        }
    }

    /**
     * Restyles the buttons and clears the areas and the weekly-pay choice without searching; results
     * change only on confirm.
     */
    private void resetChosen() {
        // Every area button is greyed; isNeedSort and the sort button colour are not touched here.
        for (TextView tv : tvList) {
            tv.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
            tv.setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
        }
        chosenAreaCode.clear();
        seeWeek = false;
        justSeeWeekMoney.setTextColor(getResources().getColor(R.color.deep_gray_text_color_77));
        justSeeWeekMoney.setBackgroundResource(R.drawable.rect_round_line_15dp_gery);
        setSiftUI(getResources().getColor(R.color.light_gray_text_color_143), R.mipmap.icon_sizer);
    }

    @Override
    public void callBack(String keyWork) {
        // Setting the box text also fires afterTextChanged, which stores the trimmed text in
        // searchStr, while the search itself runs on the keyword exactly as received.
        searchStr = keyWork;
        searchEdit.setText(keyWork);
        startrSearch(keyWork);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            // The hardware back key follows the same two-step route as the back icon and is always
            // consumed.
            case KeyEvent.KEYCODE_BACK:
                backMethod();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
