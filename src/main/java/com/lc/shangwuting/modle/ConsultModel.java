/*
 * Response wrapper whose data is one ConsultListData page.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

public class ConsultModel extends BaseModle {
    public ConsultListData data;
}
