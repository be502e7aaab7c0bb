/*
 * Holds one search keyword name as a LineEntity subclass.
 */
package com.lc.shangwuting.modle;

import com.zcx.helper.view.line.LineEntity;

public class HotSearchData extends LineEntity {

    public String name;

}
