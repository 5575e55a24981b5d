/*
 * Entry point for the library. A lazily created singleton owns one RefreshSessionHandler and the
 * NMWResponseManager that shares it, while static members hold the application context, the log
 * switches, monitor access and session tokens. initlize must run before any client is built: it
 * stores the application context, opens NetSession, clears the monitors and turns all logging off,
 * so log switches only take effect when set after it. Domain names, refresh-session settings and
 * the response parser are forwarded to their own managers.
 */
package com.weltavan.android.libnet;

import android.content.Context;

import com.android.volley.NetSession;
import com.weltavan.android.libnet.base.NMWIpManager;
import com.weltavan.android.libnet.base.RefreshSessionHandler;
import com.weltavan.android.libnet.util.NmwNetLog;
import com.weltavan.android.libnet.volley.NMWNetMonitorManager;
import com.weltavan.android.libnet.volley.NetMonitorEn;
import com.weltavan.android.libnet.volley.VolleyNetClient;

import java.util.List;

public class NetLibManager {

    protected static boolean requestLogEnable = false;       // requestLog日志是否可用
    protected static boolean printRequestResponse = false;   // request 请求url 和response 日志
    protected static boolean printRequestMarkerLog = false;  // request方法的调用链

    /**
     * Set only by initlize; getNetClientInstance passes it to each new VolleyNetClient.
     */
    static Context applicationContext;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile NetLibManager libManager;

    RefreshSessionHandler refreshSessionHandler ;
    NMWResponseManager responseManager;

    public NetLibManager() {
        refreshSessionHandler = new RefreshSessionHandler( );
        responseManager = new NMWResponseManager(refreshSessionHandler);
    }

    public static NetLibManager getInstance() {
        if (libManager == null) {
            synchronized (NetLibManager.class) {
                if (libManager == null) {
                    libManager = new NetLibManager( );
                }
            }
        }
        return libManager;
    }

    /**
     * Returns a new client on every call rather than a shared one.
     */
    public static NetClient getNetClientInstance() {
        return new VolleyNetClient(applicationContext);
    }

    public static NetMonitorEn getLatestMonitorEn(){
        return NMWNetMonitorManager.getMonitorManager().getLatestNetMonitor();
    }

    public static NetMonitorEn getMonitorEn(){
        return NMWNetMonitorManager.getMonitorManager().getNetMonitor();
    }

    public static boolean clearMonitor(){
        return NMWNetMonitorManager.getMonitorManager().clear();
    }

    /**
     * Leaves printRequestMarkerLog untouched; only openMarkerLog turns it on.
     */
    public static void openLog(){
        NmwNetLog.isDebug = true;
        requestLogEnable = true;
        printRequestResponse = true;
    }

    public static void disableLog(){
        NmwNetLog.isDebug = false;
        requestLogEnable = false;
        printRequestResponse = false;
        printRequestMarkerLog = false;
    }

    /**
     * Calls openLog first, which also sets requestLogEnable, so NetRequestVo actually records the
     * markers printed here.
     */
    public static void openMarkerLog(){
        openLog();
        printRequestMarkerLog = true ;
    }

    public static void initlize(Context context ) {
        applicationContext = context.getApplicationContext( );

        NetSession.open(applicationContext);
        clearMonitor();
        // Runs last, so a fresh init starts with all four switches off whatever was opened before.
        disableLog();
    }

    public void setHttpRequestDomain(String domainName, List<String> standbyDomain){
        // The main domain is set with a null second argument; a null standby list adds nothing.
        NMWIpManager.getIpManager().setMainDomain(domainName,null );
        if ( standbyDomain!= null  ){
            for (String str : standbyDomain) {
                NMWIpManager.getIpManager().addStandbyDomain(str);
            }
        }
    }

    // 刷新session token 的接口地址
    public void setRefreshSessionRequestUrl(IRefreshSessionRequestUrl refreshSessionRequestUrl) {
        refreshSessionHandler.setRefreshSessionRequestUrl(refreshSessionRequestUrl);
    }

    //刷新session的请求
    public void setRefreshSessionRequest(RefreshSessionRequest sessionRequest) {
        refreshSessionHandler.setRefreshSessionRequest(sessionRequest);
    }

    public void refreshSession(NetResponseListener responseListener ) {
        refreshSessionHandler.refreshSession(responseListener);
    }


    public static NMWResponseManager getResponseManager() {
        // Goes through getInstance, so the first call creates the singleton.
        return NetLibManager.getInstance().responseManager;
    }

    //数据解析框架解析
    public void setResponseDataParser(final IResponseDataParser dataParser) {
        ResponseParseManager.getInstance().setResponseDataParser(dataParser);
    }

    //会话token
    public static String getRefreshToken(){
        // Both tokens are read from the NetSession opened in initlize.
        return NetSession.get().read("refreshToken");
    }
    public static String getAccessToken(){
        return NetSession.get().read("accessToken");
    }


}
