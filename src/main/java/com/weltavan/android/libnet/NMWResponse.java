/*
 * Holds the outcome of one network request: status code, body text, headers, cancel flag, request
 * id, free-form comments and the request object that produced it, each read and written through a
 * plain getter and setter. The response manager fills in the request object and its id just before
 * handing the response to a listener, so both stay null until delivery.
 */
package com.weltavan.android.libnet;

import java.util.Map;

public abstract class NMWResponse {
    protected int statusCode;
    protected boolean requestCanceled;
    /**
     * Subclasses may declare their own body field, but getResponse reads only this one.
     */
    protected String response;
    public Map<String,String> headers;
    protected String requestOID;

    protected String comments;
    /**
     * Private, so subclasses can set it only through setRequestVo.
     */
    private NetRequestVo requestVo;


    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public boolean isRequestCanceled() {
        return requestCanceled;
    }

    public void setRequestCanceled(boolean requestCanceled) {
        this.requestCanceled = requestCanceled;
    }

    public String getRequestOID() {
        return requestOID;
    }

    public void setRequestOID(String requestOID) {
        this.requestOID = requestOID;
    }

    public NetRequestVo getRequestVo() {
        return requestVo;
    }

    public void setRequestVo(NetRequestVo requestVo) {
        this.requestVo = requestVo;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
