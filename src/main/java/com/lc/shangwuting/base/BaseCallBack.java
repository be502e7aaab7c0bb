/*
 * A single callback with no arguments and no result, implemented by whatever needs to be notified.
 */
package com.lc.shangwuting.base;

/**
 * 接口回调
 */
public interface BaseCallBack {

    void callBack();
}
