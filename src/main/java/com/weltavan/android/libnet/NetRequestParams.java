package com.weltavan.android.libnet;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of a request: form fields, files (sent as multipart), or a JSON body; and whether
 * the session header (TSessionID) goes along, which it does unless switched off.
 */
public class NetRequestParams {
    private final Map<String, String> requestMap = new LinkedHashMap<>();
    private final Map<String, File> fileMap = new LinkedHashMap<>();
    private String jsonParamsStr;
    private boolean putTSessionID = true;

    public NetRequestParams put(String key, String value) {
        requestMap.put(key, value);
        return this;
    }

    public NetRequestParams putFile(String key, File file) {
        fileMap.put(key, file);
        return this;
    }

    public NetRequestParams setJsonParams(String json) {
        jsonParamsStr = json;
        return this;
    }

    public NetRequestParams unPutTSessionID() {
        putTSessionID = false;
        return this;
    }

    public Map<String, String> getRequestMap() {
        return requestMap;
    }

    public Map<String, File> getFileMap() {
        return fileMap;
    }

    public String getJsonParamsStr() {
        return jsonParamsStr;
    }

    public boolean isContainFile() {
        return !fileMap.isEmpty();
    }

    public boolean isJson() {
        return jsonParamsStr != null;
    }

    public boolean isPutTSessionID() {
        return putTSessionID;
    }
}
