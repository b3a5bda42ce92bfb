/*
 * Reads the default display's width and height through reflectively resolved methods, falling back
 * from one source to the next when a method was not found or gives no usable value. The static
 * block resolves the methods once for all instances. The constructor takes the display from the
 * window service and tries to cache its real size. The getters then return, in order of
 * preference, the cached size, the raw size, the getSize result, and finally the plain getWidth or
 * getHeight value.
 */
package com.dalsalio.TrustDefender.internal;

import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class DisplaySizeProvider extends BaseDisplay {
    private static final String tag = Logger.getTag(DisplaySizeProvider.class);

    @Nullable
    private static final Class<?> pointClass;
    @Nullable
    private static final Class<?> windowManagerClass;
    @Nullable
    private static final Method invokegetWidth;
    @Nullable
    private static final Method invokegetHeight;
    @Nullable
    private static final Method invokegetDefaultDisplay;
    @Nullable
    private static final Method invokeSize;
    @Nullable
    private static final Method invokeRealSize;
    @Nullable
    private static final Method invokegetRawWidth;
    @Nullable
    private static final Method invokeRawHeight;

    static {
        // pointClass gates the four lookups below, while windowManagerClass is the receiver type
        // used to find getDefaultDisplay.
        pointClass = findClass(GmsClassName.POINT);
        windowManagerClass = findClass(GmsClassName.WINDOW_MANAGER);

        //  Display
        invokegetWidth = findMethod(Display.class, "getWidth");
        invokegetHeight = findMethod(Display.class, "getHeight");
        invokegetDefaultDisplay = findMethod(windowManagerClass, "getDefaultDisplay");

        // Point
        if (pointClass != null) {
            // These four are resolved only when pointClass was found, including getRawWidth and
            // getRawHeight, which take no Point; otherwise all four stay null and the getters skip
            // those branches.
            invokeSize = findMethod(Display.class, "getSize", Point.class);
            invokeRealSize = findMethod(Display.class, "getRealSize", Point.class);
            invokegetRawWidth = findMethod(Display.class, "getRawWidth");
            invokeRawHeight = findMethod(Display.class, "getRawHeight");
        } else {
            invokeSize = null;
            invokeRealSize = null;
            invokegetRawWidth = null;
            invokeRawHeight = null;
        }
    }

    private Display display;
    @Nullable
    private Point cachedSize;

    DisplaySizeProvider(@Nonnull final ContextHolder.ContextRef contextHolder) {
        //Display
        if (invokegetDefaultDisplay != null) {
            try {
                // A missing service or one that is not a WindowManager leaves display null, and
                // then both getters return 0.
                final Object service = contextHolder.context.getSystemService("window");
                if (service != null && service instanceof WindowManager) {
                    display = ((WindowManager) service).getDefaultDisplay();
                }
            } catch (SecurityException e) {
                // May be a permission problem
            } catch (Exception e) {
                Logger.log(tag, e.toString());
            }
        }

        Point tempPoint = null;
        // getRealSize fills p in place; a size with either side zero, for example 1080x0, is not
        // cached, so every getter call repeats the fallback chain.
        if (pointClass != null && invokeRealSize != null) {
            final Point p = new Point();
            invokeMethod(display, invokeRealSize, p);
            if (p.x != 0 && p.y != 0) {
                tempPoint = p;
            }
        }
        cachedSize = tempPoint;
    }

    final int getWidth() {
        if (display == null) {
            return 0;
        }
        if (cachedSize != null) {
            return cachedSize.x;
        }
        // The raw width is used only when it is nonzero; the getSize width is returned even if it
        // is 0, so getWidth is reached only when getSize was not resolved.
        int result = 0;
        if (invokegetRawWidth != null) {
            final Integer ret = (Integer) invokeMethod(display, invokegetRawWidth);
            if (ret != null) {
                result = ret;
            }
        }
        if (result != 0) {
            return result;
        }
        if (invokeSize != null) {
            final Point p = new Point();
            invokeMethod(display, invokeSize, p);
            return p.x;
        }
        if (invokegetWidth != null) {
            final Integer ret = (Integer) invokeMethod(display, invokegetWidth);
            if (ret != null) {
                result = ret;
            }
        }
        return result;
    }

    final int getHeight() {
        if (display == null) {
            return 0;
        }
        if (cachedSize != null) {
            return cachedSize.y;
        }
        // Same order as getWidth, so one raw value being zero can make width and height come from
        // different sources.
        int result = 0;
        if (invokeRawHeight != null) {
            final Integer ret = (Integer) invokeMethod(display, invokeRawHeight);
            if (ret != null) {
                result = ret;
            }
        }
        if (result != 0) {
            return result;
        }
        if (invokeSize != null) {
            final Point p = new Point();
            invokeMethod(display, invokeSize, p);
            return p.y;
        }
        if (invokegetHeight != null) {
            final Integer ret = (Integer) invokeMethod(display, invokegetHeight);
            if (ret != null) {
                result = ret;
            }
        }
        return result;
    }
}
