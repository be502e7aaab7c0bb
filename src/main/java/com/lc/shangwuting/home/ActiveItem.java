/*
 * Row data for the horizontal active strip; ActiveView hands this ClassifyData list whole to a new
 * ActiveAdapter.
 */
package com.lc.shangwuting.home;

import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;

public class ActiveItem extends AppRecyclerAdapter.Item {
    public ArrayList<ClassifyData> activeList = new ArrayList<ClassifyData>();
}
