package com.galvenia.sim.base.bean

import com.galvenia.common.okhttp.interfaces.BuildHeadersListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * SDK 配置
 */
public class SIMSDKOptions
/**
 * @param appKey 应用Key
 * @param host 服务端导航页
 * @param enableLog 是否打印log [BuildConfig.DEBUG]
 */
constructor(public val appKey: String, public val host: String, public val enableLog: Boolean = false) {
    /**
     * okhttp的配置（可选，一般用你自己的）
     */
    public var okHttpClient: OkHttpClient? = null

    /**
     * 是否启用Google推送,默认关闭
     */
    public var enableFCMPush: Boolean = false

    /**
     * 是否启用华为推送,默认关闭
     */
    public var enableHWPush: Boolean = false

    /**
     * 是否启用小米推送
     */
    public var enableMiPush: Boolean = false

    /**
     * 小米推送appId
     */
    public var miAppId: String? = null

    /**
     * 小米推送appKey
     */
    public var miAppKey: String? = null

    /**
     * 魅族推送appId
     */
    public var mzAppId: String? = null

    /**
     * 魅族推送appKey
     */
    public var mzAppKey: String? = null

    /**
     * 导航服务器
     */
    public var naviServer: String? = null

    /**
     * 上传服务器
     */
    public var fileServer: String? = null

    /**
     * 是否使用测试环境的 IM 地址 (未指定 host / naviServer 时)
     */
    public var isDebug: Boolean = false

    /**
     * 开发者追加的 IM 接口拦截器 (排在 SDK 内置拦截器之后)
     */
    public var httpInterceptor: MutableList<Interceptor> = mutableListOf()

    /**
     * IM 接口请求头
     */
    public var onHeadersBuild: BuildHeadersListener? = null

    /**
     * IM socket 连接请求头
     */
    public var onWsHeadersBuild: BuildHeadersListener? = null

    /**
     * 开启小米推送
     * @param miAppId String 小米AppId
     * @param miAppKey String 小米AppKey
     */
    public fun enableMiPush(miAppId: String, miAppKey: String) {
        // Stores both Mi keys together. The enableMiPush flag is not changed here.
        this.miAppId = miAppId
        this.miAppKey = miAppKey
    }

    /**
     * 开启魅族推送
     * @param mzAppId String 魅族AppId
     * @param mzAppKey String 魅族AppKey
     */
    public fun enableMeiZuPush(mzAppId: String, mzAppKey: String) {
        // Stores both Meizu keys together. No Meizu flag exists on these options.
        this.mzAppId = mzAppId
        this.mzAppKey = mzAppKey
    }

    /**
     * @param naviServer 导航服务器
     * @param fileServer 上传服务器
     */
    public fun setServerInfo(naviServer: String, fileServer: String) {
        // Sets both servers in one call. The host passed to the constructor is kept separately and
        // is not changed.
        this.naviServer = naviServer
        this.fileServer = fileServer
    }
}
