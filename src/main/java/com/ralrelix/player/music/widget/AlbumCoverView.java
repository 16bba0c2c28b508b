package com.ralrelix.player.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A record that turns while playing, with a needle that rests on it while playing and off it
 * while paused.
 */
public class AlbumCoverView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float rotation;
    private boolean needleOn;

    // one turn every 20 seconds: 0.9 degree every 50 ms
    private final Runnable rotate = new Runnable() {
        @Override
        public void run() {
            rotation = (rotation + 0.9f) % 360;
            invalidate();
            handler.postDelayed(this, 50);
        }
    };

    public AlbumCoverView(Context context) {
        this(context, null);
    }

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initNeedle(boolean isPlaying) {
        needleOn = isPlaying;
        invalidate();
    }

    public void start() {
        initNeedle(true);
        handler.removeCallbacks(rotate);
        handler.postDelayed(rotate, 50);
    }

    public void pause() {
        initNeedle(false);
        handler.removeCallbacks(rotate);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(rotate);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        // a mark on the record, so the turn shows
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy - r / 2, r / 8, paint);
        canvas.restore();
        // the needle hangs from the record's top right corner: turned onto the record, or away
        canvas.save();
        canvas.rotate(needleOn ? 45 : -45, cx + r, cy - r);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(r / 20);
        canvas.drawLine(cx + r, cy - r, cx + r, cy, paint);
        canvas.restore();
    }
}
