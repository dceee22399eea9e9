/*
 * Thin static wrappers over fastjson that serialize any object and parse text into a JSONObject, a
 * typed object or a typed list.
 */
package com.dalsalix.utils.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class JsonUtil {

    public static String toJson(Object object){
        return JSON.toJSONString(object);
    }

    /**
     * Returns the same fastjson JSONObject as parseJsonObject, typed as a raw Map.
     */
    public static Map parseObject(String jsonString) {
        return JSON.parseObject(jsonString);
    }

    public static JSONObject parseJsonObject(String jsonString) {
        return JSON.parseObject(jsonString);
    }

    public static <T> T parseObject(String jsonString, Class<T> clazz) {
        return JSON.parseObject(jsonString, clazz);
    }
    
    public static <T> List<T> parseArray(String text,Class<T> clazz) {
    	return JSON.parseArray(text, clazz);
    }
    
}
