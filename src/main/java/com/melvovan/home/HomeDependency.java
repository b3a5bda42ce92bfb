/*
 * Exposes a HomeComponent to code that needs to inject home activities.
 */
package com.melvovan.home;

public interface HomeDependency {
    HomeComponent getHomeComponent();
}
