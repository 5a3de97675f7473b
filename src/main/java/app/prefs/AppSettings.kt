package app.prefs

import com.tencent.mmkv.MMKV

/**
 * 应用设置：隐私协议、广告模式、标签页插屏等开关，保存在 MMKV 中（跨启动保留）。
 * adMode "0" 无广告，"1" 有广告无隐私弹窗，"2" 隐私弹窗后按 natureAdSwitch 决定。
 */
class AppSettings private constructor() {
    /**
     * This getter runs on every access, so each call fetches MMKV.defaultMMKV() again.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    /**
     * A key that was never written reads as false.
     */
    fun getBoolean(key: String): Boolean = mmkv.decodeBool(key, false)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun setAdMode(mode: String) {
        mmkv.encode(AD_MODE, mode)
    }

    /** The ad mode set by the launch (see the class comment). */
    fun getAdMode(): String = mmkv.decodeString(AD_MODE, "0") ?: "0"

    fun getAgreementType(): String = mmkv.decodeString("agreementType", "") ?: ""

    fun getHotSplashSwitch(): String = mmkv.decodeString("hotSplashSwitch", "") ?: ""

    /** Writes the settings through to storage. */
    fun refresh() {
        // sync() writes to disk right away, without waiting for MMKV's own flush.
        mmkv.sync()
    }

    companion object {
        private const val AD_MODE = "adMode"
        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}
