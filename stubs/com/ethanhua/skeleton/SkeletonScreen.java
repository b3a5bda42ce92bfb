// Stand-in for Skeleton (com.ethanhua.skeleton.SkeletonScreen): a loading placeholder that can be
// shown and hidden. Written from the app's calls; the library is not served by the Maven registry.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
