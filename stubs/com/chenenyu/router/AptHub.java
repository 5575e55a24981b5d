// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router;

import com.chenenyu.router.template.InterceptorTable;
import com.chenenyu.router.template.RouteTable;
import com.chenenyu.router.template.TargetInterceptorsTable;
import com.chenenyu.router.util.RLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The tables, filled on first use from the generated classes in com.chenenyu.router.apt, loaded by
 * name; a class that is missing or fails to load is skipped.
 */
public final class AptHub {
    private static final String[] TABLES = {
            "AppInterceptorTable", "AppRouteTable", "AppTargetInterceptorsTable",
            "CouponmoduleRouteTable", "CouponmoduleTargetInterceptorsTable",
            "FlutterlibraryInterceptorTable", "FlutterlibraryRouteTable", "FlutterlibraryTargetInterceptorsTable",
            "HomemodelRouteTable", "HomemodelTargetInterceptorsTable",
            "LivePlayerRouteTable", "LivePlayerTargetInterceptorsTable",
            "NmwappInterceptorTable", "NmwappRouteTable",
            "OrdermodelRouteTable", "OthermodelRouteTable",
            "ShowmodelRouteTable", "ShowmodelTargetInterceptorsTable",
            "TicketmodelRouteTable", "TicketmodelTargetInterceptorsTable",
    };

    /** Route name -> target class. */
    public static final Map<String, Class<?>> routeTable = new HashMap<>();
    /** Interceptor name -> interceptor class. */
    public static final Map<String, Class<? extends RouteInterceptor>> interceptorTable = new HashMap<>();
    /** Target class -> interceptor names. */
    public static final Map<Class<?>, String[]> targetInterceptorsTable = new HashMap<>();

    private static final Map<String, RouteInterceptor> interceptors = new HashMap<>();

    static {
        for (String name : TABLES) {
            Object table;
            try {
                table = Class.forName("com.chenenyu.router.apt." + name).getDeclaredConstructor().newInstance();
            } catch (Throwable t) {
                RLog.w("Skipped route table " + name + ": " + t);
                continue;
            }
            if (table instanceof RouteTable) ((RouteTable) table).handle(routeTable);
            if (table instanceof InterceptorTable) ((InterceptorTable) table).handle(interceptorTable);
            if (table instanceof TargetInterceptorsTable) ((TargetInterceptorsTable) table).handle(targetInterceptorsTable);
        }
    }

    private AptHub() {
    }

    /** The instance registered under this name (made once), or null if none can be made. */
    static synchronized RouteInterceptor interceptor(String name) {
        RouteInterceptor it = interceptors.get(name);
        Class<? extends RouteInterceptor> cls = interceptorTable.get(name);
        if (it != null || cls == null) return it;
        try {
            try {
                it = cls.cast(cls.getField("INSTANCE").get(null)); // a Kotlin object
            } catch (NoSuchFieldException e) {
                java.lang.reflect.Constructor<? extends RouteInterceptor> c = cls.getDeclaredConstructor();
                c.setAccessible(true);
                it = c.newInstance();
            }
            interceptors.put(name, it);
        } catch (Throwable t) {
            RLog.e("Cannot create interceptor " + name, t);
        }
        return it;
    }
}
