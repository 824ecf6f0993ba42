/*
 * Base adapter for list and grid views that inflates one item layout per new row and keeps a
 * BGAViewHolderHelper in the row's tag. On every getView it rebinds the helper's position and
 * child-click listener before fillData fills the row from the model. The adapter owns its data
 * list; setDatas and removeItem refresh the view.
 */
package ink.woda.laotie.parts.qa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for ListView/GridView: one item layout, rows filled by fillData through a
 * BGAViewHolderHelper.
 */
public abstract class BGAAdapterViewAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final int mItemLayoutId;
    protected List<T> mDatas = new ArrayList<>();
    protected BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGAAdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BGAViewHolderHelper helper;
        // Only a freshly inflated row gets a helper and its child click registrations; a recycled
        // row reuses the helper stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            helper = new BGAViewHolderHelper(parent, convertView);
            convertView.setTag(helper);
            setItemChildListener(helper);
        } else {
            helper = (BGAViewHolderHelper) convertView.getTag();
        }
        // Position and listener are set on every bind because a recycled row may have shown
        // another item, or been created before the listener was set.
        helper.setPosition(position);
        helper.setOnItemChildClickListener(mOnItemChildClickListener);
        fillData(helper, position, getItem(position));
        return convertView;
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

    /**
     * Returns the live list; changes made through it show only after notifyDataSetChanged.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        // Stores a copy, so later changes to the caller's list are not shown; null gives an empty
        // list.
        mDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
