/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry): a marker for the
 * callbacks an activity hands to AppV4Activity.setAppCallBack.
 */
package com.zcx.helper.app;

public interface AppCallBack {
}
