/*
 * Wraps fastjson to turn JSON text into a typed object, a JSONObject or a typed list; the typed
 * helpers log any parse error and return null.
 */
package com.beltavex.archeryplus.util.tool;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Description：Json解析工具类
 */
public class JsonUtils {


    /**
     * 解析String
     */
    public static <T> T parseObject(String string, Class<T> cls) {
        try {
            return JSON.parseObject(string, cls);
        } catch (Exception e) {
            Loger.e(e.getMessage() + "解析异常" + string);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 字符串转JSONObject
     */
    public static JSONObject parseObject(String t) {
        // Unlike the typed helpers this has no try/catch, so malformed input throws to the caller.
        return JSONObject.parseObject(t);
    }

    /**
     * 解析List<T>
     */
    public static <T> List<T> parseArray(String string, Class<T> cls) {
        try {
            return JSON.parseArray(string, cls);
        } catch (Exception e) {
            Loger.e(e.getMessage() + "解析异常" + string);
            e.printStackTrace();
            // A null result means the parse failed, so callers must check for it.
            return null;
        }
    }
}
