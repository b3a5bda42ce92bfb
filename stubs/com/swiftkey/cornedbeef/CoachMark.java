// Stand-in for cornedbeef (com.swiftkey.cornedbeef.CoachMark): a hint shown in a popup window over
// the screen, dismissed by a tap (on it or outside it) or by dismiss(); a dismiss listener hears of
// it. Written from the app's calls; the library is not served by the Maven registry.
package com.swiftkey.cornedbeef;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class CoachMark {
    /** Told once the coach mark has gone. */
    public interface OnDismissListener {
        void onDismiss();
    }

    protected final View anchor;
    protected final PopupWindow popup;
    private OnDismissListener onDismissListener;

    protected CoachMark(View anchor, View content) {
        this.anchor = anchor;
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_OUTSIDE) dismiss();
            return false;
        });
        popup.setOnDismissListener(() -> {
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /** Shows the coach mark by its anchor. */
    public abstract void show();

    public void dismiss() {
        if (popup.isShowing()) popup.dismiss();
    }
}
