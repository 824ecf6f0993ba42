/*
 * Shows a paged, pull-to-refresh list of Q&A questions: either one enterprise's questions or, for
 * a job seeker, all questions or the user's own. Arguments are read first, then the list widgets
 * and the login, logout and question-asked bus subscriptions are set up, then login state is
 * resolved. Page data is requested through EnterpriseQuestionListPresenterImpl, which reports back
 * through the EnterpriseQuestionView methods here. currentPage, pageCount and isRefresh are shared
 * between requests and results and decide whether a result replaces or extends the list. Praises
 * and replies appear locally at once and are removed again if the server call fails.
 */
package ink.woda.laotie.parts.qa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.JobDetailActivity;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.LoginEvent;
import ink.woda.laotie.event.LogoutEvent;
import ink.woda.laotie.event.QuestionAskedEvent;
import ink.woda.laotie.parts.qa.adapter.BGAOnItemChildClickListener;
import ink.woda.laotie.parts.qa.haorefresh.HaoRecyclerView;
import ink.woda.laotie.parts.qa.haorefresh.LoadMoreListener;
import ink.woda.laotie.parts.qa.loading.ProgressView;
import ink.woda.laotie.utils.AppDataInstance;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.RxBus;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class EnterpriseQuestionListFragment extends BaseFragment implements EnterpriseQuestionView,
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener,
        BGAOnItemChildClickListener {
    /**
     * Argument keys read in getBundleExtras; QUESTION_IS_SEEKER switches requests from the
     * enterprise endpoint to the seeker one.
     */
    public static final String ENTPERISE_ID = "eid";
    public static final String ENTERPRISE_NAME = "name";
    public static final String QUESTION_TYPE = "question_type";
    public static final String QUESTION_CLASS = "question_class";
    public static final String QUESTION_IS_SEEKER = "question_is_seeker";

    /**
     * Values of question_type; getData requests QUESTION_ME only for a logged-in user.
     */
    public static final int QUESTION_ALL = 0;
    public static final int QUESTION_ME = 1;

    private String eid;//公司编号
    private String name;//公司名称
    private String userName;
    private String userid;
    /**
     * Position of the item whose reply is in flight. It is kept because the reply request does not
     * carry it, and sendCommendSuccess needs it to roll back.
     */
    private int mPostion;
    private int question_type = 0;//0 全部 1 我的提问
    private String questionClass ="";//问答类别

    private boolean isLogin;
    private boolean isSeeker;

    @BindView(R.id.common_swiperrefresh)
    SwipeRefreshLayout common_swiperrefresh;

    @BindView(R.id.hao_recycleview)
    HaoRecyclerView hao_recycleview;

    @BindView(R.id.common_loading)
    View common_loading;

    @BindView(R.id.common_message)
    View common_message;

    /**
     * 1-based page to request next; onLoadMore increments it and a failed load-more steps it back.
     */
    protected int currentPage = 1;

    /**
     * Total pages from the last successful result. It stays 0 until then, so a load-more before
     * any success just ends.
     */
    protected int pageCount;

    /**
     * True when the next result should replace the list and use the full-screen loading view;
     * false when it should be appended under the footer spinner.
     */
    protected boolean isRefresh = true;

    private EnterpriseQuestionListPresenterImpl mPresenter;

    private QuestionAdapter questionAdapter;

    private Subscription rxSbscriptionLogin;
    private Subscription rxSbscriptionLogout;
    private Subscription rxQuestionAsked;

    @Override
    protected void initData() {
        // The presenter must exist before initViewsAndEvents, since initUser may request data
        // straight away.
        mPresenter = new EnterpriseQuestionListPresenterImpl(this, getContext());
        initViewsAndEvents();
    }

    protected void getBundleExtras(Bundle extras) {
        // Empty defaults keep eid and name non-null when keys are missing. questionClass has no
        // default and becomes null if its key is absent.
        eid = extras.getString(ENTPERISE_ID, "");
        name = extras.getString(ENTERPRISE_NAME, "");
        question_type = extras.getInt(QUESTION_TYPE, 0);
        questionClass = extras.getString(QUESTION_CLASS);

        isSeeker = extras.getBoolean(QUESTION_IS_SEEKER,false);

        // For seekers the title comes from question_type and overrides any enterprise name passed
        // in.
        if (isSeeker){
            if (question_type == 0){
                name = "工厂百事通";
            }
            if (question_type == 1){
                name = "我的提问";
            }
        }

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_qa_recyclerview_list;
    }

    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        // Arguments are read before the first request because getData depends on eid, isSeeker and
        // question_type.
        if (bundle != null) {
            getBundleExtras(bundle);
        }
        // Must run before initUser, because setUserInfo calls into questionAdapter, which
        // initSwipeRefresh creates.
        initSwipeRefresh();
        initUser();
    }

    @Override
    public void onStop() {
        // These subscriptions are created in initSwipeRefresh, which runs on every start, and are
        // released here when the fragment stops.
        if (!rxSbscriptionLogin.isUnsubscribed()) {
            rxSbscriptionLogin.unsubscribe();
        }
        if (!rxSbscriptionLogout.isUnsubscribed()) {
            rxSbscriptionLogout.unsubscribe();
        }
        if (!rxQuestionAsked.isUnsubscribed()) {
            rxQuestionAsked.unsubscribe();
        }

        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing, closed by the matching onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("问答");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("问答");
    }

    private void initUser() {
        // This local flag shadows the field; the field is set true only once cached user info is
        // available.
        boolean isLogin = WoDaSdk.getInstance().loginAuto();
        //初始化登录
        if (isLogin) {
            // Logged in with cached details: publish the user to the adapter and reload from page
            // 1.
            if (AppDataInstance.getAppDataInstance().getUserInfoResBean() != null) {
                UserInfoResBean userInfoResBean = AppDataInstance.getAppDataInstance().getUserInfoResBean();
                setUserInfo(userInfoResBean.getData().getUserId() + "", userInfoResBean.getData().getName());
                this.isLogin = true;
                isRefresh = true;
                currentPage = 1;
                getData();
            } else {
                // Logged in without cached details: fetch them. On success the callback stores
                // them and calls initUser again, which then takes the branch above.
                getUserInfoFromNetWork();
            }
        } else {
            // Not logged in: load without touching the user fields, so a seeker asking for their
            // own questions gets the login screen from getData.
            isRefresh = true;
            getData();
        }
    }

    private void initSwipeRefresh() {
        common_swiperrefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary_qa));
        common_swiperrefresh.setOnRefreshListener(this);

        // The footer spinner shows during load-more, and the end view set by setRecycViewFoot
        // appears after loadMoreEnd.
        hao_recycleview.setFootLoadingView(getRecyclerviewProgress());
        hao_recycleview.setLoadMoreListener(this);
        setRecycViewFoot(hao_recycleview);

        questionAdapter = new QuestionAdapter(hao_recycleview);
        hao_recycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        hao_recycleview.setAdapter(questionAdapter);
        questionAdapter.setOnItemChildClickListener(this);

        // Subscribed after the adapter exists, because the handlers reach it through setUserInfo
        // and getData.
        loginEvent();
        logoutEvent();
        questionAskedEvent();
    }

    void loginEvent() {
        rxSbscriptionLogin = RxBus.getInstance().toObserverable(LoginEvent.class)
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent loginEvent) {
                        // A login only triggers a user-info fetch; the reload happens once that
                        // fetch succeeds and initUser runs again.
                        getUserInfoFromNetWork();
                    }
                });
    }

    void logoutEvent() {
        rxSbscriptionLogout = RxBus.getInstance().toObserverable(LogoutEvent.class)
                .subscribe(new Action1<LogoutEvent>() {
                    @Override
                    public void call(LogoutEvent logoutEvent) {
                        // Clears the user from the adapter and reloads page 1 as a logged-out
                        // user.
                        setUserInfo(null, null);
                        isLogin = false;
                        isRefresh = true;
                        currentPage = 1;
                        getData();
                    }
                });
    }

    void questionAskedEvent() {
        rxQuestionAsked = RxBus.getInstance().toObserverable(QuestionAskedEvent.class)
                .subscribe(new Action1<QuestionAskedEvent>() {
                    @Override
                    public void call(QuestionAskedEvent questionAskedEvent) {
                        // Reloads from page 1 so the newly asked question appears.
                        onRefresh();
                    }
                });
    }


    private void getUserInfoFromNetWork() {
        WoDaSdk.getInstance().getUserModule().getUserInfo(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                // Only status 0 with non-null data is stored; any other response is ignored and
                // leaves the list and login state unchanged.
                if (statusCode == 0) {
                    UserInfoResBean userInfoResBean = (UserInfoResBean) responseData;
                    if (userInfoResBean != null && userInfoResBean.getData() != null) {
                        AppDataInstance.getAppDataInstance().setUserInfoResBean(userInfoResBean);
                        initUser();
                    }
                }
            }
        });
    }

    protected ProgressView getRecyclerviewProgress() {
        ProgressView progressView = new ProgressView(getContext());
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(getActivity().getResources().getColor(R.color.colorPrimary_qa));
        return progressView;
    }

    protected void setRecycViewFoot(HaoRecyclerView haoRecyclerView) {
        TextView textView = new TextView(getContext());
        // This view is what shows once onLoadMore finds no further page.
        textView.setText("免费热线:4000-000-000~");
        haoRecyclerView.setFootEndView(textView);
    }

    private void getData() {
        // The full-screen loading view is used only for refreshes; load-more relies on the footer
        // spinner.
        if (isRefresh) {
            showProgress();
        }
        // Non-seekers load one enterprise's questions by eid; seekers load by question_type.
        if (!isSeeker){
            mPresenter.getQuestionList(eid, currentPage, questionClass);
        }else{
            // A seeker's own questions need a login, so both loading indicators stop and the login
            // screen opens instead of a request.
            if (question_type == QUESTION_ME && !isLogin) {
                hideProgress();
                common_swiperrefresh.setRefreshing(false);
                showLogin();
            } else {
                mPresenter.questionGetList(question_type, currentPage, questionClass);
            }
        }

    }

    public void showProgress() {
        this.common_loading.setVisibility(View.VISIBLE);
        // Hides any earlier empty or error message so it does not show with the loading view.
        this.common_message.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        this.common_loading.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQPraise(boolean isSuccess, String msg, int pos) {
        showToast(msg);
        // Rolls back the local praise: the entry at index 0 is removed and the count taken back,
        // e.g. "5" became "6" on click and returns to "5". The toast shows on success as well.
        if (!isSuccess) {
            QuestionInfo questionInfo = questionAdapter.getItem(pos);
            questionInfo.getPraiseList().remove(0);
            int praiseNum = Integer.parseInt(questionInfo.getFiled2());
            questionInfo.setFiled2(String.valueOf(praiseNum - 1));
            questionInfo.setFavored(false);
            questionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setQuestionRecycleList(boolean isSuccess,
                                       List<QuestionInfo> questionList,
                                       int pageCount) {
        hideProgress();
        if (isSuccess) {
            this.pageCount = pageCount;
            // Refresh results replace the list; a null or empty page shows the empty message.
            if (isRefresh) {
                questionAdapter.setDatas(questionList);
                common_swiperrefresh.setRefreshing(false);
                if (questionList == null || questionList.size() == 0) {
                    showEmptyPage();
                }
            } else {
                // Load-more results are appended and the footer spinner stops.
                questionAdapter.addMoreDatas(questionList);
                hao_recycleview.loadMoreComplete();
            }

        } else {
            // A failed refresh clears the list and shows the error message.
            if (isRefresh) {
                questionAdapter.clear();
                common_swiperrefresh.setRefreshing(false);
                showErrorPage();
            } else {
                hao_recycleview.loadMoreComplete();
                // Undoes the increment from onLoadMore so the next scroll asks for the same page
                // again; e.g. page 3 fails, currentPage goes back to 2, and the next load-more
                // requests 3.
                currentPage--;
            }
        }

    }

    @Override
    public void sendCommendSuccess(boolean isSuccess) {
        // Closes the dialog opened when the reply was sent.
        closeProgressDialog();
        if (!isSuccess) {
            // Removes the reply inserted at index 0 for the item recorded in mPostion.
            QuestionInfo questionInfo = questionAdapter.getItem(mPostion);
            questionInfo.getReplieList().remove(0);
            questionAdapter.notifyDataSetChanged();
        }
    }

    private void showEmptyPage(){
        // common_message serves both the empty and the error state; only its text differs.
        this.common_message.setVisibility(View.VISIBLE);
        ((TextView) common_message.findViewById(R.id.message_info)).setText(R.string.qa_empty);
    }

    private void showErrorPage(){
        this.common_message.setVisibility(View.VISIBLE);
        ((TextView) common_message.findViewById(R.id.message_info)).setText(R.string.qa_error);
    }

    @Override
    public void setUserInfo(String userId, String userName) {
        this.userid = userId;
        this.userName = userName;
        // The adapter receives the user id, or null after logout.
        questionAdapter.setUserName(userId);
    }

    @Override
    public void isLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public void onLoadMore() {
        // A load-more during a pull-to-refresh ends without a request, so the two results do not
        // mix.
        if (common_swiperrefresh.isRefreshing()) {
            hao_recycleview.loadMoreComplete();
            return;
        }
        isRefresh = false;
        // The page is advanced before the check; e.g. with pageCount 3 and currentPage 3 it
        // becomes 4, the footer end view shows and nothing is requested.
        currentPage++;
        if (currentPage > pageCount) {
            hao_recycleview.loadMoreEnd();
        } else {
            getData();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; refreshComplete clears the recycler's own refresh state, since the
        // swipe layout drives refreshing here.
        currentPage = 1;
        hao_recycleview.refreshComplete();
        isRefresh = true;
        getData();
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Clicks that PhoneUtil.isFastDoubleClick reports as fast repeats are dropped.
        if (!PhoneUtil.isFastDoubleClick()) {
            QuestionInfo questionInfo = questionAdapter.getItem(position);
            switch (childView.getId()) {
                case R.id.item_enterprise_forum_tv_name:
                case R.id.item_enterprise_forum_tv_enterprise_name:
                case R.id.item_enterprise_forum_tv_type:
                case R.id.item_enterprise_forum_tv_content:
                    // The name, enterprise name, type and content children all open the enterprise
                    // detail.
                    goEnterpriseDetail(position);
                    break;
                case R.id.item_enterprise_forum_tv_comment_num:
                    String oid = questionAdapter.getItem(position).getOid();
                    MoreCommentActivity.startMoreCommentActivity(getContext(), oid);
                    break;
                case R.id.item_enterprise_forum_tv_see_comment:
                    // This child praises the question, and it needs a login.
                    if (!isLogin) {
                        showLogin();
                    } else {
                        // 先在本地加上点赞, 请求失败时在 onQPraise 中撤销
                        PraiseInfo praiseInfo = new PraiseInfo();
                        praiseInfo.SeekerID = userid;
                        praiseInfo.SeekerName = userName;
                        questionInfo.getPraiseList().add(0, praiseInfo);
                        // An empty count becomes "1"; otherwise it rises by one, e.g. "4" to "5".
                        // A non-empty count must hold digits for parseInt.
                        if (TextUtils.isEmpty(questionInfo.getFiled2())) {
                            questionInfo.setFiled2("1");
                        } else {
                            int praiseNum = Integer.parseInt(questionInfo.getFiled2());
                            questionInfo.setFiled2(String.valueOf(praiseNum + 1));
                        }
                        questionInfo.setFavored(true);
                        questionAdapter.notifyDataSetChanged();
                        // The position is passed along so onQPraise can find the same item to
                        // undo.
                        mPresenter.questionPraise(questionInfo.getOid(), position);
                    }
                    break;
                case R.id.item_enterprise_forum_send_btn:
                    if (isLogin) {
                        // Remembered for sendCommendSuccess, which receives no position.
                        mPostion = position;
                        // Toggles the reply box and shows the reply at the top before the request
                        // returns, the same local-first approach used for praises.
                        questionInfo.setShowSend(questionInfo.isShowSend() ? false : true);
                        QuestionReplieInfo questionReplieInfo = new QuestionReplieInfo();
                        questionReplieInfo.setTrueName(userName);
                        questionReplieInfo.setReplie(questionInfo.getComment());
                        questionInfo.getReplieList().add(0, questionReplieInfo);
                        questionAdapter.notifyDataSetChanged();
                        showProgressDialog();
                        mPresenter.questionCommend(questionInfo.getOid(), questionInfo.getComment());
                        KeyBoardUtil.TimerHideKeyboard(childView);
                    } else {
                        showLogin();
                    }
                    break;
                case R.id.item_enterprise_forum_comment_view_tv:
                    // Only toggles the reply box.
                    questionInfo.setShowSend(questionInfo.isShowSend() ? false : true);
                    questionAdapter.notifyDataSetChanged();
                    break;
                case R.id.item_enterprise_forum_view_view:
                    questionInfo.setShowSend(questionInfo.isShowSend() ? false : true);
                    // Toggles the box, discards the draft and redraws only this row.
                    questionInfo.setComment("");
                    questionAdapter.notifyItemChanged(position);
                    KeyBoardUtil.HideKeyboard(childView);
                    break;
            }
        }
    }

    private void showLogin() {
        Intent intent = new Intent(getActivity(), LoginAcitivity.class);
        startActivity(intent);
        // Must follow startActivity directly to apply the custom enter and exit animation.
        getActivity().overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
    }

    private void goEnterpriseDetail(int position){
        // Guards against a position past the last item.
        int count = questionAdapter.getDatas().size() - 1;
        if (position <= count){
            QuestionInfo questionInfo = questionAdapter.getItem(position);
            Intent intent = new Intent(getContext(), JobDetailActivity.class);
            // The enterprise id is parsed as a long and narrowed to int for the extra. The company
            // name goes through DataTransferHelper and is set before the activity starts.
            intent.putExtra("RecruitId", (int) Long.parseLong(questionInfo.getEnterpriseID()));
            DataTransferHelper.setCommpanyName(questionInfo.getEnterpriseName());
            getContext().startActivity(intent);
        }
    }


}
