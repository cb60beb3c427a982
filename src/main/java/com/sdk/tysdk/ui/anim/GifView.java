/*
 * Draws a looping GIF decoded with Movie, at the GIF's own size, by redrawing itself every frame.
 */
package com.sdk.tysdk.ui.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF from a raw resource, over and over.
 */
public class GifView extends View {
    private Movie mMovie;
    private long mStart;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int rawId) {
        // decodeStream can return null; the view then measures normally and draws nothing.
        mMovie = Movie.decodeStream(getResources().openRawResource(rawId));
        // Resetting mStart makes the next draw restart from the first frame.
        mStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The GIF's own size is used, ignoring the parent's measure specs.
            setMeasuredDimension(mMovie.width(), mMovie.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mStart == 0) {
            mStart = now;
        }
        // A zero duration would divide by zero in the modulo, so one second is used; at 2500 ms
        // elapsed with a 1000 ms duration, the frame at 500 ms is shown.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        mMovie.setTime((int) ((now - mStart) % duration));
        mMovie.draw(canvas, 0, 0);
        // Invalidating inside onDraw asks for the next frame at once, keeping the loop running.
        invalidate();
    }
}
