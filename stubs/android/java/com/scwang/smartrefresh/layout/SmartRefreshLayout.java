// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a plain ViewGroup holding its
// content, with a header above and a footer below it. Pulling the content down past the header's
// height (or autoRefresh) starts a refresh and calls the refresh listener; pulling it up at its end
// starts a load-more and calls the load-more listener. finishRefresh / finishLoadmore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshHeader mHeader;
    private boolean mHeaderInitialized;
    private int mHeaderHeight;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnRefreshLoadmoreListener mLoadmoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mLoading;
    /** How far the content is moved: down (> 0) to show the header, up (< 0) to show the footer. */
    private int mOffset;
    private float mStartY;
    private boolean mDragging;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        mHeaderInitialized = false;
        // First child, so a header that stays behind is drawn under the content.
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.getView().setVisibility(INVISIBLE);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setVisibility(INVISIBLE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
    }

    public void autoRefresh() {
        if (mState == RefreshState.None && !mLoading) {
            startRefresh();
        }
    }

    @Override
    public void finishRefresh() {
        if (mState != RefreshState.Refreshing) {
            return;
        }
        setState(RefreshState.RefreshFinish);
        int stay = mHeader == null ? 0 : mHeader.onFinish(this, true);
        postDelayed(() -> {
            // In this stub the content snaps straight back once the header's stay time passes,
            // while the library animates the return.
            setOffset(0);
            setState(RefreshState.None);
        }, stay);
    }

    @Override
    public void finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            mFooter.setLoading(false);
            // The footer and content snap back at once in this stub, where the library animates
            // them back.
            setOffset(0);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (mHeader != null) {
            // In this stub the header opens at once, also for autoRefresh, while the library
            // animates it open.
            setOffset(mHeaderHeight);
            mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        mLoading = true;
        mFooter.setLoading(true);
        setOffset(-mFooter.getMeasuredHeight());
        mLoadmoreListener.onLoadmore(this);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old != state) {
            mState = state;
            if (mHeader != null) {
                mHeader.onStateChanged(this, old, state);
            }
        }
    }

    private void setOffset(int offset) {
        mOffset = offset;
        if (mHeader != null) {
            mHeader.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (mFooter != null) {
            mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
        requestLayout();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mFooter && (mHeader == null || child != mHeader.getView())) {
                return child;
            }
        }
        return null;
    }

    /** Whether a drag by dy (down > 0) should move the content instead of scrolling it. */
    private boolean startsDrag(float dy) {
        View content = content();
        if (content == null || mState != RefreshState.None || mLoading) {
            return false;
        }
        if (dy > mTouchSlop) {
            return mHeader != null && !content.canScrollVertically(-1);
        }
        return dy < -mTouchSlop && mFooter != null && mLoadmoreListener != null && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This stub starts pulls only by intercepting raw touches, while the library also takes
        // them through nested scrolling from its content.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mStartY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging && startsDrag(ev.getY() - mStartY)) {
            mDragging = true;
            mStartY = ev.getY();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mStartY;
                if (!mDragging && startsDrag(dy)) {
                    mDragging = true;
                    mStartY = ev.getY();
                    dy = 0;
                }
                if (mDragging) {
                    int pull = (int) (dy / 2);
                    if (pull > 0 && mHeader != null) {
                        setOffset(pull);
                        float percent = pull / (float) mHeaderHeight;
                        mHeader.onPullingDown(percent, pull, mHeaderHeight, mHeaderHeight);
                        setState(percent >= 1 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else if (pull < 0 && mFooter != null) {
                        setOffset(Math.max(pull, -2 * mFooter.getMeasuredHeight()));
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mOffset < 0 && -mOffset >= mFooter.getMeasuredHeight()) {
                    startLoadmore();
                } else {
                    if (mOffset > 0) {
                        mHeader.onReleasing(mOffset / (float) mHeaderHeight, mOffset, mHeaderHeight, mHeaderHeight);
                    }
                    setOffset(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mFooter || (mHeader != null && child == mHeader.getView())) {
                child.measure(exactWidth, free);
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        if (mHeader != null) {
            mHeaderHeight = Math.max(mHeader.getView().getMeasuredHeight(), (int) (60 * getResources().getDisplayMetrics().density));
            if (!mHeaderInitialized) {
                mHeaderInitialized = true;
                mHeader.onInitialized(color -> {
                    if (color != 0) {
                        mHeader.getView().setBackgroundColor(color);
                    }
                }, mHeaderHeight, 2 * mHeaderHeight);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mFooter) {
                child.layout(0, height + mOffset, width, height + mOffset + child.getMeasuredHeight());
            } else if (mHeader != null && child == mHeader.getView()) {
                int top = mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind ? 0 : mOffset - mHeaderHeight;
                child.layout(0, top, width, top + mHeaderHeight);
            } else {
                child.layout(0, mOffset, child.getMeasuredWidth(), mOffset + child.getMeasuredHeight());
            }
        }
    }
}
