/*
 * Routes finished requests. The instance handlers decide whether a response means the session must
 * be refreshed, the request should be resent, or the result goes to the caller; the static
 * delivery methods then hand it over. Both delivery methods first remove the request from the
 * RequestManager queue and last report it to RequestMonitor, even when the request or its listener
 * is null. In between they stamp the response with the request and its id, finish the marker log,
 * call the listener and optionally log.
 */
package com.weltavan.android.libnet;

import com.weltavan.android.libnet.base.RefreshSessionHandler;
import com.weltavan.android.libnet.util.NmwNetLog;

public class NMWResponseManager {
    public static final String TAG = "NMWResponseManager";

    /**
     * Built by NetLibManager and shared with it; receives every response whose status code signals
     * a lost login.
     */
    RefreshSessionHandler refreshSessionHandler;

    public NMWResponseManager(RefreshSessionHandler refreshSessionHandler) {
        this.refreshSessionHandler = refreshSessionHandler;
    }

    public static void deliveryFailureResponse(NetRequestVo requestVo, NMWResponse response) {
        RequestManager.getInstance().removeRequest(requestVo);
        //正常的接口错误处理
        if (requestVo != null && requestVo.getResponseListener() != null) {
            response.setRequestVo(requestVo);
            response.setRequestOID(requestVo.requestOID);
            requestVo.eventLog.finish("finish");
            requestVo.getResponseListener().onFailure(response.getStatusCode(), response);
            printRequestLog(requestVo,response);
        }
        RequestMonitor.getInstance().completedRequest(requestVo,response);
    }

    public static void deliverySuccessResponse(NetRequestVo requestVo, NMWResponse response) {
        //移除请求队列
        RequestManager.getInstance().removeRequest(requestVo);
        if (requestVo != null && requestVo.getResponseListener() != null) {
            response.setRequestVo(requestVo);
            response.setRequestOID(requestVo.requestOID);

            requestVo.eventLog.finish("finish");
            requestVo.getResponseListener().onSuccess(response.getStatusCode(), response);

            printRequestLog(requestVo,response);
        }

        RequestMonitor.getInstance().completedRequest(requestVo,response);
    }

    /**
     * Both flags are static switches set by NetLibManager's openLog, openMarkerLog and disableLog.
     */
    private static void printRequestLog(NetRequestVo requestVo, NMWResponse response) {
        if (NetLibManager.printRequestResponse ){
            String requestStr = "requestURL:"+ requestVo.getCurrentRequestUrl();

            String responseCodeStr = "response code:"+ response.getStatusCode();
            String responseStr = " response:"+ response.getResponse();

            NmwNetLog.d(TAG, requestStr +"\n"+ responseCodeStr +responseStr );
        }
        
        if (NetLibManager.printRequestMarkerLog){
            NmwNetLog.d(TAG,requestVo.getMarkerTrackString());
        }
    }

    /**
     * The checks run in a fixed order: session-expiry codes win first, then a resend, and only
     * then failure delivery. For example, code 500 with resending allowed goes back out on a
     * client, while code -1 skips the resend check and goes straight to deliveryFailureResponse.
     */
    public void handleFailureResponse(NetRequestVo requestVo, NMWResponse response) {
        //登录超时，以及未登录刷新session
        if (response.getStatusCode() == 1005 ||
                response.getStatusCode()== 15012010 ) {
            refreshSessionHandler.refreshSession(requestVo,response);
            return;
        }
        //非网络错误(-1)时，按重发策略重新发送请求
        if (response.getStatusCode() != -1&&RequestManager.getInstance().enableResendRequest(requestVo,response)) {
            // getNetClientInstance builds a new VolleyNetClient on each call, so every resend uses
            // a fresh client.
            NetLibManager.getNetClientInstance().sendRequest(requestVo);
            return;
        }

        deliveryFailureResponse(requestVo, response);
    }

    public void handleSuccessResponse(NetRequestVo requestVo, NMWResponse response) {
        //登录超时，以及未登录刷新session
        boolean invalidLogin = false;
        // A null response skips the session check and is passed on to deliverySuccessResponse as
        // it is.
        if (response != null  ) {
            if ( response.getStatusCode() == 1005 ||
                    response.getStatusCode()== 15012010  ){
                invalidLogin = true;
            }
        }

        // Unlike the failure path, a successful response is never resent.
        if (invalidLogin ) {
            refreshSessionHandler.refreshSession(requestVo,response);
            return;
        }

        deliverySuccessResponse(requestVo, response);
    }
}
