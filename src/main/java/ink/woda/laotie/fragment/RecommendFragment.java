/*
 * Shows the signed-in user's recommendation list, which can be filtered by status or searched by
 * name or phone, with a pull-up drawer that holds a ranking list. requestRecommend and the
 * pull-to-refresh listener fetch data through WoDaSdk, and each list response goes to updateList.
 * updateList rebuilds myRecommendModels as the master list and copies it into siftModels, which is
 * the list the adapter shows. The filter and search handlers only rebuild siftModels from
 * myRecommendModels and notify the adapter. Views, adapters and the progress dialog are assigned
 * in initData, and onResume, requestRecommend and updateList all rely on them.
 */
package ink.woda.laotie.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.adapter.LastMonthAdapter;
import ink.woda.laotie.adapter.MyRecommendAdapter;
import ink.woda.laotie.bean.LastMonthModle;
import ink.woda.laotie.bean.MyRecommendModel;
import ink.woda.laotie.bean.RankingListBean;
import ink.woda.laotie.bean.RecommendListBean;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.event.RequestSubsidyBus;
import ink.woda.laotie.utils.IsConnect;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.utils.StringUtils;
import ink.woda.laotie.view.ClassicsHeader;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.PullUpDragLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 推荐报备列表管理
 */

public class RecommendFragment extends BaseFragment {

    /**
     * Bound by ButterKnife rather than looked up in initData, so that binding has to be in place
     * before initData sets this view's layout manager and adapter.
     */
    @BindView(R.id.recycler_recommend_last_month)
    RecyclerView recyclerRecommendLastMonth;
    /**
     * Bound by ButterKnife and then assigned again with findViewById in initData; both refer to
     * the same view id.
     */
    @BindView(R.id.rl_go_on_recommend)
    RelativeLayout rlGoOnRecommend;
    /**
     * Shows siftModels through myRecommendAdapter and is hidden whenever the no-data or no-network
     * state is shown.
     */
    RecyclerView recyclerMyRecommend;
    //无数据界面
    LinearLayout llNoData;

    /**
     * Holds the latest list response from either the pull-to-refresh path or requestRecommend, and
     * is passed straight to updateList.
     */
    private RecommendListBean body;
    private LinearLayout llNotNet;
    private SmartRefreshLayout srl3q;
    private LinearLayout rgSe;
    private RelativeLayout rlStartSearch;
    private EditText edRecommendSearch;
    private TextView tvSearchCancel;

    private PullUpDragLayout dragList;

    /**
     * 打开搜索
     */
    private LinearLayout rbShowSearch;
    /**
     * 打开我的推荐筛选
     */
    private LinearLayout rbShowSelected;
    /**
     * //我的推荐筛选
     */
    private LinearLayout llSelectedSearch;

    /**
     * Backing list for lastMonthAdapter. requestRecommend clears it before each request, and only
     * the ranking callback fills it again, one LastMonthModle per ranking row.
     */
    ArrayList<LastMonthModle> lastMonthModules = new ArrayList<>();
    private MyRecommendAdapter myRecommendAdapter;

    private LastMonthAdapter lastMonthAdapter;
    //刷新按钮
    private Button btnRefreshNet;
    private RelativeLayout rlNoWorked;
    private TextView functionNameWorked;
    private TextView functionNameNoWord;
    private TextView functionNameAll;
    private ImageView selectFunctionIcon;
    private TextView selectFunctionFlag;
    private ImageView ivItemAll;
    private ImageView ivItemUnwork;
    private ImageView ivItemWorked;
    private RelativeLayout searchAndAll;

    /**
     * Master list of rows from the last non-empty response, with status 3 excluded. Only
     * updateList rebuilds it, and every filter and search starts from it.
     */
    ArrayList<MyRecommendModel> myRecommendModels = new ArrayList<>();

