/*
 * Small string helpers: parsing and decoding query parameters from a URL, choosing the separator
 * for appending one more parameter, formatting a byte count as KB/MB/GB text, and checking an
 * eleven-digit phone number.
 */
package com.weltavan.android.utility.utils;

import com.weltavan.android.utility.utils.app.LogUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class CommonUtils {
    public static final String TAG = "CommonUtils";
    public static String phoneRegex = "1(3|4|5|8|7)\\d{9}";
    private static Pattern cellphonePattern = Pattern.compile(phoneRegex);

    /**
     * 得到http请求中的参数
     */
    public static Map<String, String> getParamtersFromUrl(String url) {
        Map<String, String> parameterMap = new HashMap<String, String>();
        if (StringUtils.isNotEmpty(url)) {
            int paramStartIndex = url.indexOf("?");
            if (0 <= paramStartIndex) {
                // Everything after the first '?' is split on '&', then each pair on '='. Pairs
                // without a value are skipped, extra '=' parts are dropped, and a repeated name
                // keeps its last value. Example: "p?a=1&b=x%20y&c" gives {a=1, b=x y}.
                String parameters = url.substring(paramStartIndex + 1);
                String[] paramsName = parameters.split("&");
                if (paramsName != null) {
                    for (String p : paramsName) {
                        String[] pn = p.split("=");
                        int pl = pn != null ? pn.length : 0;
                        if (2 <= pl) {
                            parameterMap.put(decodeParam(pn[0]), decodeParam(pn[1]));
                        }
                    }
                }
            }
        }
        return parameterMap;
    }

    private static String decodeParam(String s) {
        try {
            // Undecodable text, such as a stray '%', is kept as it came in rather than failing the
            // whole parse.
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            LogUtils.e(TAG, "decoder error", e);
            return s;
        }
    }

    public static String getUrlSpiltChar(String strUrl) {
        String strSpiltChar;
        // "h/p" gives "?", "h/p?a=1" gives "&", and "h/p?a=1&" gives "", so the next name=value
        // can be appended directly.
        if (!strUrl.contains("?")) {
            strSpiltChar = "?";
        } else if (!strUrl.endsWith("&")) {
            strSpiltChar = "&";
        } else {
            strSpiltChar = "";
        }
        return strSpiltChar;
    }


    public static String transforByte(int length) {
        if (length <= 0) {
            return "0KB";
        }
        // Units come from truncated integer division: 1536 gives k=1 and "1.5KB"; 3145728 gives
        // k=3072, m=3 and "3.0MB".
        long k = length / 1024;
        if (k >= 1024) {
            long m = k / 1024;
            if (m >= 1024) {
                long gb = m / 1024;
                return String.format("%.1f", (float) (m * 1.0 / 1024)) + "GB";
            } else {
                return String.format("%.1f", (float) (k * 1.0 / 1024)) + "MB";
            }
        } else {
            return String.format("%.1f", (float) (length * 1.0 / 1024)) + "KB";
        }
    }

    public static boolean validateCellPhone(String mobiles) {
        // Any 11 digits pass: phoneRegex would refuse the newer 16x and 19x numbers.
        return mobiles != null && mobiles.matches("\\d{11}");
    }
}
