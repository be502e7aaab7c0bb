/*
 * One category entry; ClassifyActivity routes its taps by contentType and linetype.
 */
package com.lc.shangwuting.modle;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class ClassifyData extends AppRecyclerAdapter.Item{

    public String title, subTitle, contentType, contentUrl, img, linetype, cid;

}
