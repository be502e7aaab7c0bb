/*
 * Response wrapper whose data is an unpaged list of NormalListData items.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

import java.util.ArrayList;

public class NormalListModle extends BaseModle {

    public ArrayList<NormalListData> data;
}