    /**
     * Visible subset handed to MyRecommendAdapter. Each handler changes this same instance with
     * clear and addAll and then notifies the adapter, and never assigns a new list to the field.
     */
    ArrayList<MyRecommendModel> siftModels = new ArrayList<>();
    private boolean flag = true;
    private ProgressDialog progressDialog;
    /**
     * Defers the rotation of the drawer arrow to a message on the looper of the thread that builds
     * the fragment. It holds the fragment through a WeakReference, so a queued message does not
     * keep a discarded fragment alive.
     */
    private static class RecommendHandler extends Handler{
        private WeakReference<RecommendFragment> reference;

        RecommendHandler(RecommendFragment recommendFragment){
            reference = new WeakReference<>(recommendFragment);
        }
        @Override
        public void handleMessage(Message msg) {
            // Returns null once the fragment has been collected, in which case the message is
            // dropped without animating.
            RecommendFragment recommendFragment = reference.get();
            if (recommendFragment != null) {
                recommendFragment.startAnimation();
            }
        }
    }
    /**
     * Receives the empty messages posted by the drawer's open and close callbacks in initData.
     */
    RecommendHandler recommendHandler = new RecommendHandler(this);

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recommend;
    }

    /**
     * 打开或关闭
     */
    private boolean isOpen;
    /**
     * Target height for animateOpen and animateClose. It is read once in initData from
     * llSelectedSearch.getHeight() and is not updated afterwards.
     */
    private int height;
    private ImageView upIcon;
    private RotateAnimation animation;
    private RelativeLayout lastRank;
    private RelativeLayout rlRecommendSelectAll;
    private RelativeLayout rlRecommendSelectNowork;
    private RelativeLayout rlRecommendSelectWorked;
    /**
     * Kept so onDestroyView can stop RequestSubsidyBus events from triggering reloads after the
     * view is gone.
     */
    private Subscription rxSbscription;
    /**
     * isNew, index and pageSize are passed to getMyRecommends on every request. Only
     * pull-to-refresh assigns isNew and index, and it sets them back to true and 0. Every request
     * therefore asks for index 0 with a page size of 500.
     */
    private boolean isNew = true;
    private int index = 0;
    private int pageSize = 500;


    /**
     * Unsubscribes after the superclass has torn down the view, so a later bus event cannot call
     * requestRecommend against views from this destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(rxSbscription != null && !rxSbscription.isUnsubscribed()){
            rxSbscription.unsubscribe();
        }
    }

    /**
     * Picks the rotation direction from isOpen. Opening turns upIcon from 180° back to 0°, and
     * closing turns it from 0° to 180°, pivoting on the icon's centre. setFillAfter keeps the end
     * angle, so the arrow stays flipped until the next toggle.
     */
    private void startAnimation() {
        if (isOpen) {
            animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.REVERSE);//设置动画的重复模式
        animation.setFillAfter(true);
        upIcon.startAnimation(animation);//开始动画
    }

    /**
     * Returns an animator that drives a view's layout height. Each frame writes the animated int
     * into the view's LayoutParams and sets them again, which forces a relayout. For example,
     * start 0 and end 120 grows the view from 0 to 120 pixels. No duration is set, so
     * ValueAnimator's default applies.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
    /**
     * 收起
     */
    private void animateClose(final View view) {
        view.getHeight();

        // Shrinks the view from the stored height to 0. The end listener then sets it to GONE so
        // the collapsed view takes no space in its parent.
        ValueAnimator animator = createDropAnimator( view, height, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * 展开动画
     */
    private void animateOpen(View v) {
        // Makes the view visible before the animator starts, so the growth from 0 to the stored
        // height can be seen.
        v.setVisibility(View.VISIBLE);
        v.getVisibility();

        ValueAnimator animator = createDropAnimator(v, 0, height);
        animator.start();

    }


    /**
     * Marks one of the three filter rows as selected. It first hides all three check icons, then
     * shows the chosen one, colours its label blue and greys the other two. Any value other than 1
     * to 3 leaves every icon hidden and every label grey.
     */
    private void setIvSifft(int i) {
        ivItemAll.setVisibility(View.GONE);
        ivItemUnwork.setVisibility(View.GONE);
        ivItemWorked.setVisibility(View.GONE);
        //1 全部、2 未接单（0 待处理、1 待审核）、3 已接单（2）
        switch (i) {
            case 1:
                ivItemAll.setVisibility(View.VISIBLE);
                functionNameAll.setTextColor(ContextCompat.getColor(getActivity(),R.color.broker_help_blue_30));
                functionNameNoWord.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                functionNameWorked.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                break;
            case 2:
                ivItemUnwork.setVisibility(View.VISIBLE);
                functionNameNoWord.setTextColor(ContextCompat.getColor(getActivity(),R.color.broker_help_blue_30));
                functionNameAll.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                functionNameWorked.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                break;
            case 3:
                ivItemWorked.setVisibility(View.VISIBLE);
                functionNameWorked.setTextColor(ContextCompat.getColor(getActivity(),R.color.broker_help_blue_30));
                functionNameAll.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                functionNameNoWord.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                break;
            default:
                functionNameAll.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                functionNameNoWord.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                functionNameWorked.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                break;
        }
    }

    @Override
    protected void initData() {
        progressDialog = new ProgressDialog(getActivity());
        ivItemAll = (ImageView) inflate.findViewById(R.id.iv_item_all);
        ivItemUnwork = (ImageView) inflate.findViewById(R.id.iv_item_unwork);
        ivItemWorked = (ImageView) inflate.findViewById(R.id.iv_item_worked);
        srl3q = (SmartRefreshLayout) inflate.findViewById(R.id.srl3q);
        rgSe = (LinearLayout) inflate.findViewById(R.id.rg_se);
        upIcon = (ImageView) inflate.findViewById(R.id.up_icon);
        rlNoWorked = (RelativeLayout) inflate.findViewById(R.id.rl_no_worked);
        //网络超时
        llNotNet = (LinearLayout)inflate.findViewById(R.id.ll_not_net);
        btnRefreshNet = (Button) inflate.findViewById(R.id.btn_refresh_net);
        functionNameWorked = (TextView) inflate.findViewById(R.id.function_name_worked);
        functionNameNoWord = (TextView) inflate.findViewById(R.id.function_name_nowork);
        functionNameAll = (TextView) inflate.findViewById(R.id.function_name_all);
        selectFunctionIcon = (ImageView) inflate.findViewById(R.id.select_function_icon);
        selectFunctionFlag = (TextView) inflate.findViewById(R.id.select_function_flag);
        //是否在搜索显示
        searchAndAll = (RelativeLayout) inflate.findViewById(R.id.search_and_all);
        rlStartSearch = (RelativeLayout) inflate.findViewById(R.id.rl_start_search);
        //搜索与我的推荐筛选入口
        rbShowSearch = (LinearLayout) inflate.findViewById(R.id.rb_show_search);
        rbShowSelected = (LinearLayout) inflate.findViewById(R.id.rb_show_selected);
        tvSearchCancel = (TextView) inflate.findViewById(R.id.tv_search_cancel);
        //搜索框
        edRecommendSearch = (EditText) inflate.findViewById(R.id.ed_recommend_search);
        llSelectedSearch = (LinearLayout) inflate.findViewById(R.id.ll_selected_search);
        // Reads the panel's height at setup time, and the stored value is used as the target for
        // the drop animations.
        height = llSelectedSearch.getHeight();
        recyclerMyRecommend = (RecyclerView) inflate.findViewById(R.id.recycler_my_recommend);
        rlGoOnRecommend = (RelativeLayout) inflate.findViewById(R.id.rl_go_on_recommend);
        dragList = (PullUpDragLayout) inflate.findViewById(R.id.drag_list);
        //最近一个月排行布局
        lastRank = (RelativeLayout) inflate.findViewById(R.id.last_rank);
        //无数据布局
        llNoData = (LinearLayout) inflate.findViewById(R.id.ll_no_data);
        rlRecommendSelectAll = (RelativeLayout) inflate.findViewById(R.id.rl_recommend_select_all);
        rlRecommendSelectNowork = (RelativeLayout) inflate.findViewById(R.id.rl_recommend_select_nowork);
        rlRecommendSelectWorked = (RelativeLayout) inflate.findViewById(R.id.rl_recommend_select_worked);
        //设置刷新样式
        srl3q.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Reloads with the progress dialog only when a network is connected; otherwise it shows a
        // toast and leaves the current screen unchanged.
        btnRefreshNet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(IsConnect.isNetConnected(getActivity())){
                    requestRecommend(true);
                }else{
                    RunUIToastUtils.setToast("请检查网络状态");
                }

            }
        });
        //初始化的时候 没有条件查找
        setIvSifft(1);
        selectFunctionIcon.setImageResource(R.mipmap.icon_all);
        selectFunctionFlag.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
        // Each of the three filter rows selects its row, rotates the arrow back up, collapses the
        // panel and rebuilds siftModels from myRecommendModels. rlNoWorked is shown when the
        // result is empty. With statuses [0, 2, 1], "all" keeps 3 rows, "not taken" keeps 2 and
        // "taken" keeps 1.
        rlRecommendSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvSifft(1);
                //关闭筛选动画
                setSelectFunctionAnimUp();
                selectFunctionFlag.setText(R.string.all);
                llSelectedSearch.setVisibility(View.GONE);
                siftModels.clear();
                siftModels.addAll(myRecommendModels);
                myRecommendAdapter.notifyDataSetChanged();
                rlNoWorked.setVisibility(siftModels.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        rlRecommendSelectNowork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvSifft(2);
                //关闭筛选动画
                setSelectFunctionAnimUp();
                selectFunctionFlag.setText(R.string.un_offer);
                llSelectedSearch.setVisibility(View.GONE);
                siftModels.clear();
                for (MyRecommendModel myRecommendModel: myRecommendModels){
                    // Statuses 0 and 1 both count as not yet taken.
                    if(myRecommendModel.getMyRecommListBean().getRecomStatus() == 0 || myRecommendModel.getMyRecommListBean().getRecomStatus() == 1){
                        siftModels.add(myRecommendModel);
                    }
                }
                myRecommendAdapter.notifyDataSetChanged();
                rlNoWorked.setVisibility(siftModels.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        rlRecommendSelectWorked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIvSifft(3);
                //关闭筛选动画
                setSelectFunctionAnimUp();
                selectFunctionFlag.setText(R.string.already_offer);
                llSelectedSearch.setVisibility(View.GONE);
                siftModels.clear();
                for (MyRecommendModel myRecommendModel: myRecommendModels){
                    // Only status 2 counts as taken. Status 3 rows never reach this loop because
                    // updateList drops them.
                    if(myRecommendModel.getMyRecommListBean().getRecomStatus() == 2){
                        siftModels.add(myRecommendModel);
                    }
                }
                myRecommendAdapter.notifyDataSetChanged();
                rlNoWorked.setVisibility(siftModels.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        //打开筛选
        rbShowSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the filter panel highlights the filter label and switches to the
                // selected icon before the panel is shown.
                flag = false;
                //我的推荐筛选和搜索筛选 flag true 为收起
                if(flag){
                    selectFunctionFlag.setTextColor(ContextCompat.getColor(getActivity(),R.color.deep_gray_text_color_77));
                }else {
                    selectFunctionFlag.setTextColor(ContextCompat.getColor(getActivity(),R.color.broker_help_blue_30));
                    selectFunctionIcon.setImageResource(R.mipmap.icon_all_selected);
                }
                //开启筛选动画
                setSelectFunctionAnimDown();
                // Has to come after setSelectFunctionAnimDown, which rotates the arrow only while
                // the panel is not yet visible. Swapping the two lines would skip the rotation.
                llSelectedSearch.setVisibility(View.VISIBLE);
                rlStartSearch.setVisibility(View.GONE);
            }
        });
        //打开查询
        rbShowSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening search hides the filter tabs and the panel and resets the visible list
                // to every row. Searches therefore start from the full list, and the filter
                // selection goes back to "all".
                rlStartSearch.setVisibility(View.VISIBLE);
                rgSe.setVisibility(View.GONE);
                llSelectedSearch.setVisibility(View.GONE);
                siftModels.clear();
                siftModels.addAll(myRecommendModels);
                myRecommendAdapter.notifyDataSetChanged();
                //搜索框的弹出
                edRecommendSearch.setFocusable(true);
                edRecommendSearch.requestFocus();
                showInput(getActivity(),rbShowSearch);
                showInput(getActivity(),rlStartSearch);
                showInput(getActivity(),edRecommendSearch);
                setIvSifft(1);
                selectFunctionFlag.setText(R.string.all);
                selectFunctionFlag.setTextColor(ContextCompat.getColor(getActivity(),R.color.broker_help_blue_30));
                // Here siftModels equals the full list, so rlNoWorked appears only when there are
                // no rows at all.
                rlNoWorked.setVisibility(siftModels.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        //隐藏搜索
        tvSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling search brings the tabs back, clears the query and restores the full
                // list. It does not change rlNoWorked or the filter label.
                rgSe.setVisibility(View.VISIBLE);
                rlStartSearch.setVisibility(View.GONE);
                llSelectedSearch.setVisibility(View.GONE);
                edRecommendSearch.setText("");
                siftModels.clear();
                siftModels.addAll(myRecommendModels);
                myRecommendAdapter.notifyDataSetChanged();
            }
        });
        edRecommendSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The value 3 is EditorInfo.IME_ACTION_SEARCH. Returning false for any other
                // action lets the system handle it as usual.
                if (actionId == 3) {
                    String trim = edRecommendSearch.getText().toString().trim();
                    // A blank or whitespace-only query leaves the current list as it is, but the
                    // keyboard is still hidden below.
                    if(!TextUtils.isEmpty(trim)){
                        siftModels.clear();
                        for (MyRecommendModel myRecommendModel : myRecommendModels){
                            // If StringUtils.checkInput returns 1 for the query, rows are matched
                            // by a substring of the phone; otherwise they are matched by a
                            // substring of the name. The check depends only on the query, so every
                            // row in one search uses the same field.
                            if(StringUtils.checkInput(trim) == 1){
                                if(myRecommendModel.getMyRecommListBean().getPhone().contains(trim)){
                                    siftModels.add(myRecommendModel);
                                }
                            }else {
                                if(myRecommendModel.getMyRecommListBean().getName().contains(trim)){
                                    siftModels.add(myRecommendModel);
                                }
                            }
                        }
                        myRecommendAdapter.notifyDataSetChanged();
                    }
                    OtherAPPUtils.hideInput(getActivity(), edRecommendSearch);
                    // Returning true consumes the search action after filtering and hiding the
                    // keyboard.
                    return true;
                }
                return false;
            }
        });

        dragList.setScrollChageListener(new PullUpDragLayout.OnScrollChageListener() {
            @Override
            public void onScrollChange(float rate) {

            }
        });
        // Moves the drawer up by its own measured height.
        dragList.offsetTopAndBottom(-dragList.getMeasuredHeight());
        // The drawer callbacks record the new state and post a message instead of animating
        // directly, so startAnimation runs later from the handler with isOpen already updated.
        dragList.setOnStateListener(new PullUpDragLayout.OnStateListener() {
            @Override
            public void open() {
                isOpen = true;
                recommendHandler.sendEmptyMessage(0);
            }

            @Override
            public void close() {
                isOpen = false;
                recommendHandler.sendEmptyMessage(0);
            }
        });
        dragList.topBottom();
        lastRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer toggles only when the visible list has rows, so taps do nothing while
                // nothing is shown.
                if(siftModels.size() != 0){
                    dragList.toggleBottomView();
                }

            }
        });

        recyclerMyRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives siftModels, not myRecommendModels, so filtering and searching
        // change what it shows.
        myRecommendAdapter = new MyRecommendAdapter(getActivity(),siftModels);
        recyclerMyRecommend.setAdapter(myRecommendAdapter);

        recyclerRecommendLastMonth.setLayoutManager(new LinearLayoutManager(getActivity()));
        lastMonthAdapter = new LastMonthAdapter(getActivity(),lastMonthModules);
        recyclerRecommendLastMonth.setAdapter(lastMonthAdapter);
        // Starts in the empty state until updateList receives rows.
        showNoDataRelaHide(true);
        // Any RequestSubsidyBus event triggers a full reload with the progress dialog, which
        // refreshes both the list and the ranking.
        rxSbscription = RxBus.getInstance().toObserverable(RequestSubsidyBus.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        requestRecommend(true);
                    }
                });
        lastMonthModules.clear();
        //跳转至新增推荐界面
        rlGoOnRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty "Token" preference is treated as signed out and opens the
                // login screen. Otherwise RecommendFriendFragment replaces the content of
                // fl_recommend. An instance already registered under its class-name tag is reused,
                // and a new one is created only if none exists.
                boolean token = TextUtils.isEmpty(PreferenceUtils.getString("Token", ""));
                if (token){
                    Intent intent = new Intent(getActivity(),LoginAcitivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_translate_alpha_one,R.anim.anim_translate_alpha_two);
                }else {
                    RecommendFriendFragment recommen = (RecommendFriendFragment)getActivity().getSupportFragmentManager().findFragmentByTag(RecommendFriendFragment.class.getName());
                    if (recommen != null) {
                        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_left_one,R.anim.anim_translate_right_one).replace(R.id.fl_recommend, recommen, RecommendFriendFragment.class.getName()).commit();
                    } else {
                        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_left_one,R.anim.anim_translate_right_one).replace(R.id.fl_recommend, new RecommendFriendFragment(), RecommendFriendFragment.class.getName()).commit();
                    }
                }
            }
        });
        //添加下拉刷新事件

        srl3q.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh resets the paging values and fetches the list directly. It does not
            // reload the ranking; updateList ends the refresh animation.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isNew = true;
                index = 0;
                WoDaSdk.getInstance().getRecommendModule().getMyRecommends(isNew, pageSize, index, new WDSDKCallback() {
                    @Override
                    public void onResponse(int statusCode, String description, Object responseData) {
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        body = (RecommendListBean) responseData;
                        updateList(body);

                    }
                });
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        boolean netConnected = IsConnect.isNetConnected(getActivity());
        if (netConnected){
            llNotNet.setVisibility(View.GONE);
            RecommendListBean listBean = DataResourseCache.getCache().getRecommendListBean();
            if (listBean != null) {
                updateList(listBean);
                requestRecommend(false);
            } else {
                requestRecommend(true);
            }
        }else {
            llNotNet.setVisibility(View.VISIBLE);
            recyclerMyRecommend.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
        }
    }


    /**
     * Asks the input method to show the keyboard for view. If the service is
     * unavailable, nothing happens.
     */
    public static void showInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    private void requestRecommend(boolean isShow) {
        // Clears the ranking before requesting it, so old rows disappear at once and stay gone if
        // the ranking request reports a non-zero status.
        lastMonthModules.clear();
        lastMonthAdapter.notifyDataSetChanged();
        if (isShow) {
            progressDialog.show();
        }
        // The list and ranking requests run independently, and either callback may return first.
        // Each one dismisses the dialog if it is still showing and ends the refresh, so neither
        // callback depends on the other.
        WoDaSdk.getInstance().getRecommendModule().getMyRecommends(isNew, pageSize, index, new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                srl3q.finishRefresh();
                // A null response is passed on as is, and updateList then shows the empty state.
                body = (RecommendListBean) responseData;
                updateList(body);
            }
        });
        WoDaSdk.getInstance().getRecommendModule().getRecommendedRankingList(2, 6, new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                srl3q.finishRefresh();
                // Ranking rows are added only when statusCode is 0. On any other code the list stays
                // empty from the clear above.
                if (statusCode == 0) {
                    RankingListBean bean = (RankingListBean) responseData;
                    if (bean != null) {
                        List<RankingListBean.RankList> rankLists = bean.getRankLists();
                        if (rankLists != null && rankLists.size() > 0) {
                            for (RankingListBean.RankList rankList : rankLists) {
                                lastMonthModules.add(new LastMonthModle(rankList));
                            }
                        }
                    }
                    lastMonthAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void updateList(RecommendListBean body) {
        // siftModels is cleared before the data is checked. With no rows in the response, the
        // visible list stays empty and the empty state is shown.
        srl3q.finishRefresh();
        siftModels.clear();
        if (body != null && body.getData() != null && body.getData().getMyRecommList().size() > 0 ){
            List<RecommendListBean.DataBean.MyRecommListBean> myRecommList = body.getData().getMyRecommList();
            // The master list is rebuilt only when the response has rows. Status 3 rows are
            // skipped, so statuses [0, 3, 2] give 2 models.
            myRecommendModels.clear();
            for (RecommendListBean.DataBean.MyRecommListBean myRecommListBean : myRecommList){
                //假如有已经成功的状态，就去过滤掉
                if(myRecommListBean.getRecomStatus() != 3){
                    myRecommendModels.add(new MyRecommendModel(myRecommListBean));
                }
            }

            siftModels.addAll(myRecommendModels);
            myRecommendAdapter.notifyDataSetChanged();
            // After new data, the filter goes back to "all", because siftModels now holds every
            // row.
            setIvSifft(1);
            selectFunctionFlag.setText(R.string.all);
            rlNoWorked.setVisibility(View.GONE);
            showNoDataRelaHide(false);
            dragList.showViewWhenHasData();
        } else {
            showNoDataRelaHide(true);
            dragList.showViewWhenDataIsEmpty();
        }
    }

    @OnClick(R.id.btn_go_on_recommen)
    public void geMyRecommend() {
        String token = PreferenceUtils.getString("Token","");
        if (TextUtils.isEmpty(token)){
            Intent intent = new Intent(getActivity(),LoginAcitivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_translate_alpha_one,R.anim.anim_translate_alpha_two);
        }else {
            RecommendFriendFragment recommen = (RecommendFriendFragment)getActivity().getSupportFragmentManager().findFragmentByTag(RecommendFriendFragment.class.getName());
            if (recommen != null) {
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_left_one,R.anim.anim_translate_right_one).replace(R.id.fl_recommend, recommen, RecommendFriendFragment.class.getName()).commit();
            } else {
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_translate_left_one,R.anim.anim_translate_right_one).replace(R.id.fl_recommend, new RecommendFriendFragment(), RecommendFriendFragment.class.getName()).commit();
            }
        }

    }

    /**
     * 默认隐藏内容
     * @param flag true 显示无数据界面并隐藏列表
     */
    public void showNoDataRelaHide(boolean flag){
        // Hides the no-network layout first, so the data and empty states never show together with
        // it. true shows the empty view and hides the tabs, list, add entry and refresh layout;
        // false does the reverse.
        llNotNet.setVisibility(View.GONE);
        if (flag){
            llNoData.setVisibility(View.VISIBLE);
            rgSe.setVisibility(View.GONE);
            recyclerMyRecommend.setVisibility(View.GONE);
            rlGoOnRecommend.setVisibility(View.GONE);
            srl3q.setVisibility(View.GONE);
        }else {
            llNoData.setVisibility(View.GONE);
            rgSe.setVisibility(View.VISIBLE);
            recyclerMyRecommend.setVisibility(View.VISIBLE);
            rlGoOnRecommend.setVisibility(View.VISIBLE);
            srl3q.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 展开动画
     */
    private void setSelectFunctionAnimDown() {
        // Rotates only while the panel is still hidden, so tapping again while it is open does not
        // rotate the arrow a second time.
        if (llSelectedSearch.getVisibility() != View.VISIBLE){
            //展开
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_view_center_180_shun);
            animation.setFillAfter(true);
            selectFunctionIcon.startAnimation(animation);
        }
    }

    /**
     * 收起动画
     */
    private void setSelectFunctionAnimUp() {
        //向上旋转
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_view_center_180_ni);
        // Runs every time a filter row is picked. setFillAfter keeps the arrow at its final angle
        // after the animation ends.
        animation.setFillAfter(true);
        selectFunctionIcon.startAnimation(animation);
    }

}
