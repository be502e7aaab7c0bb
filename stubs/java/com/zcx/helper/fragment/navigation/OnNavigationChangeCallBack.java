/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: told which fragment is shown, and its place in addFragment.
 */
package com.zcx.helper.fragment.navigation;

public interface OnNavigationChangeCallBack {
    void onNavigationChange(Object fragment, int position);
}
