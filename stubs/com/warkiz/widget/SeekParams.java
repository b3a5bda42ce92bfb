// Stand-in for indicatorseekbar (com.warkiz.widget.SeekParams): what a seek change reports.
package com.warkiz.widget;

public class SeekParams {
    /** The new progress, a whole tick value from 0 to the bar's max. */
    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
