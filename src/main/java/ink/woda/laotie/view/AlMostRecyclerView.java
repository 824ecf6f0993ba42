package ink.woda.laotie.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that takes the full height of its items, for lists placed inside a scrolling
 * page that scrolls them with the rest of the page.
 */
public class AlMostRecyclerView extends RecyclerView {

    public AlMostRecyclerView(Context context) {
        super(context);
    }

    public AlMostRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
