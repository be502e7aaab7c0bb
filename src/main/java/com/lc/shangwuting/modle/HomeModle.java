/*
 * Response wrapper whose data carries every home section in one HomeData.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

public class HomeModle extends BaseModle {

    public HomeData data;
}
