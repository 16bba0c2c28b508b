package com.ralrelix.player.music.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A record that turns while playing, with a needle that rests on it while playing and off it
 * while paused.
 */
public class AlbumCoverView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float rotation;
    private boolean needleOn;

    public AlbumCoverView(Context context) {
        this(context, null);
    }

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // one turn every 20 seconds
        animator.setDuration(20000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void initNeedle(boolean isPlaying) {
        needleOn = isPlaying;
        invalidate();
    }

    public void start() {
        initNeedle(true);
        if (animator.isStarted()) {
            animator.resume();
        } else {
            animator.start();
        }
    }

    public void pause() {
        initNeedle(false);
        animator.pause();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.cancel();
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
