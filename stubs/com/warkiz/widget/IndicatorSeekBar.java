// Stand-in for indicatorseekbar (com.warkiz.widget.IndicatorSeekBar): a seek bar with whole-number
// ticks from 0 to max, built on android.widget.SeekBar. It reports moves to an OnSeekChangeListener,
// can hide its thumb, marks the chosen high-lighted ticks and can run right-to-left.
// Written from the app's calls; the library is not served by the Maven registry.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class IndicatorSeekBar extends SeekBar {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> highMarks = new ArrayList<>();
    private int tickCount;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setColor(0xFF9E9E9E);
    }

    /** Highest value; the bar moves in whole steps from 0 to it. */
    public void setMax(float max) {
        super.setMax(Math.round(max));
    }

    /** Number of tick marks along the track (max + 1 for one tick per value). */
    public void setTickCount(int tickCount) {
        this.tickCount = tickCount;
        invalidate();
    }

    /** Tick values drawn larger than the others. */
    public void setTickHighMarksArrayInt(List<Integer> marks) {
        highMarks.clear();
        if (marks != null) highMarks.addAll(marks);
        invalidate();
    }

    public void setR2L(boolean rightToLeft) {
        setLayoutDirection(rightToLeft ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
    }

    public void hideThumb(boolean hide) {
        if (getThumb() != null) getThumb().setAlpha(hide ? 0 : 255);
        invalidate();
    }

    /** The bar keeps no separate "not answered yet" state: accepted and ignored. */
    public void setInitState(boolean initState) {
    }

    public void setOnSeekChangeListener(final OnSeekChangeListener listener) {
        if (listener == null) {
            setOnSeekBarChangeListener(null);
            return;
        }
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onSeeking(new SeekParams(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (tickCount > 1) {
            int left = getPaddingLeft();
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            float y = getHeight() / 2f;
            float density = getResources().getDisplayMetrics().density;
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            for (int i = 0; i < tickCount; i++) {
                float fraction = (float) i / (tickCount - 1);
                float x = left + width * (rtl ? 1 - fraction : fraction);
                float radius = (highMarks.contains(i) ? 4 : 2) * density;
                canvas.drawCircle(x, y, radius, tickPaint);
            }
        }
        super.onDraw(canvas);
    }
}
