/*
 * Callback that passes a position, a string tag and an arbitrary object to a listener.
 */
package com.lc.shangwuting;

public interface OnTriggerListenInView {
    void getPositon(int p, String tag, Object object);
}
