/*
 * Collects the home screen sections: banners, notice and dynamic lists each paired with a cid
 * string, navigation and menu entries, contact phone and mail, and a consult list.
 */
package com.lc.shangwuting.modle;

import java.util.ArrayList;

public class HomeData {

    public ArrayList<BannerModle> banner;

    public ArrayList<NormalListData> notice;

    public String noticeCid;

    public ArrayList<ClassifyData> navigation;

    public ArrayList<ClassifyData> menu;

    public ArrayList<NormalListData> dynamic;

    public String dynamicCid;

    public String phone;

    public String eMail;

    public ArrayList<NormalListData> consult;
}
