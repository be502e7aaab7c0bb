/*
 * Response wrapper whose data is one NormalListPostData page.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

public class NormalListPostModle extends BaseModle {

    public NormalListPostData data;

}
