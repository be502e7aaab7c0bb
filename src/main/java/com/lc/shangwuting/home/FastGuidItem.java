/*
 * Data for the quick-guide row; FastGuidView passes this ClassifyData list to a new
 * FastGuidAdapter.
 */
package com.lc.shangwuting.home;

import com.lc.shangwuting.modle.ClassifyData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;

public class FastGuidItem extends AppRecyclerAdapter.Item {
    public ArrayList<ClassifyData> classifyDatas = new ArrayList<>();
}
