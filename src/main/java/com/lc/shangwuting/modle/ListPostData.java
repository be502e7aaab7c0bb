/*
 * Page holding child category entries and news items together, with totalPage as a string.
 */
package com.lc.shangwuting.modle;

import java.util.ArrayList;

public class ListPostData {

    public ArrayList<ClassifyData> classy_list;

    public ArrayList<NormalListData> list;

    public String totalPage;

}
