/*
 * Response wrapper whose data holds a single ClassifyPageData page.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

public class ClassifyPageDataModle extends BaseModle {

    public ClassifyPageData data;
}
