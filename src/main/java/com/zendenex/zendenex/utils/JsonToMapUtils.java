/*
 * Turns fastjson-parsed JSON into HashMaps. stringToMap flattens values to strings for request
 * parameters, and objectToMap copies any Map's entries with String.valueOf keys.
 */
package com.zendenex.zendenex.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON 转请求参数 Map
 */
public class JsonToMapUtils {

    /**
     * JSON 对象字符串转 Map，值都转成字符串（嵌套对象 / 数组转成 JSON 文字）。
     * 空串或不是 JSON 对象时得到空 Map。
     */
    public static HashMap<String, String> stringToMap(String jsonStr) {
        HashMap<String, String> map = new HashMap<>();
        if (jsonStr == null || jsonStr.trim().equals("")) {
            return map;
        }
        // A top-level array or scalar parses successfully but is not a JSONObject, so the map
        // stays empty.
        Object object = JSON.parse(jsonStr);
        if (object instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) object).entrySet()) {
                Object value = entry.getValue();
                if (value == null) {
                    map.put(entry.getKey(), "");
                } else if (value instanceof String) {
                    map.put(entry.getKey(), (String) value);
                } else if (value instanceof Number || value instanceof Boolean) {
                    // For example, {"a":1,"b":true,"c":{"d":2},"e":null} gives a = "1", b =
                    // "true", c = "{\"d\":2}" and e = "".
                    map.put(entry.getKey(), String.valueOf(value));
                } else {
                    map.put(entry.getKey(), JSON.toJSONString(value));
                }
            }
        }
        return map;
    }

    /**
     * fastjson 解析出的对象（JSONObject 或其它 Map）转成 HashMap，值保持原样；其它类型得到空 Map。
     */
    public static HashMap<String, Object> objectToMap(Object object) {
        HashMap<String, Object> map = new HashMap<>();
        if (object instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                // A null key becomes the string "null". Keys that collide after conversion keep
                // the value iterated last.
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return map;
    }
}
