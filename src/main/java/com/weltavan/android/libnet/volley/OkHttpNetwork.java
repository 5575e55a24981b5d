/*
 * Turns one Volley request into an OkHttp call, and the call's answer into a NetworkResponse. The
 * request's method code picks the HTTP verb, its headers are copied, and its body is attached only
 * where OkHttp accepts one. A copy of the shared client gets the request's time-out as its limit
 * for the whole call. I/O failures become Volley errors: an interrupted or timed-out call becomes
 * a TimeoutError, and any other I/O failure a NoConnectionError.
 */
package com.weltavan.android.libnet.volley;

import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Volley's network over OkHttp: each request with its method, headers, body and time-out; an
 * answer of 400 and up is a ServerError carrying the answer.
 */
public class OkHttpNetwork implements Network {
    private final OkHttpClient client;

    public OkHttpNetwork(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        long start = System.currentTimeMillis();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        String verb = method(request.getMethod());
        // GET and HEAD drop any body, because OkHttp rejects a body on them; otherwise the body's
        // MediaType comes from the request's content type.
        RequestBody requestBody = body == null || "GET".equals(verb) || "HEAD".equals(verb)
                ? null : RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
        // POST, PUT and PATCH without a body get an empty one, because OkHttp requires a body for
        // these verbs.
        builder.method(method(request.getMethod()), requestBody == null && needsBody(request.getMethod())
                ? RequestBody.create(new byte[0], null) : requestBody);
        int timeout = request.getTimeoutMs();
        // newBuilder keeps the client's connection pool and settings. callTimeout bounds the whole
        // call, so a 2500 ms time-out covers connecting, writing and reading together.
        OkHttpClient timed = client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        try (Response response = timed.newCall(builder.build()).execute()) {
            byte[] data = response.body() == null ? new byte[0] : response.body().bytes();
            List<Header> headers = new ArrayList<>();
            for (String name : response.headers().names()) {
                // header(name) returns the last value, so a header sent more than once keeps only
                // one entry.
                headers.add(new Header(name, response.header(name)));
            }
            NetworkResponse networkResponse = new NetworkResponse(response.code(), data, false,
                    System.currentTimeMillis() - start, headers);
            // The ServerError is thrown inside the try, so the response is closed first. It is not
            // an IOException, so it passes both catches unchanged.
            if (response.code() >= 400) {
                throw new ServerError(networkResponse);
            }
            return networkResponse;
        } catch (InterruptedIOException e) {
            throw new TimeoutError();
        } catch (IOException e) {
            throw new NoConnectionError(e);
        }
    }

    private static String method(int method) {
        switch (method) {
            case Request.Method.POST: return "POST";
            case Request.Method.PUT: return "PUT";
            case Request.Method.DELETE: return "DELETE";
            case Request.Method.HEAD: return "HEAD";
            case Request.Method.OPTIONS: return "OPTIONS";
            case Request.Method.TRACE: return "TRACE";
            case Request.Method.PATCH: return "PATCH";
            default: return "GET";
        }
    }

    private static boolean needsBody(int method) {
        return method == Request.Method.POST || method == Request.Method.PUT || method == Request.Method.PATCH;
    }
}
