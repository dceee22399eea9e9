/*
 * Static URL helpers that encode and decode with the platform default charset and split a URL's
 * query into a key-to-value map.
 */
package com.dalsalix.utils.network;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    /**
     * If the charset is unsupported, the input comes back unchanged instead of throwing.
     */
    public static final String UrlEncode(String str) {
        try {
            return URLEncoder.encode(str, Charset.defaultCharset().name());
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return str;
    }

    public static final String UrlDecode(String str) {
        try {
            return URLDecoder.decode(str, Charset.defaultCharset().name());
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return str;
    }

    public static Map<String, Object> getUrlParams(String param) {
        Map<String, Object> map = new HashMap<String, Object>();
        // '?' becomes ';' so both mark where the query starts, and only the segment after the
        // first separator is parsed. For example, "a/b?x=1&y" gives x→"1" and y→"", "k=a=b" keeps
        // only "a", and a URL without '?' or ';' gives an empty map.
        param=param.replace("?",";");
        if (!param.contains(";"))
            return map;
        if (param.split(";").length > 1) {
            String[] array = param.split(";")[1].split("&");
            for (String s : array) {
                String[] sArray = s.split("=");
                if (sArray.length > 1) {
                    map.put(s.split("=")[0], s.split("=")[1]);
                } else if (sArray.length == 1) {
                    map.put(s.split("=")[0], "");
                }
            }
        }
        return map;
    }

    public static final String HtmlEncode(String str) {
        return "";

    }

    public static final String HtmlDecode(String str) {
        return "";

    }

    public static final java.util.Map<String, String> ParseQueryString(String query) {
        return null;
    }
}
