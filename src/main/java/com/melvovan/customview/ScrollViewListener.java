package com.melvovan.customview;

/**
 * Told by {@link CustomScrollView} when its content has been scrolled to the end.
 */
public interface ScrollViewListener {
    void onScrollEnd();
}
