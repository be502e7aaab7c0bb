/*
 * Response carrying an applicationCoding value together with its queryPassword.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

public class XieXInModle extends BaseModle {

    public String applicationCoding;

    public String queryPassword;

}
