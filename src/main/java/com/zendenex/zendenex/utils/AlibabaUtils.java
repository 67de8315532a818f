package com.zendenex.zendenex.utils;

import com.alibaba.fastjson.JSON;

/**
 * fastjson 相关的小工具
 */
public class AlibabaUtils {

    /**
     * 把任意对象（Gson 读出的 Map/List、bean 等）转成 JSON 字符串；null 得到 ""。
     */
    public static String ObjectToString(Object object) {
        if (object == null) {
            return "";
        }
        return JSON.toJSONString(object);
    }
}
