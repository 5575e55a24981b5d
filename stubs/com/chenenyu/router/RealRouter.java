// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.chenenyu.router.util.RLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The one {@link IRouter}; it is also the interceptor chain of its own run. */
final class RealRouter implements IRouter, RouteInterceptor.Chain {
    private static final int GO = 0, INTENT = 1, FRAGMENT = 2;

    private final RouteRequest request;
    private final Class<?> target;
    private final List<RouteInterceptor> interceptors = new ArrayList<>();
    private int index;
    private int mode;
    private Context context;
    private Fragment fragment;

    RealRouter(String path) {
        Uri uri = path == null ? null : Uri.parse(path);
        String route = match(path, uri);
        request = new RouteRequest(uri, route);
        target = route == null ? null : AptHub.routeTable.get(route);
        if (path != null) request.extras.putString(Router.RAW_URI, path);
        if (uri != null && uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) request.extras.putString(key, uri.getQueryParameter(key));
        }
    }

    /** The first table key among: the string, the string without query, host/path, host, path, last segment. */
    private static String match(String path, Uri uri) {
        // Tries only these keys against the apt route table, in this order. The library's own
        // matching also has a browser fallback for http and https uris and an implicit-Intent
        // fallback, and this stub lacks both. So a web link, or a uri that only another app's
        // activity could handle, finds no target here and run reports NOT_FOUND.
        if (path == null) return null;
        List<String> keys = new ArrayList<>();
        keys.add(path);
        int q = path.indexOf('?');
        if (q >= 0) keys.add(path.substring(0, q));
        if (uri.isHierarchical()) {
            String host = uri.getHost();
            String p = uri.getPath() == null ? "" : uri.getPath().replaceAll("^/+|/+$", "");
            if (host != null) keys.add(p.isEmpty() ? host : host + "/" + p);
            keys.add(host);
            keys.add(p);
            keys.add(uri.getLastPathSegment());
        }
        for (String key : keys) {
            if (key != null && AptHub.routeTable.containsKey(key)) return key;
        }
        return null;
    }

    @Override
    public IRouter with(String key, Object value) {
        Bundle b = request.extras;
        if (value == null) RLog.w("Ignored: The extra value is null.");
        else if (value instanceof String) b.putString(key, (String) value);
        else if (value instanceof Integer) b.putInt(key, (Integer) value);
        else if (value instanceof Boolean) b.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) b.putLong(key, (Long) value);
        else if (value instanceof Double) b.putDouble(key, (Double) value);
        else if (value instanceof Float) b.putFloat(key, (Float) value);
        else if (value instanceof Short) b.putShort(key, (Short) value);
        else if (value instanceof Byte) b.putByte(key, (Byte) value);
        else if (value instanceof Character) b.putChar(key, (Character) value);
        else if (value instanceof CharSequence) b.putCharSequence(key, (CharSequence) value);
        else if (value instanceof Parcelable) b.putParcelable(key, (Parcelable) value);
        else if (value instanceof Parcelable[]) b.putParcelableArray(key, (Parcelable[]) value);
        else if (value instanceof Serializable) b.putSerializable(key, (Serializable) value);
        else RLog.w("Unknown object type: " + value.getClass().getName());
        return this;
    }

    @Override
    public IRouter with(Bundle extras) {
        if (extras != null) request.extras.putAll(extras);
        return this;
    }

    @Override
    public IRouter addFlags(int flags) {
        request.flags |= flags;
        return this;
    }

    @Override
    public IRouter requestCode(int requestCode) {
        request.requestCode = requestCode;
        return this;
    }

    @Override
    public IRouter anim(int enterAnim, int exitAnim) {
        request.enterAnim = enterAnim;
        request.exitAnim = exitAnim;
        return this;
    }

    @Override
    public IRouter callback(RouteCallback callback) {
        request.callback = callback;
        return this;
    }

    @Override
    public Intent getIntent(Object source) {
        return (Intent) run(INTENT, source).getResult();
    }

    @Override
    public Object getFragment(Object source) {
        return run(FRAGMENT, source).getResult();
    }

    @Override
    public RouteResponse go(Context context) {
        return run(GO, context);
    }

    @Override
    public RouteResponse go(Fragment fragment) {
        return run(GO, fragment);
    }

    private RouteResponse run(int mode, Object source) {
        this.mode = mode;
        fragment = source instanceof Fragment ? (Fragment) source : null;
        context = fragment != null ? fragment.getContext() : source instanceof Context ? (Context) source : null;
        RouteResponse response;
        if (target == null) {
            response = new RouteResponse(RouteStatus.NOT_FOUND, "No route matches " + request.uri, null);
        } else if (context == null) {
            response = new RouteResponse(RouteStatus.FAILED, "No context to route " + request.uri + " from", null);
        } else {
            interceptors.clear();
            synchronized (Router.class) {
                interceptors.addAll(Router.globalInterceptors);
            }
            String[] names = AptHub.targetInterceptorsTable.get(target);
            if (names != null) {
                for (String name : names) {
                    RouteInterceptor it = AptHub.interceptor(name);
                    if (it != null) interceptors.add(it);
                    else RLog.w("No interceptor named " + name + " for " + target.getName());
                }
            }
            index = 0;
            response = process();
            if (response == null) response = intercept();
        }
        if (response.getStatus() != RouteStatus.SUCCEED) RLog.w(response.getStatus() + ": " + response.getMessage());
        if (request.callback != null) request.callback.callback(response.getStatus(), request.uri, response.getMessage());
        return response;
    }

    @Override
    public RouteRequest getRequest() {
        return request;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public Class<?> getTargetClass() {
        return target;
    }

    @Override
    public RouteResponse process() {
        if (index < interceptors.size()) return interceptors.get(index++).intercept(this);
        return arrive();
    }

    @Override
    public RouteResponse intercept() {
        return new RouteResponse(RouteStatus.INTERCEPTED, "Intercepted: " + request.uri, null);
    }

    /** The end of the chain: make the fragment, or the Intent, and start it for {@link #go}. */
    private RouteResponse arrive() {
        if (mode == FRAGMENT) {
            if (!Fragment.class.isAssignableFrom(target)) return failed(target.getName() + " is not a Fragment");
            try {
                Fragment f = (Fragment) target.getDeclaredConstructor().newInstance();
                f.setArguments(new Bundle(request.extras));
                return new RouteResponse(RouteStatus.SUCCEED, null, f);
            } catch (ReflectiveOperationException e) {
                return failed("Cannot create " + target.getName() + ": " + e);
            }
        }
        if (!Activity.class.isAssignableFrom(target)) return failed(target.getName() + " is not an Activity");
        Intent intent = new Intent(context, target).putExtras(request.extras).addFlags(request.flags);
        if (mode == INTENT) return new RouteResponse(RouteStatus.SUCCEED, null, intent);
        Activity activity = fragment != null ? fragment.getActivity() : activityOf(context);
        if (activity == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int rc = request.requestCode;
        try {
            if (fragment != null) {
                if (rc >= 0) fragment.startActivityForResult(intent, rc);
                else fragment.startActivity(intent);
            } else if (activity != null) {
                if (rc >= 0) activity.startActivityForResult(intent, rc);
                else activity.startActivity(intent);
            } else {
                context.startActivity(intent);
            }
        } catch (RuntimeException e) {
            return failed("Cannot start " + target.getName() + ": " + e);
        }
        if (activity != null && (request.enterAnim != 0 || request.exitAnim != 0)) {
            activity.overridePendingTransition(request.enterAnim, request.exitAnim);
        }
        return new RouteResponse(RouteStatus.SUCCEED, null, intent);
    }

    private static RouteResponse failed(String message) {
        return new RouteResponse(RouteStatus.FAILED, message, null);
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
