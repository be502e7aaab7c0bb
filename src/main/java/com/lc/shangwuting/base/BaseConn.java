/*
 * Base addresses used by the request classes' @HttpServer annotations: SERCIVE for BaseAsyGet and
 * BaseAsyPost, FACE for FaceAsyPost.
 */
package com.lc.shangwuting.base;

public interface BaseConn {
    //总地址
    String SERCIVE = "http://service.example/api/";
    //云计算图片地址
    String IMAGE = "http://images.example/";
    //云计算人脸识别地址
    String FACE = "https://aip.baidubce.com/";
    //网站根地址
    String WEBTOP = "http://service.example/";

}
