/*
 * Response wrapper whose data is a list of DetailData rows.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

import java.util.ArrayList;

public class DetailModel extends BaseModle {

    public ArrayList<DetailData> data;

}
