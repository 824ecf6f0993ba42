/*
 * Shows one question's replies as a paged list with pull-to-refresh and load-on-scroll. The static
 * starter puts the question id in a nested bundle, and initData reads it back, sets up the list
 * and swipe layout, and asks the presenter for page 1. The presenter answers through
 * setCommentList, where the shared fields isRefresh, currentPage and pageCount decide whether the
 * answer replaces the list or is appended to it. onRefresh resets to page 1, and onLoadMore moves
 * one page forward until pageCount is passed.
 */
package ink.woda.laotie.parts.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.parts.qa.haorefresh.HaoRecyclerView;
import ink.woda.laotie.parts.qa.haorefresh.LoadMoreListener;
import ink.woda.laotie.parts.qa.loading.ProgressView;

import java.util.List;

public class MoreCommentActivity extends BaseActivity implements MoreCommentView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener{

    public static final String QUESTION_ID="question_id";
    /**
     * The id travels inside a Bundle stored under this key rather than as a direct extra, so
     * getBundleExtras must read from that inner bundle.
     */
    public static final String EXTRA_BUNDLE = "extra_bundle";

    @BindView(R.id.common_swiperrefresh)
    SwipeRefreshLayout common_swiperrefresh;
    @BindView(R.id.hao_recycleview)
    HaoRecyclerView hao_recycleview;
    @BindView(R.id.activity_more_comment_root)
    View activity_more_comment_root;
    @BindView(R.id.common_loading)
    View common_loading;
    @BindView(R.id.common_message)
    View common_message;

    /**
     * Pages are 1-based; onRefresh sets this back to 1 and onLoadMore raises it by one per
     * request.
     */
    protected int currentPage = 1;
    /**
     * Total pages from the last successful response; stays 0 until one arrives.
     */
    protected int pageCount = 0;

    /**
     * True for a first load or pull-to-refresh, which replaces the list and shows the full-page
     * loader; false for a load-more, which appends and uses the list footer.
     */
    protected boolean isRefresh = true;
    private MoreCommentPresenterImpl mPresenter;

    private String qid;
    private MoreCommentAdapter moreCommentAdapter;

    public static void startMoreCommentActivity(Context context,String Qid) {
        Bundle bundle = new Bundle();
        bundle.putString(QUESTION_ID, Qid);
        Intent i = new Intent(context, MoreCommentActivity.class);
        i.putExtra(EXTRA_BUNDLE, bundle);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_comment);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Order matters here: the presenter must exist and qid must be read before getData, and
        // initViewsAndEvents creates the adapter that setCommentList writes into.
        mPresenter = new MoreCommentPresenterImpl(this,this);
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        getBundleExtras(bundle);
        initViewsAndEvents();
        getData();
    }

    @Override
    protected void initListener() {
    }

    protected void getBundleExtras(Bundle extras) {
        qid = extras.getString(QUESTION_ID);
    }

    protected void initViewsAndEvents() {
        initHaoRecycler();
        initSwipeRefresh();
    }

    private void getData() {
        // Only a refresh shows the full-page loader; a load-more relies on the list's footer view.
        if(isRefresh)
            showProgress();
        mPresenter.getCommentList(qid,currentPage);
    }

    private void initHaoRecycler() {
        hao_recycleview.setFootLoadingView(getRecyclerviewProgress());
        setRecycViewFoot(hao_recycleview);

        hao_recycleview.setLoadMoreListener(this);
        // 使用垂直列表类型布局
        hao_recycleview.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        moreCommentAdapter = new MoreCommentAdapter(hao_recycleview);
        hao_recycleview.setAdapter(moreCommentAdapter);
    }

    protected void setRecycViewFoot(HaoRecyclerView haoRecyclerView) {
        TextView textView = new TextView(this);
        textView.setText("免费热线:4000-000-000~");

        haoRecyclerView.setFootEndView(textView);
    }

    protected ProgressView getRecyclerviewProgress() {
        ProgressView progressView = new ProgressView(this);
        progressView.setIndicatorId(0);
        progressView
                .setIndicatorColor(ContextCompat.getColor(this, R.color.primary));

        return progressView;
    }

    private void initSwipeRefresh() {
        int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary_qa);
        common_swiperrefresh.setColorSchemeColors(colorPrimary, colorPrimary, colorPrimary, colorPrimary);
        common_swiperrefresh.setOnRefreshListener(this);
    }

    private void showProgress(){
        common_loading.setVisibility(View.VISIBLE);
        common_message.setVisibility(View.GONE);
    }

    private void hideProgress(){
        common_loading.setVisibility(View.GONE);
    }

    private void showEmptyPage(){
        common_message.setVisibility(View.VISIBLE);
        TextView info = common_message.findViewById(R.id.message_info);
        info.setText(R.string.qa_empty);
    }

    private void showErrorPage(){
        common_message.setVisibility(View.VISIBLE);
        TextView info = common_message.findViewById(R.id.message_info);
        info.setText(R.string.qa_error);
    }

    @Override
    public void setCommentList(boolean isSuccess, List<QuestionReplieInfo> questionReplieInfos, int pageCount) {
        hideProgress();
        if(isSuccess) {
            this.pageCount=pageCount;
            if(isRefresh){
                moreCommentAdapter.setDatas(questionReplieInfos);
                common_swiperrefresh.setRefreshing(false);
                if(questionReplieInfos==null || questionReplieInfos.size()==0){
                    showEmptyPage();
                }
            }else{
                moreCommentAdapter.addMoreDatas(questionReplieInfos);
                hao_recycleview.loadMoreComplete();
            }
        }else{
            // A failed refresh empties the list and shows the error message instead of leaving old
            // rows in place.
            if(isRefresh){
                moreCommentAdapter.clear();
                common_swiperrefresh.setRefreshing(false);
                showErrorPage();
            }else{
                hao_recycleview.loadMoreComplete();
                // A failed load-more rolls the page back, so the next scroll asks for the same
                // page again; e.g. page 3 fails, currentPage returns to 2, and the next onLoadMore
                // requests 3 again.
                currentPage--;
            }
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore() {
        // While a pull-to-refresh is running, a load-more is closed at once and the page number is
        // left untouched.
        if(common_swiperrefresh.isRefreshing()){
            hao_recycleview.loadMoreComplete();
            return;
        }
        isRefresh=false;
        currentPage++;
        // The page is raised before the check; with pageCount 3 and currentPage 3, it becomes 4
        // and the list is marked as ended without a request.
        if(currentPage>pageCount){
            hao_recycleview.loadMoreEnd();
        }else{
            getData();
        }
    }

    @Override
    public void onRefresh() {
        currentPage=1;
        // isRefresh is set back to true so the response replaces the list rather than appending to
        // it.
        hao_recycleview.refreshComplete();
        isRefresh=true;
        getData();
    }
}
