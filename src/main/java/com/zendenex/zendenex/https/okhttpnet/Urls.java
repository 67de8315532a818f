/*
 * Holds the server endpoint strings that the HTTP layer requests, plus a host test that separates
 * the app's own web pages from others. Apart from vStr, address_url, h5_address_url and
 * weixinShareUrl, each field is address_url with a path appended, so the version in vStr ends up
 * inside every derived endpoint. All fields are public static and not final, and they are
 * evaluated once, in declaration order, when the class loads. Reassigning address_url later
 * therefore leaves the derived endpoints on the old prefix, while isAppPage re-reads address_url
 * and h5_address_url on every call.
 */
package com.zendenex.zendenex.https.okhttpnet;

import android.net.Uri;

public class Urls {

    /** 版本号 */
    public static String vStr = "v1.1.0";

    //线上地址
    public static String address_url = "https://appapi.service.example/"+vStr;
    /**
     * Unlike address_url, the H5 base carries no version segment, and no endpoint field is built
     * from it. Within this class only isAppPage reads it, and only its host matters there. Because
     * the field is not final, assigning a different base at runtime changes which pages isAppPage
     * accepts from the next call on. No other field in the class changes with it, since none was
     * derived from this value.
     */
    public static String h5_address_url = "https://h5.service.example";

