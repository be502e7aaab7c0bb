/*
 * One page of NormalListData items, with totalPage kept as a string.
 */
package com.lc.shangwuting.modle;

import java.util.ArrayList;

public class NormalListPostData {

    public ArrayList<NormalListData> list;

    public String totalPage;
}
