/*
 * Page of ConsultData entries with totalPage kept as a string, plus a mailbox_report list of
 * MailSearchData records.
 */
package com.lc.shangwuting.modle;

import com.zcx.helper.adapter.AppRecyclerAdapter;

import java.util.ArrayList;

public class ConsultListData extends AppRecyclerAdapter.Item {
    public ArrayList<ConsultData> list;

    public String totalPage;

    public ArrayList<MailSearchData> mailbox_report;

}