    /** True when url is on the host of address_url or h5_address_url: the app's own pages, the only ones given the JS bridge. */
    public static boolean isAppPage(String url) {
        // A null url short-circuits to a null host without calling Uri.parse. A string with no
        // authority part, such as a relative path like "/page" or an opaque address like
        // "about:blank", also parses to a null host. Both cases therefore end in false on the next
        // line, before any comparison against the app hosts is attempted.
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(address_url).getHost()) || host.equalsIgnoreCase(Uri.parse(h5_address_url).getHost()));
    }
    public static String weixinShareUrl = "https://www.service.example/tmshare";

    // 密码模式登录  /user/sso/login
    public static String ssoLogin_url = address_url + "/user/sso/login";

    // 验证码模式登录 /user/sso/app_mobile_quick_login
    public static String app_mobile_quick_login_url = address_url + "/user/sso/app_mobile_quick_login";

    // app微信登录  /user/sso/app_wechat_login
    public static String app_wechat_login_url = address_url + "/user/sso/app_wechat_login";

    //  用户绑定手机号  /user/sso/bind
    public static String ssoBind_url = address_url + "/user/sso/bind";

    // 用于绑定web登录的oauth_id  /user/user/oauth/bind
    public static String oauthBind_url = address_url + "/user/user/oauth/bind";

    // 图片上传接口  /pbc/upload/ql_upload
    public static String ql_upload_url = address_url + "/pbc/upload/ql_upload";

    // 小chat  /user/user/mp_index
    public static String user_mp_index_url = address_url + "/user/user/mp_index";

    // 用户个人小chat页面信息  /user/user/info
    public static String user_info_url = address_url + "/user/user/info";

    // 编辑主页信息  /user/user/edit
    public static String user_edit_url = address_url + "/user/user/edit";

    // 获取主页布局和主题颜色 /user/user/layout
    public static String userLayout_url = address_url + "/user/user/layout";

    // 获取验证码 /user/sso/send_sms
    public static String send_sms_url = address_url + "/user/sso/send_sms";

    // 搜索地址 pbc/district_dict/search
    public static String district_dict_search_url = address_url + "/pbc/district_dict/search";

    // 展示所有地址 pbc/district_dict/lists
    public static String district_dict_lists_url = address_url + "/pbc/district_dict/lists";

    // 修改地址 /user/address/edit/id
    public static String address_edit_id_url = address_url + "/user/address/edit/";

    // 地址添加    /user/address
    public static String address_add_url = address_url + "/user/address";

    // 地址列表    /user/address/list
    public static String address_list_url = address_url + "/user/address/list";

    // 地址删除    /user/address/del/id
    public static String address_del_url = address_url + "/user/address/del/";

    // 我的应用列表接口（我的、我的收藏）    /user/user_app/lists
    public static String user_userapp_lists_url = address_url + "/user/user_app/lists";

    // 更改应用排序接口   /user/user_app/order
    public static String user_userapp_order_url = address_url + "/user/user_app/order";

    // 添加删除应用 /user/user_app/
    public static String user_userapp_url = address_url + "/user/user_app/";

    // 获取应用接口    /user/user_app/enter/app_id
    public static String user_userapp_enter_url = address_url + "/user/user_app/enter/";

    // 商标精选，享训选品，精选商标资源列表接口 /pick/tm_resource/list
    public static String tm_resource_list_url = address_url + "/pick/tm_resource/list";

    //商标精选，享训选品，分类接口 /pick/tm_resource/tm_class/list
    public static String tm_class_list_url = address_url + "/pick/tm_resource/tm_class/list";


    //商标精选，享训选品，详情 /pick/tm_resource/id
    public static String tm_resource_url = address_url + "/pick/tm_resource/";

    // 发起售卖，流拍商标重新上线 /user/ql_trade_sell/create
    public static String ql_trade_sell_create_url = address_url + "/user/ql_trade_sell/create";

    // 订单结算检查接口  /user/trade/balance
    public static String trade_balance_url = address_url + "/user/trade/balance";

    // 微信H5 支付 /user/trade/pay/get_link
    public static String user_trade_pay_get_link_url = address_url + "/user/trade/pay/get_link";

    // 订单地址修改  /user/trade/update/address
    public static String user_trade_update_address_url = address_url + "/user/trade/update/address";

    // 订单删除 /user/trade/del
    public static String user_trade_del_url = address_url + "/user/trade/del";

    // 订单取消原因列表   /user/trade/cancel/reason
    public static String user_trade_cancel_reason_url = address_url + "/user/trade/cancel/reason";

    //再次购买 /user/trade/buy_again/id
    public static String user_trade_buy_again_url = address_url + "/user/trade/buy_again/";

    //订单取消 /index.php/user/trade/cancel
    public static String user_trade_cancel_url = address_url + "/index.php/user/trade/cancel";

    //重新上架 /user/ql_trade_sell/create
    public static String user_ql_trade_sell_create_url = address_url + "/user/ql_trade_sell/create";

    //交易订单列表 /user/trade/list
    public static String user_trade_list_url = address_url + "/user/trade/list";

    //交易订单详情  /user/trade/id
    public static String user_trade_url = address_url + "/user/trade/";

    // 合并购买 /user/ql_trade_sell/merge
    public static String user_ql_trade_sell_merge_url = address_url + "/user/ql_trade_sell/merge";

    //查看我的横查结果列表
    public static String user_preference_treasure_list_url = address_url + "/user/preference/treasure/list";

    //删除我的横查结果列表
    public static String user_preference_delete_treasure_url = address_url + "/user/preference/delete/treasure";

  //查看我的偏好
    public static String user_preference_url = address_url + "/user/preference";

    //我的机会列表
    public static String user_ql_tm_pay_choose_url = address_url + "/user/ql_tm_pay/choose";

    //我的订单详情
    public static String user_tm_pay_info_url = address_url + "/user/tm_pay/info";

    //扫描名片增加好友
    public static String receive_user_common_judge_url = address_url + "/receive/user/common/judge";

    //根据名片获取用户信息
    public static String receive_user_card_info_url = address_url + "/receive/user/card/info";

    //删除好友
    public static String receive_user_delete_url = address_url + "/receive/user/delete";

    //请求添加好友
    public static String receive_user_add_url = address_url + "/receive/user/add";

    //根据手机号搜索好友
    public static String receive_user_search_url = address_url + "/receive/user/search";

    //处理新朋友
    public static String receive_user_new_friend_list_url = address_url + "/receive/user/new/friend/list";

    //删除新朋友
    public static String receive_user_friend_record_del_url = address_url + "/receive/user/friend/record/del";

    //编辑好友信息
    public static String receive_user_friend_edit_url = address_url + "/receive/user/friend/edit";

    //上传群组头像
    public static String receive_user_group_avator_update_url = address_url + "/receive/user/group/avator/update";

    //群，好友列表
    public static String receive_user_group_info_list_url = address_url + "/receive/user/group/info/list";

    //好友列表
    public static String receive_user_group_friend_list_url = address_url + "/receive/user/group/friend/list";

    //创建群
    public static String receive_user_group_create_url = address_url + "/receive/user/group/create";

    //群中踢人
    public static String receive_user_group_members_kick_url = address_url + "/receive/user/group/members/kick";

    //群中添加新成员
    public static String receive_user_group_members_add_url = address_url + "/receive/user/group/members/add";

    //编辑群
    public static String receive_user_group_members_save_url = address_url + "/receive/user/group/members/save";

    //群列表
    public static String receive_user_group_list_url = address_url + "/receive/user/group/list";

    //退群
    public static String receive_user_group_leave_url = address_url + "/receive/user/group/leave";

    //查看邀请详情
    public static String work_event_cooperation_invite_info_url = address_url + "/work/event_cooperation/invite_info";

    //邀请列表   work/event_cooperation/invite_lists
    public static String work_event_cooperation_invite_lists_url = address_url + "/work/event_cooperation/invite_lists";

    //协作人列表
    public static String work_event_cooperation_lists_url = address_url + "/work/event_cooperation/lists";

    //编辑协作人label
    public static String work_event_cooperation_edit_sign_url = address_url + "/work/event_cooperation/edit_sign";

    //删除协作人
    public static String work_event_cooperation_remove_url = address_url + "/work/event_cooperation/remove";

    //设置协作人权限
    public static String work_event_cooperation_set_auth_url = address_url + "/work/event_cooperation/set_auth";

    //添加协作人
    public static String work_event_cooperation_add_url = address_url + "/work/event_cooperation/add";

    //设置事件紧急程度
    public static String work_event_set_index_urge_url = address_url + "/work/event/set_index_urge";

    //获取自己的内容列表
    public static String work_event_com_group_and_event_url = address_url + "/work/event_com/get_group_and_event";

    //我的邀请和全部邀请的列表
    public static String work_event_com_lists_my_invitation_url = address_url + "/work/event_com/lists";
    /**
     * This string is identical to the field just above. The same "/work/event_com/lists" path is
     * also held by the recent-treatment and recent-delete fields and by the search, lately,
     * important, unfinished, pending and newest list fields further down. All of them reach one
     * endpoint. Editing one of these fields leaves the rest unchanged, so moving that endpoint
     * means changing each of them.
     */
    public static String work_event_com_lists_invitation_my_url = address_url + "/work/event_com/lists";

    //我最近处理和最近删除的事件列表
    public static String work_event_com_lists_recent_treatment_url = address_url + "/work/event_com/lists";
    /**
     * Same path as work_event_com_lists_recent_treatment_url above; the two differ only in name.
     * The pattern recurs elsewhere. work_content_recently_del_url and
     * work_content_file_folder_info_url both end in "/work/content/file_folder/info".
     * ql_event_upload_url repeats the "/pbc/upload/ql_upload" path of ql_upload_url, and
     * user_ql_trade_sell_create_url repeats ql_trade_sell_create_url. Changing one field of a pair
     * leaves its twin on the old path.
     */
    public static String work_event_com_lists_recent_del_url = address_url + "/work/event_com/lists";

    //回收站,永久删除单个
    public static String work_event_destroy_url = address_url + "/work/event/destroy";

    //回收站，恢复删除
    public static String work_event_recover_url = address_url + "/work/event/";

    //任务分组列表
    public static String work_event_group_lists_url = address_url + "/work/event_group/lists";

    //添加任务分组
    public static String work_event_group_add_url = address_url + "/work/event_group/add";

    //分组修改
    public static String work_event_group_update_url = address_url + "/work/event_group/";

    //分组删除
    public static String work_event_group_delete_url = address_url + "/work/event_group/";

    //活动步骤修改
    public static String work_event_step_update_url = address_url + "/work/event_step/";

    //活动步骤删除
    public static String work_event_step_delete_url = address_url + "/work/event_step/";

    //活动步骤添加
    public static String work_event_step_add_url = address_url + "/work/event_step/add";

    //便签列表
    public static String pbc_note_list_url = address_url + "/pbc/note/list";

    //便签删除
    public static String pbc_note_delete_url = address_url + "/pbc/note/";

    //便签添加
    public static String pbc_note_add_url = address_url + "/pbc/note";

    //分组排序
    public static String work_event_group_order_url = address_url + "/work/event_group/order";

    //图片上传
    public static String work_event_upload_url = address_url + "/work/event/upload/";

    //单条任务详情
    public static String work_event_info_url = address_url + "/work/event/";

    //删除单条事件
    public static String work_event_del_url = address_url + "/work/event/";

    //任务修改事件名称、时间
    public static String work_event_update_url = address_url + "/work/event/";

    //待办的邀请
    public static String work_event_com_lists_search_url = address_url + "/work/event_com/lists";

    //今日待办事项，最近一周截止待办事项，本月截止待办事项列表
    public static String event_com_lists_lately_url = address_url + "/work/event_com/lists";

    //紧急的待办事项列表
    public static String event_com_lists_important_url = address_url + "/work/event_com/lists";

    //未完成事务列表
    public static String work_event_com_lists_unfinished_url = address_url + "/work/event_com/lists";

    //待完成事务列表
    public static String work_event_com_lists_url = address_url + "/work/event_com/lists";

    //最新任务列表
    public static String new_work_event_com_lists_url = address_url + "/work/event_com/lists";

    //创建活动
    public static String work_event_com_add_url = address_url + "/work/event_com/add";

    //事件文件上传
    public static String ql_event_upload_url = address_url + "/pbc/upload/ql_upload";


    //邀请详情
    public static String work_content_cooperation_invite_info_url = address_url + "/work/content_cooperation/invite_info";

    //邀请列表
    public static String work_content_cooperation_invite_lists_url = address_url + "/work/content_cooperation/invite_lists";

    //协作人列表
    public static String work_content_cooperation_lists_url = address_url + "/work/content_cooperation/lists";

    //编辑协作人
    public static String work_content_cooperation_edit_sign_url = address_url + "/work/content_cooperation/edit_sign";

    //删除协作人
    public static String work_content_cooperation_remove_url = address_url + "/work/content_cooperation/remove";

    //设置协作人权限
    public static String work_content_cooperation_set_auth_url = address_url + "/work/content_cooperation/set_auth";

    //添加协作人
    public static String work_content_cooperation_add_url = address_url + "/work/content_cooperation/add";

    //最近删除
    public static String work_content_recently_del_url = address_url + "/work/content/file_folder/info";

    //回收站列表删除
    public static String work_content_recycle_bin_clear_url = address_url + "/work/content/recycle_bin/clear";

    //内容列表
    public static String work_content_file_folder_info_url = address_url + "/work/content/file_folder/info";

    //内容修改
    public static String work_content_base_edit_url = address_url + "/work/content/base/edit";

    //添加文件夹内容
    public static String work_content_file_folder_add_url = address_url + "/work/content/file_folder/add";

    //文件统计
    public static String work_content_type_count_url = address_url + "/work/content/type/count";


    //pusher服务开通
    public static String user_service_info_url = address_url + "/user/user/service_info/";

    //pusher服务列表
    public static String user_service_list_url = address_url + "/user/user/service_list";

    //求购删除和修改标记,删除
    public static String user_trade_sell_add_renew_trade_url = address_url + "/user/trade_sell/add_renew_trade";

    //购买,修改，删除标记   /user/trade_sell/check_tm_trade
    public static String user_trade_sell_check_tm_trade_url = address_url + "/user/trade_sell/check_tm_trade";

    //问题反馈
    public static String pbc_feedback_url = address_url + "/pbc/feedback";

    //token验证
    public static String user_login_status_check_url = address_url + "/user/user/login_status/check";

    //版本更新
    public static String user_app_version_check_update_url = address_url + "/user/app_version/check_update";

    //企业信息更新属性
    public static String corp_update_url = address_url + "/qu_cha/corp/update";

    //获取收藏的公司信息
    public static String discover_company_info_url = address_url + "/qu_cha/discover/company/info";

    //获取收藏的商标信息
    public static String discover_tm_trademark_info_url = address_url + "/qu_cha/tm_trademark/get_info/";

    //查看收藏列表
    public static String discover_search_list_url = address_url + "/qu_cha/discover/search/list";

    //搜索初始化
    public static String discover_search_type_url = address_url + "/qu_cha/discover/search/type/list";

    //搜索初始化
    public static String discover_search_pull_url = address_url + "/qu_cha/discover/search/pull/list";

    //基本信息
    public static String corp_base_info_url = address_url + "/qu_cha/corp/base_info";

    //组织架构
    public static String corp_corp_structure_url = address_url + "/qu_cha/corp/corp_structure";

    //公司详情
    public static String corp_invoice_title_url = address_url + "/qu_cha/corp/invoice_title";

    //公司收藏
    public static String discover_concern_url = address_url + "/qu_cha/discover/concern";

    //网站信息
    public static String corp_website_url = address_url + "/qu_cha/corp/website";

    //公司商标处理详情
    public static String tm_trademark_brand_info_url = address_url + "/qu_cha/tm_trademark/brand/info";

    //公司商标列表
    public static String tm_trademark_brand_list_url = address_url + "/qu_cha/tm_trademark/brand/list";

    //请求公司详细信息
    public static String share_corporation_invoice_title_url = address_url + "/pbc/share/corporation/invoice_title";

    //绑定web登录
    public static String user_inform_web_login_url = address_url + "/user/user/inform_web_login";

    //查询web登录状态
    public static String user_query_web_login_url = address_url + "/user/user/query_web_login";

    //获取oauth信息
    public static String user_get_oauth_info_url = address_url + "/user/user/get_oauth_info";
}
