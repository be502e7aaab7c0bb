package com.lc.shangwuting.modle;

import java.util.ArrayList;

/**
 * Holds the list ClassifyActivity appends to its adapter.
 */
public class ClassifyListData {

    public ArrayList<ClassifyData> list;
}
