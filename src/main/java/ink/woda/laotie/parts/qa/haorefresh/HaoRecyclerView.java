/*
 * Adds load-more to RecyclerView by wrapping whatever adapter is set in FooterAdapter, which
 * appends one row holding a shared FrameLayout footer. Downward scrolls call checkLoadMore, which
 * fires the listener once the footer row is visible and marks a load as running. The owner must
 * then call loadMoreComplete, loadMoreEnd or refreshComplete, which clear that flag and swap the
 * footer's content. isLoading and isEnd together decide whether another load may start.
 */
package ink.woda.laotie.parts.qa.haorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A RecyclerView that loads more when scrolled to its end. Its adapter gets one footer row below
 * the items: the loading view while a load is running, the end view once loadMoreEnd says there
 * is nothing more, else empty.
 */
public class HaoRecyclerView extends RecyclerView {
    /**
     * Footer rows use this view type, so an inner adapter must not return it for its own items.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private FrameLayout footer;
    private View footLoadingView;
    private View footEndView;
    private LoadMoreListener loadMoreListener;
    private boolean isLoading;
    private boolean isEnd;

    public HaoRecyclerView(Context context) {
        this(context, null);
    }

    public HaoRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HaoRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footer = new FrameLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger a load; upward scrolls and a dy of 0 are
                // ignored.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setFootLoadingView(View view) {
        footLoadingView = view;
    }

    public void setFootEndView(View view) {
        footEndView = view;
    }

    /** The running load is done; the next scroll to the end may load again. */
    public void loadMoreComplete() {
        isLoading = false;
        showFooter(null);
    }

    /** There is nothing more to load: the end view is shown until the next refresh. */
    public void loadMoreEnd() {
        isLoading = false;
        isEnd = true;
        showFooter(footEndView);
    }

    /** The list was reloaded from its first page: loading more is possible again. */
    public void refreshComplete() {
        isLoading = false;
        isEnd = false;
        showFooter(null);
    }

    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        // getAdapter returns the wrapper, so its count includes the footer; fewer than 2 means the
        // inner adapter is empty and no load starts. GridLayoutManager also passes the check,
        // since it extends LinearLayoutManager.
        if (loadMoreListener == null || isLoading || isEnd || adapter == null || adapter.getItemCount() < 2
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // Fires when the footer row is visible: with 10 items the wrapper has 11 rows and triggers
        // at last visible position 10.
        if (last == adapter.getItemCount() - 1) {
            // Set before calling the listener, so scroll events during the load start no second
            // one until a complete or end call clears it.
            isLoading = true;
            showFooter(footLoadingView);
            loadMoreListener.onLoadMore();
        }
    }

    private void showFooter(View view) {
        // A view can have only one parent, so the given view is first detached from wherever it
        // was. A null view leaves the footer empty, as when no loading view was set.
        footer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            footer.addView(view);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Creates a new wrapper on each call; getAdapter afterwards returns the wrapper, not the
        // adapter passed in.
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    /** The given adapter's items followed by the footer row. */
    private class FooterAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // Inner changes can be forwarded at the same positions because the footer sits after
            // all inner items.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A moved range is handled by a full refresh.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // The one footer layout is reused for every footer holder, so it is detached from
                // an earlier holder's parent first.
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                return new ViewHolder(footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer row needs no binding; its content is changed by showFooter.
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
