/*
 * Repeats ClassifyData's fields without extending it, and adds subTypes, a nested list of
 * ClassifyData children.
 */
package com.lc.shangwuting.modle;

import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;

public class ClassifyDataForJiGou extends AppRecyclerAdapter.Item {

    public String title, subTitle, contentType, contentUrl, img, linetype, cid;

    public ArrayList<ClassifyData> subTypes;
}
