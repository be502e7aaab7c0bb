/*
 * Named group of ClassifyData entries, usable as a recycler adapter item.
 */
package com.lc.shangwuting.modle;

import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;

public class BusinessConsultData extends AppRecyclerAdapter.Item{
    public String groupName;
    public ArrayList<ClassifyData> items;
}
