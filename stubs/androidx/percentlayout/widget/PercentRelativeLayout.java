// Stand-in for androidx.percentlayout (androidx.percentlayout.widget.PercentRelativeLayout): a
// RelativeLayout; the percent size attributes are not read, children use their own sizes.
// Written from the app's calls; the library is not served by the Maven registry.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
