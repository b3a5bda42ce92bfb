/*
 * Static helpers that recolour an EditText: one writes the given int into a private TextView field
 * by reflection, and the other colour-filters and tints the field's background.
 */
package com.melvovan.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class ViewUIUtil {

    public static void setCursorDrawableColor(EditText editText, int color) {
        try {
            // Reflection on a private framework field; any failure, such as the field being absent
            // on a platform version, is swallowed and the cursor stays unchanged.
            Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            fCursorDrawableRes.set(editText, color);
        } catch (Exception ignored) {
        }
    }

    public static void tintView(EditText editText,int color){
        Drawable drawable=editText.getBackground();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        // Only API levels above Lollipop (22 and up) get a tint list; level 21 and below reassign
        // the colour-filtered drawable instead.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            editText.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            editText.setBackgroundDrawable(drawable);
        }
    }
}
