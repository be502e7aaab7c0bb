/*
 * One page of ClassifyData entries plus its titlePage text; itself a BaseModle.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

import java.util.ArrayList;

public class ClassifyPageData extends BaseModle {

    public ArrayList<ClassifyData> list;

    public String titlePage;
}
