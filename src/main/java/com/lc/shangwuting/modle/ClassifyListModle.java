package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

/**
 * Response wrapper used by the category list request in ClassifyActivity.
 */
public class ClassifyListModle extends BaseModle {

    public ClassifyListData data;
}
