/*
 * Sends the active-user report to auReportUrl with no parameters or listener.
 */
package com.calrizo.image.request;

import com.calrizo.image.http.HttpManager;

public class AuReportRequest {

    public static void reportAu(){
        HttpManager.getInstance().request(UrlConstants.auReportUrl, null, null, null);
    }
}
