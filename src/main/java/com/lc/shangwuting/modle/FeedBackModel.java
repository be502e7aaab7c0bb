/*
 * Carries one feedback submission: the sender's contact and identity details, its content, the
 * reply and two times, all held as strings.
 */
package com.lc.shangwuting.modle;

import com.lc.shangwuting.base.BaseModle;

public class FeedBackModel extends BaseModle {

    public String name;
    public String phoneNumber;
    public String fax;
    public String idNumber;
    public String eMail;
    public String address;
    public String zipCode;
    public String content;
    public String workUnit;
    public String posttime;
    public String reply;
    public String blposttime;
    /**
     * The same field also appears in XieXInModle beside queryPassword.
     */
    public String applicationCoding;

}
