/*
 * Data for the home marquee row; ConsultListView shows each entry's title as one marquee line.
 */
package com.lc.shangwuting.home;

import com.lc.shangwuting.modle.NormalListData;
import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;

public class ConsultListItem extends AppRecyclerAdapter.Item {
    public ArrayList<NormalListData> noticeModles = new ArrayList<>();
}
