/*
 * Holds shared static constants: a debug flag, string keys and list names, and the addresses of
 * the agreement and collection-list pages.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils;

public final class BaseAppConstans {
    public static final boolean DEBUG = true;

    public static final String BLACK_LIST = "blackList";
    public static final String WHITE_LIST = "whiteList";

    public static final String APP_PROCESS = "app_process";


    public static final String csjAppId = "YOUR_CSJ_APP_ID";


    public static final String isAgreeMent = "is_agreement";


    //是否展示功能介绍弹窗
    public static final String IS_SHOW_FUNCTION_DIALOG = "is_show_function_dialoh";


    //是否展示隐私政策弹窗
    public static final String IS_SHOW_YINSI_CHAPIN = "is_show_yinsi_chapin";

    public static final String geren_collect = "https://tools.provider.example/ruoyi-admin/profile/agreement/kd_kdcxzs/privacylist.html";


    public static final String sdk_collect = "https://tools.provider.example/ruoyi-admin/profile/agreement/kd_kdcxzs/sdklist.html";

    //用户协议
    public static final String xieyi = "https://tools.provider.example/agreement/kdcxzs/yhxy.html";
    //隐私协议
    public static final String yinsi = "https://tools.provider.example/agreement/kdcxzs/ysxy.html";


    /**
     * These four keys differ only in their digit. Code that compares or looks up by them sees the
     * string values, for example "is_used_tab1", not the constant names.
     */
    public static final String IS_show_TAB1 = "is_used_tab1";
    public static final String IS_show_TAB2 = "is_used_tab2";
    public static final String IS_show_TAB3 = "is_used_tab3";
    public static final String IS_show_TAB4 = "is_used_tab4";


}
