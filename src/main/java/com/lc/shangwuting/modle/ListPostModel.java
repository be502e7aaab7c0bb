/*
 * Response wrapper whose data is one ListPostData page.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

public class ListPostModel extends BaseModle {

    public ListPostData data;
}
