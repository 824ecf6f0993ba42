/*
 * Paints a dimming mask around a frame rect and outlines that rect. Until setmCenterRect supplies
 * a rect, onDraw draws nothing extra, and each call to setmCenterRect forces a redraw.
 */
package ink.woda.laotie.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍摄遮罩: darkens the preview outside the scan frame and outlines the frame.
 */
public class OverlayerView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mCenterRect;

    public OverlayerView(Context context) {
        this(context, null);
    }

    public OverlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x99 is 153 of 255, so the black mask is about 60% opaque and the preview still
        // shows through.
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke converted to pixels, e.g. 6 px at density 3.
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setmCenterRect(Rect rect) {
        mCenterRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCenterRect == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        Rect r = mCenterRect;
        // The rect is read in this view's own coordinates. The side bands span only r.top to
        // r.bottom, so no area is covered twice and darkened more.
        canvas.drawRect(0, 0, w, r.top, maskPaint);
        canvas.drawRect(0, r.bottom, w, h, maskPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, maskPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, maskPaint);
        canvas.drawRect(r, framePaint);
    }
}
