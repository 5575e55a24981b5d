package com.weltavan.android.utility.utils;

import android.net.Uri;

/**
 * Reads and adds query parameters of a URL.
 */
public class UriParse {
    private Uri uri;

    private UriParse(String url) {
        this.uri = Uri.parse(url == null ? "" : url);
    }

    public static UriParse from(String url) {
        return new UriParse(url);
    }

    /**
     * The decoded value, or null when the key is absent or the URL is not hierarchical.
     */
    public String getQueryParameter(String key) {
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    /**
     * Appends key=value. When the key is already there, override replaces its values; otherwise
     * the URL keeps the existing value.
     */
    public UriParse addQuery(String key, String value, boolean override) {
        if (uri.isOpaque()) {
            return this;
        }
        if (uri.getQueryParameterNames().contains(key)) {
            if (!override) {
                return this;
            }
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (String name : uri.getQueryParameterNames()) {
                if (name.equals(key)) {
                    continue;
                }
                for (String v : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, v);
                }
            }
            uri = builder.appendQueryParameter(key, value).build();
            return this;
        }
        uri = uri.buildUpon().appendQueryParameter(key, value).build();
        return this;
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
