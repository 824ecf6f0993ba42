/*
 * Draws two filled sine waves and makes them flow by shifting their phase. The mover runnable adds
 * step to offset, redraws, and posts itself again every 16 ms while moving is set. startMove and
 * stopMove switch that loop, and detaching from the window stops it as well. onDraw only reads
 * offset, so stopped waves stay where they were.
 */
package ink.woda.laotie.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two translucent white waves along the bottom of a header. startMove sets them flowing sideways,
 * stopMove holds them still.
 */
public class MyWaveView extends View {

    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * About 1.5 dp in pixels per frame: at density 2 the waves move 3 px each 16 ms.
     */
    private final float step;
    private float offset;
    private boolean moving;

    private final Runnable mover = new Runnable() {
        @Override
        public void run() {
            offset += step;
            invalidate();
            // Checked after the redraw, so the frame that runs after stopMove still draws but
            // posts no further frame.
            if (moving) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public MyWaveView(Context context) {
        this(context, null);
    }

    public MyWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        step = 1.5f * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
    }

    public void startMove() {
        // Without this guard a second call would post a second mover, and the waves would move
        // twice as fast.
        if (!moving) {
            moving = true;
            post(mover);
        }
    }

    public void stopMove() {
        moving = false;
        // Drops a frame already posted, so no redraw comes after the stop.
        removeCallbacks(mover);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMove();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        drawWave(canvas, w, h, offset, 0x66, 0f);
        // The second wave moves 1.5 times as fast, half a period out of phase and more opaque, so
        // the two do not overlap.
        drawWave(canvas, w, h, offset * 1.5f, 0x99, (float) Math.PI);
    }

    /**
     * One sine wave, one wavelength per view width, filled down to the bottom edge.
     */
    private void drawWave(Canvas canvas, int w, int h, float shift, int alpha, float phase) {
        float amplitude = h / 4f;
        float middle = h / 2f;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // One period per width: with w = 400, x = 100, shift 0 and phase 0 the angle is π/2.
            // That gives y = middle + amplitude, which is 3h/4, lower on screen since y grows
            // downward.
            double angle = 2 * Math.PI * (x + shift) / w + phase;
            path.lineTo(x, (float) (middle + amplitude * Math.sin(angle)));
        }
        // Points go every 4 px, so when w is not a multiple of 4 this line and close still bring
        // the shape to the right and bottom edges.
        path.lineTo(w, h);
        path.close();
        // The shared paint's alpha is set anew for each wave, keeping the white colour from the
        // constructor.
        paint.setAlpha(alpha);
        canvas.drawPath(path, paint);
    }
}
