// Stand-in for Skeleton (com.ethanhua.skeleton.ViewSkeletonScreen): while shown, a view inflated
// from the placeholder layout shows in the bound view's place (its layout params and id, so layout
// rules that name the view hold) and the bound view is hidden just before it, where lookups by id
// still reach it first: what callers set while it loads lands on the view shown after. hide takes
// the placeholder out and gives the view back its visibility. The shimmer animation settings are
// accepted and not drawn. Written from the app's calls.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View actualView;
    private final int layoutRes;
    private View skeletonView;
    private int visibility;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutRes = builder.layoutRes;
    }

    @Override
    public void show() {
        if (skeletonView != null || !(actualView.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) actualView.getParent();
        skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        skeletonView.setId(actualView.getId());
        visibility = actualView.getVisibility();
        actualView.setVisibility(View.GONE);
        parent.addView(skeletonView, parent.indexOfChild(actualView) + 1, actualView.getLayoutParams());
    }

    @Override
    public void hide() {
        if (skeletonView == null) return;
        if (skeletonView.getParent() instanceof ViewGroup) {
            ((ViewGroup) skeletonView.getParent()).removeView(skeletonView);
        }
        actualView.setVisibility(visibility);
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        public Builder(View view) {
            this.view = view;
        }

        /** The placeholder layout shown in place of the view. */
        public Builder load(int skeletonLayoutResID) {
            layoutRes = skeletonLayoutResID;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public Builder angle(int shimmerAngle) {
            return this;
        }

        public Builder duration(int shimmerDuration) {
            return this;
        }

        /** Builds the screen and shows it. */
        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
