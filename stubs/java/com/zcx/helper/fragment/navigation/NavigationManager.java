/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: one fragment per tab in one container, one of them shown at a time.
 */
package com.zcx.helper.fragment.navigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class NavigationManager<T extends Fragment> {

    private final FragmentManager manager;
    private final int containerId;
    private final List<T> fragments = new ArrayList<>();
    private T shown;
    private OnNavigationChangeCallBack callBack;

    NavigationManager(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void setOnNavigationChangeCallBack(OnNavigationChangeCallBack callBack) {
        this.callBack = callBack;
    }

    /** Creates each fragment and adds it to the container hidden, in this order. */
    @SafeVarargs
    public final void addFragment(Class<? extends T>... classes) {
        android.support.v4.app.FragmentTransaction transaction = manager.beginTransaction();
        for (Class<? extends T> type : classes) {
            T fragment;
            try {
                fragment = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + type, e);
            }
            fragments.add(fragment);
            transaction.add(containerId, fragment, type.getName()).hide(fragment);
        }
        transaction.commitNow();
    }

    /** Hides the shown fragment, shows the one of that class, then tells the callback. */
    public void show(Class<? extends T> type) {
        for (int position = 0; position < fragments.size(); position++) {
            T fragment = fragments.get(position);
            if (fragment.getClass() != type) {
                continue;
            }
            if (fragment != shown) {
                android.support.v4.app.FragmentTransaction transaction = manager.beginTransaction();
                if (shown != null) {
                    transaction.hide(shown);
                }
                transaction.show(fragment).commitNow();
                shown = fragment;
            }
            if (callBack != null) {
                callBack.onNavigationChange(fragment, position);
            }
            return;
        }
    }
}
