/*
 * Draws a 270-degree arc that advances 12 degrees per frame. onDraw schedules each next frame only
 * while the view is shown, so spinning stops on its own when the view is hidden and resumes once
 * it is drawn again.
 */
package ink.woda.laotie.parts.qa.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中 indicator for list footers: an arc turning while the view is shown. Indicator 0 (the one
 * the app uses) is this arc; other ids draw the same.
 */
public class ProgressView extends View {
    private static final int FRAME_MS = 16;
    private static final int SIZE_DP = 36;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int indicatorId;
    private float angle;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        int padding = (int) (8 * density);
        setPadding(padding, padding, padding, padding);
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 36 dp plus the 8 dp top and bottom padding, e.g. 104 px at density 2, limited
        // by the spec. Width takes the default from the spec.
        int size = (int) (SIZE_DP * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the stroke width keeps the whole stroke inside the view, since the stroke is
        // centred on the oval.
        float side = Math.min(getWidth(), getHeight()) - getPaddingTop() - getPaddingBottom() - paint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2);
        canvas.drawArc(oval, angle, 270, false, paint);
        if (isShown()) {
            // At 12 degrees every 16 ms, a full turn takes 30 frames, about half a second.
            angle = (angle + 12) % 360;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
