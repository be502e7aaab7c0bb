/*
 * One news list item: title, subTitle, time, image and link address strings.
 */
package com.lc.shangwuting.modle;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class NormalListData extends AppRecyclerAdapter.Item {

    public String title, imgUrl, linkUrl, time, subTitle;
}
