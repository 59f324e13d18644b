/*
 * Endpoint constants: each full URL is scheme plus reportHost plus a path, assembled once when the
 * class initializes.
 */
package com.calrizo.image.request;

public class UrlConstants {
    public static String httpScheme = "http://";
    public static String httpsScheme = "https://";

    public static String initPath = "/config/init";
    public static String adPositionReportPath = "/monitor/adposition/report";
    public static String adReportPath = "/monitor/ad/report";
    public static String auReportPath = "/monitor/au";
    public static String adPath = "/ad";
    public static String configMapPath = "/config/map";

    /**
     * host and ipHostPort are not part of any URL composed here.
     */
    public static String host = "sdk.adservice.example";
    public static String ipHostPort = "203.0.113.10:8089";
    public static String reportHost = "sdk.adservice.example";

    /**
     * Static fields initialize in textual order, so scheme must stay above the URLs; reassigning
     * scheme or reportHost later leaves the composed URLs unchanged.
     */
    public static String scheme = httpsScheme;

    public static String initUrl = scheme + reportHost + initPath;
    public static String adPositionReportUrl = scheme + reportHost + adPositionReportPath;
    public static String adReportUrl = scheme + reportHost + adReportPath;
    public static String auReportUrl = scheme + reportHost + auReportPath;
    public static String adUrl = scheme + reportHost + adPath;
    public static String configMapUrl = scheme + reportHost + configMapPath;

}
