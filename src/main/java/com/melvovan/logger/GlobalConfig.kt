package com.melvovan.logger

/**
 * Settings of the app's own request logger, filled by MelvoVanLog.initWithDefaultSetting. Logging is
 * off until then.
 */
object GlobalConfig {

    private var enable = false

    var domain: String = ""
    var cachePath: String = ""
    var logPath: String = ""
    var deviceId: String = ""
    var sessionId: String = ""
    var customerId: String = ""
        @JvmName("assignCustomerId") private set

    @JvmStatic
    fun isEnable(): Boolean = enable

    @JvmStatic
    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    /**
     * The customer the following log lines belong to; cleared ("") on sign-out.
     */
    @JvmStatic
    fun setCustomerId(customerId: String) {
        this.customerId = customerId
    }
}
