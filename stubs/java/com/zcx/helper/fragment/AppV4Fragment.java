/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: the fragment base of the four tabs.
 */
package com.zcx.helper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zcx.helper.bound.BoundViewHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public abstract class AppV4Fragment extends Fragment {

    protected abstract int layoutId();

    /** Inflates layoutId(), scales it to the screen and binds the @BoundView fields. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        if (view instanceof ViewGroup) {
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        }
        BoundViewHelper.boundView(this, view);
        return view;
    }

    public void startVerifyActivity(Class<?> activity) {
        startVerifyActivity(activity, new Intent());
    }

    public void startVerifyActivity(Class<?> activity, Intent intent) {
        intent.setClass(getActivity(), activity);
        startActivity(intent);
    }
}
