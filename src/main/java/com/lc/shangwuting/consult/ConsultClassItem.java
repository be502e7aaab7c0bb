/*
 * Tab entry holding the shown title and a numeric type code.
 */
package com.lc.shangwuting.consult;

import com.zcx.helper.adapter.AppRecyclerAdapter;

class ConsultClassItem extends AppRecyclerAdapter.Item {
    public int type;
    public String classTitle;
}
