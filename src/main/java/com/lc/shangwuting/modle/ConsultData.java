/*
 * One consultation entry holding its consult text, reply and posttime as strings.
 */
package com.lc.shangwuting.modle;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class ConsultData extends AppRecyclerAdapter.Item {

    public String consult;

    public String reply;

    public String posttime;

}
