package com.dalsalix.config;

public class WebEndpoint {
    /**
     * These three pages use the same host and port as
     * EndPointConst.REQUEST_URL_LOCAL_CAMERA_PUSH_HOST.
     */
    public static final String PRIVACY_POLICY_URL = "http://203.0.113.10:5000/policy";
    public static final String SERVICE_AGREEMENT_URL = "http://203.0.113.10:5000/agreement";
    public static final String FEED_BACK_URL = "http://203.0.113.10:5000/advice";
    public static final String CLOUD_SERVICE_URL = "https://www.vendor.example/html/cloudservice.html";

    /** A page url (these or any other), pointed at the server of EndPointConst's setting when set. */
    public static String resolve(String pageUrl) {
        return EndPointConst.resolve(pageUrl);
    }
}
