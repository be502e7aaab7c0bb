/*
 * One mailbox record with number, name, zt, id and two time strings, usable as a recycler item.
 */
package com.lc.shangwuting.modle;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class MailSearchData extends AppRecyclerAdapter.Item{

    public String number;
    public String name;
    public String zt;
    public String id;
    public String blposttime;
    public String posttime;

}
