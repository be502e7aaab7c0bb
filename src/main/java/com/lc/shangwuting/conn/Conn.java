package com.lc.shangwuting.conn;

import com.lc.shangwuting.base.BaseConn;

/**
 * Central table of endpoint paths, one string per server script, extending BaseConn; request
 * classes name these constants in their HttpInlet annotations.
 */
public interface Conn extends BaseConn {
    public static final String CONSULTLIST_DATA = "consultList1.php";

    public static final String HOME_DATA="homePageData.php";

    /**
     * ClassifyDataAsyPost and FunctionsAsyPost both use this path, so changing it moves both
     * requests.
     */
    public static final String CLASSIFY_DATA = "type.php";

    public static final String LIST_DATA = "list.php";

    public static final String CONSULTPUB_DATA="consultPub1.php";

    public static final String FACE_GET_TOKEN = "oauth/2.0/token";

    public static final String STUDY_DATA ="study.php";

    public static final String COMMERCECONSULT_DATA ="commerceConsultList.php";

    public static final String SEARCH_DATA ="search.php";

    public static final String PUBLICNEWS ="publicNews.php";


    public static final String CURRENTPAGE_EXPANSION_DATA ="listAndDetail.php";

    public static final String SEARCH_MAIL ="feedBack.php";

    public static final String SPECIALCOLUMN ="specialColumn.php";

    public static final String FRIENDLINK ="youqinglianjie.php";


    /**
     * Interface fields are implicitly public static final, so these two act like the constants
     * above; each carries a fixed query string.
     */
    String FUWUXIEYI = "4g.php?m=newsshowapp&cid=232&id=17";

    String YINSIZHENGCE = "4g.php?m=newsshowapp&cid=232&id=18";
}
