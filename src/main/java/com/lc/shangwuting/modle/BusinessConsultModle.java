/*
 * Response wrapper whose data is a list of BusinessConsultData groups.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

import java.util.ArrayList;

public class BusinessConsultModle extends BaseModle {

    public ArrayList<BusinessConsultData> data;

}
