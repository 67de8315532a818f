package com.zendenex.zendenex.customs;

/**
 * 全局配置与运行中的共享值
 */
public class Configurations {
    /**
     * 微信开放平台 AppID 和阿里云号码认证 SDK 密钥：由发布的构建填入，源码中不保存。
     */
    public static String APPID = "";
    public static String aliyunStr = "";

    /** 一键登录拿到的运营商 token */
    public static String aliyunToken = "";
    /** 微信登录后待绑定手机号的账号 id；为空表示普通登录 */
    public static String wx_return_id = "";
    /** 微信授权返回的 code */
    public static String code = "";

    /** 定位得到的省、市、区 */
    public static String gaodeProvinceStr = "";
    public static String gaodeCityStr = "";
    public static String gaodeDistrictStr = "";
}
