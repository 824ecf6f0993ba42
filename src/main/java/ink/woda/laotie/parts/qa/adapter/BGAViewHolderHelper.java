/*
 * Wraps one item view and caches its child views by id. It is the single click listener for every
 * child registered with setItemChildClickListener. Each click is forwarded with the list view and
 * the position set at the last bind.
 */
package ink.woda.laotie.parts.qa.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one item view of a list (AdapterView or RecyclerView), finds its child views once, and
 * reports clicks on the child views registered with setItemChildClickListener.
 */
public class BGAViewHolderHelper implements View.OnClickListener {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final ViewGroup mAdapterView;
    private final View mConvertView;
    private BGAOnItemChildClickListener mOnItemChildClickListener;
    private int mPosition;

    public BGAViewHolderHelper(ViewGroup adapterView, View convertView) {
        mAdapterView = adapterView;
        mConvertView = convertView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        // A lookup that finds nothing caches null, which reads as absent, so that id is searched
        // again on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException when the id is not a TextView; setImageResource likewise needs an
     * ImageView.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }

    /**
     * Clicks on this child view are reported to the item-child click listener.
     */
    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(this);
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are dropped; the listener tells children apart by the
        // clicked view.
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(mAdapterView, v, mPosition);
        }
    }
}
