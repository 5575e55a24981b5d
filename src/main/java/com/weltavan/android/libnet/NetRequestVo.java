/*
 * Describes one request and builds the Volley request that carries it. The original url, method,
 * parameters and listener are fixed, while the current URL, the attempt count, the refresh-session
 * count, the marker log and the cancel flag change over the request's life. Each call to
 * createNmwResponseRequest counts an attempt, resolves the URL through NMWIpManager and chooses a
 * multipart, JSON or form request based on the parameters.
 */
package com.weltavan.android.libnet;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.weltavan.android.libnet.base.NMWIpManager;
import com.weltavan.android.libnet.util.CommonUtils;
import com.weltavan.android.libnet.volley.NMWJsonRequest;
import com.weltavan.android.libnet.volley.NMWMutilpartRequest;
import com.weltavan.android.libnet.volley.NMWResponseRequest;
import com.weltavan.android.libnet.volley.NMWWrapperRequest;

import java.util.Map;

/**
 *  网络请求 抽象出NMWRequest
 */

public class NetRequestVo {

    final String url;
    /**
     * Starts equal to url; getRequestUrl overwrites it with the address NMWIpManager resolves,
     * while getCurrentRequestUrl returns it without resolving.
     */
    String requestUrl;
    final int method;
    final NetRequestParams params;
    final NetResponseListener responseListener;

    final String requestOID;
    int currentRequestCount;  //请求的次数
    public int refreshSessionCount =0;

    MarkerLog eventLog = new MarkerLog( );
    boolean cancel;

    public NetRequestVo(String url, int method, NetRequestParams params, NetResponseListener responseListener) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.responseListener = responseListener;
        // A fresh id for each object, copied onto the response at delivery.
        requestOID = CommonUtils.generateOID();
        requestUrl = url;

    }

    public String getUrl() {
        return url;
    }

    public String getRequestOID() {
        return requestOID;
    }

    public String getCurrentRequestUrl() {
        return requestUrl;
    }

    public String getRequestUrl() {
        requestUrl = NMWIpManager.getIpManager().getRealRequestUrl(requestUrl) ;
        return requestUrl;
    }


    public NetResponseListener getResponseListener() {
        return responseListener;
    }

    public boolean isCanceled() {
        return cancel;
    }

    public void addMarker(String message) {
        // Markers are recorded only while request logging is on, each tagged with the calling
        // thread's id.
        if (NetLibManager.requestLogEnable) {
            eventLog.add(message, Thread.currentThread( ).getId( ));
        }
    }


    public Request<NMWResponse> createNmwResponseRequest(Response.Listener<NMWResponse> listener, Response.ErrorListener errorListener) {
        currentRequestCount ++;
        // The argument is evaluated even when logging is off, so requestUrl is always resolved
        // here before the builders below use it.
        addMarker("requestUrl="+getRequestUrl());
        // File parameters take priority over JSON: a request with both becomes multipart.
        if ( params != null && params.isContainFile( ) ) {
            NMWMutilpartRequest request = new NMWMutilpartRequest(method,
                    requestUrl, params,
                    listener, errorListener);
            return request;
        }

        if ( params != null && params.isJson( ) ) {
            NMWJsonRequest request = new NMWJsonRequest(method,
                    requestUrl,params.getJsonParamsStr(),
                    listener, errorListener);
            if ( ! params.isPutTSessionID( )){
                request.unPutTSessionID();
            }
            return request;
        }

        NMWWrapperRequest request = new NMWResponseRequest(method,
                requestUrl, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form fields come from params; with no params the Volley default is used.
                if ( params != null) {
                    return params.getRequestMap( );
                }
                return super.getParams();
            }

        };
        //校验手机token的接口，或参数要求不带TSessionID时，不附带TSessionID
        if ( ! requestUrl.contains("/pub/verify_mobile_token?") &&
                (params == null || params.isPutTSessionID() ) ) {
            return request;
        }

        // Reached when the url contains the verify path or params refuse TSessionID; the path
        // check wins even when params ask for it.
        request.unPutTSessionID();
        return request;
    }

    public String getMarkerTrackString(){
        return this.eventLog.getMarkerTrackString();
    }

}
