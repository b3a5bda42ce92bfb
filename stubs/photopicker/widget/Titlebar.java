// Stand-in for the PhotoPicker library's title bar view (photopicker.widget.Titlebar), which the
// picker layouts hold: a plain horizontal bar.
package photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class Titlebar extends LinearLayout {

    public Titlebar(Context context) {
        super(context);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
