/*
 * Compile-time string constants shared across the module. They cover server base addresses, a
 * channel tag, keys used to store or read values (switch flags, privacy id, a cached init result,
 * request fields such as seq, type, time, session id, oaid and hardware info), and short event
 * codes for install, start, ad steps and UI actions. The class holds no mutable state. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.valsazo.http.base.tool.lib_hlyj_base;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

public final class Constants {
    /**
     * A single shared instance; every member is static, so it carries no data of its own.
     */
    public static final Constants INSTANCE = new Constants();

    /**
     * BASE_URL and xianshang_uri hold the same text as separate constants, so editing one leaves
     * the other unchanged.
     */
    @NotNull
    @SuppressLint("SdCardPath")
    public static final String BASE_URL = "https://tools.example/";
    /**
     * 公用地址
     */
    public static final String BaseUrl = "http://dev-api.example/";
    /**
     * Base address for a local server, kept beside the development and production addresses.
     */
    public static final String localuri = "http://local-api.example/";
    public static final String xianshang_uri = "https://tools.example/";
    /**
     * 渠道包名
     */
    @NotNull
    public static final String CHANNEL_ID = "vivo";

    /**
     * Plain text key; its value is the lowercase form of its name.
     */
    @NotNull
    public static final String SPLASH = "splash";
    //本地地址
    @NotNull
    public static final String LOCAL_BASE_URL_LOG = "http://192.168.124.109:8080/";
    //本地地址  --用工地址
    @NotNull
    public static final String LOCAL_BASE_URL_APP = "http://192.168.124.35:9082/";

    /**
     * These ad data keys are lowercase forms of their constant names. Lookups are case sensitive,
     * so the exact text has to be kept.
     */
    @NotNull
    public static final String SHOWID = "showid";

    @NotNull
    public static final String PLACEMENTID = "placementid";

    @NotNull
    public static final String ECPM = "ecpm";

    @NotNull
    public static final String ADFORMAT = "adformat";

    @NotNull
    public static final String ADSOURCEID = "adsourceid";



    // 新用户启动
    @NotNull
    public static final String REGISTER = "A0105";
    // 安装
    @NotNull
    public static final String START = "A0101";

    // 加载
    @NotNull
    public static final String TRIGGER = "B0101";
    // 展示
    @NotNull
    public static final String SHOW = "B0102";
    // 点击
    @NotNull
    public static final String CLICK = "B0103";
    // 加载
    @NotNull
    public static final String LOAD = "B0104";
    // 加载失败
    @NotNull
    public static final String FAIL = "B0105";
    // 关闭广告
    @NotNull
    public static final String CLOSE = "B0106";
    // 展示时间达到 ,开屏广告不需要发送
    @NotNull
    public static final String REWARD_ARRIVED = "B0107";
    // 结束
    @NotNull
    public static final String APP_EIXT = "B0108";
    // 进入APP，30秒后未退出，根据广告ID判断
    @NotNull
    public static final String INTO_RESTART = "B9101";
    // SDK异常
    @NotNull
    public static final String SDK_INIT_FAIL = "B9901";

    //------------------------------------新事件--------------------------------------------

    @NotNull
    public static final String PRIVACYID = "privacyId";

    /**
     * Keys for the native ad and privacy switches, in camel case. They differ from the
     * GetadswitchResultBean fields natureAdSwitch and privacySwitch.
     */
    @NotNull
    public static final String NATIVEADSWITCH = "nativeAdSwitch";

    @NotNull
    public static final String NATIVEPRIVACYSWITCH = "nativePrivacySwitch";

    /**
     * 初始化请求之后，存储BEAN
     */
    @NotNull
    public static final String initSwitchResultBean = "initSwitchResultBean";

    /**
     * Its text is the same as the isBlacklist field name in GetadswitchResultBean.
     */
    @NotNull
    public static final String isBlacklist = "isBlacklist";

    /** 位于首页界面  */
    @NotNull
    public static final String EVENT_INDEXSHOW = "B9103";

    /* 功能性图标的展示与点击 */
    @NotNull
    public static final String EVENT_FUNCTION_SHOW = "B9104";
    /**
     * The event codes above and below are all distinct. A codes cover install and new-user start,
     * B0101 to B0108 cover ad steps, and the B91 and B99 series cover app-level and UI events.
     */
    @NotNull
    public static final String EVENT_FUNCTION_CLICK = "B9105";

    /** 点击输入框 */
    @NotNull
    public static final String EVENT_INPUT_CLICK = "B9106";

    /** 点击搜索按钮 */
    @NotNull
    public static final String EVENT_SEARCH_CLICK = "B9107";

    /** 点击扫描按钮 */
    @NotNull
    public static final String EVENT_SCAN_CLICK = "B9108";

    /** 点击相册选取按钮 */
    @NotNull
    public static final String EVENT_LOCALPHOTO_CLICK = "B9109";

    /** 点击扫描后的确认弹窗显示（拍照后） */
    @NotNull
    public static final String EVENT_SURE_DIALOG_SHOW = "B9110";
    /** 点击扫描后的确认弹窗按钮（拍照后） */
    @NotNull
    public static final String EVENT_SCAN_SURE_DIALOG_CLICK = "B9111";
    /** 点击剪切板弹窗按钮 */
    @NotNull
    public static final String EVENT_ClIPBOARD_DIALOG_CLICK = "B9112";
    /** 请求成功 */
    @NotNull
    public static final String EVENT_REQUEST_SUCCESS = "B9113";
    /** 请求失败 */
    @NotNull
    public static final String EVENT_REQUEST_FAIL = "B9114";
    /** 跳转详情页出现 */
    @NotNull
    public static final String EVENT_DETAILACTIVITY_SHOW = "B9115";
    /** 剪切板弹窗显示 */
    @NotNull
    public static final String EVENT_ClIPBOARD_DIALOG_SHOW = "B9116";





    /**
     * 记录每次请求之前判断后台是否会响应当前的功能
     */
    @NotNull
    @SuppressLint("SdCardPath")
    public static final String OCCODE = "ocode";

    /**
     * 数据
     */
    @NotNull
    public static final String DATA = "data";

    /**
     * seq, type and time are lowercase keys, while SESSIONID below is uppercase. Key lookups are
     * case sensitive, so each text must stay exactly as written.
     */
    @NotNull
    @SuppressLint("SdCardPath")
    public static final String SEQ = "seq";

    @NotNull
    @SuppressLint("SdCardPath")
    public static final String TYPE = "type";

    @NotNull
    @SuppressLint("SdCardPath")
    public static final String TIME = "time";

    @NotNull
    @SuppressLint("SdCardPath")
    public static final String SESSIONID = "SESSIONID";


    /**
     * Lowercase key, unlike the oaId field name in UpdateuseridBean.
     */
    @NotNull
    @SuppressLint("SdCardPath")
    public static final String OAID = "oaid";


    /**
     * 硬件信息
     */
    @NotNull
    @SuppressLint("SdCardPath")
    public static final String HARDWAREINFO = "hardwareinfo";


    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private Constants() {
    }
}
