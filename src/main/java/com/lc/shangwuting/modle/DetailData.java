/*
 * Recycler adapter item for one DetailModel entry; note the table flag is a boolean named type.
 */
package com.lc.shangwuting.modle;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class DetailData extends AppRecyclerAdapter.Item{
    public String title;//标题
    public boolean type;//是否表格
    public String detail;//表格的详细文字

}
