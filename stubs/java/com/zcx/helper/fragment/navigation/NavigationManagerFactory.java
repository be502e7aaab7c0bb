/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: makes the tab manager of a support FragmentActivity.
 */
package com.zcx.helper.fragment.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class NavigationManagerFactory {

    public static NavigationManager<Fragment> createV4(FragmentActivity activity, int containerId) {
        return new NavigationManager<>(activity.getSupportFragmentManager(), containerId);
    }
}
