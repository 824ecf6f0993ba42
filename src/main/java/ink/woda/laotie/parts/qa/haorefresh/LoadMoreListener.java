/*
 * Declares one no-argument callback, onLoadMore, with no return value.
 */
package ink.woda.laotie.parts.qa.haorefresh;

public interface LoadMoreListener{
    void onLoadMore();
}
