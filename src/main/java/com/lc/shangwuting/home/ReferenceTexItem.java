/*
 * Heading row data: ReferenceTexView shows tex and passes the whole item on tap.
 */
package com.lc.shangwuting.home;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class ReferenceTexItem extends AppRecyclerAdapter.Item {
    public String tex;
    public String classid;
}
