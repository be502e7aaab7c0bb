/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry), written from this
 * app's callers: what a request tells its caller on the main thread. A success calls both
 * onSuccess forms; what is the HTTP status of the reply (0 when none came).
 */
package com.zcx.helper.http;

public class AsyCallBack<T> {

    public void onSuccess(String toast, int what, Object data, T t) throws Exception {
    }

    public void onSuccess(String toast, int what, T t) throws Exception {
    }

    public void onFail(String toast, int what) throws Exception {
    }
}
