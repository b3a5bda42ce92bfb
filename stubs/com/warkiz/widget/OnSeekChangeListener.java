// Stand-in for indicatorseekbar (com.warkiz.widget.OnSeekChangeListener): told when the bar moves
// and when a drag starts and stops.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
