/*
 * RecyclerView counterpart of the list-view adapter. onCreateViewHolder inflates the item layout
 * and wraps it in a BGAViewHolderHelper whose parent is the RecyclerView. onBindViewHolder gives
 * the helper the current position and child-click listener before fillData runs. The adapter owns
 * its data list, and each mutator sends the matching change notification.
 */
package ink.woda.laotie.parts.qa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a RecyclerView: one item layout, rows filled by fillData through a
 * BGAViewHolderHelper.
 */
public abstract class BGARecyclerViewAdapter<T> extends RecyclerView.Adapter<BGARecyclerViewAdapter.Holder> {
    protected final Context mContext;
    protected final RecyclerView mRecyclerView;
    protected final int mItemLayoutId;
    protected List<T> mDatas = new ArrayList<>();
    protected BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    /**
     * Carries the helper so onBindViewHolder can reach the item's cached child views.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        Holder(BGAViewHolderHelper helper) {
            super(helper.getConvertView());
            this.helper = helper;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        BGAViewHolderHelper helper = new BGAViewHolderHelper(mRecyclerView, itemView);
        setItemChildListener(helper);
        return new Holder(helper);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position is the one at bind time; child clicks report it until the row is bound
        // again.
        holder.helper.setPosition(position);
        holder.helper.setOnItemChildClickListener(mOnItemChildClickListener);
        fillData(holder.helper, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Called once per new item view; subclasses register the child views whose clicks they want.
     */
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setOnItemChildClickListener(mOnItemChildClickListener);
    }

    protected abstract void fillData(BGAViewHolderHelper viewHolderHelper, int position, T model);

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * The live list: clear() empties it in place, but after setDatas it is no longer the adapter's
     * list.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void addMoreDatas(List<T> datas) {
        // Null or empty input changes nothing and sends no notification.
        if (datas != null && !datas.isEmpty()) {
            int start = mDatas.size();
            mDatas.addAll(datas);
            // Only the appended range is announced: 10 items plus 5 notifies an insert of 5
            // starting at position 10, so existing rows keep their positions.
            notifyItemRangeInserted(start, datas.size());
        }
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
