/*
 * Response wrapper whose data is a flat list of ClassifyData entries.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

import java.util.ArrayList;

public class ClassifyModle extends BaseModle {
    public ArrayList<ClassifyData> data;
}
