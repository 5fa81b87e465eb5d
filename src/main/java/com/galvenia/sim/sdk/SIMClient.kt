/*
 * Singleton entry point that sets up the SDK and hands out its services. init runs in a fixed
 * order: Android utilities with the application, shared preferences, HTTP, logging, and finally IM
 * setup through SIMInitService. That service, like every other, comes from SIMServiceFactory
 * through getService. onApplicationCreate forwards to the same service.
 */
package com.galvenia.sim.sdk

import android.app.Application
import android.content.Context
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.bean.SIMSDKOptions
import com.galvenia.sim.base.repository.LiveDataCallAdapterFactory
import com.galvenia.sim.base.service.SIMInitService
import com.galvenia.sim.base.utils.SIMHttp
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.factory.SIMServiceFactory
import kotlin.jvm.JvmStatic
import retrofit2.converter.gson.GsonConverterFactory

object SIMClient {
    private const val TAG = "SIMClient"

    fun init(context: Context, sdkOptions: SIMSDKOptions) {
        // The cast throws ClassCastException if applicationContext is not an Application.
        BLAndroidUtils.init(context.applicationContext as Application)
        BLSpUtils.getInstance().init()
        // http
        initHttp(sdkOptions)
        // log
        SIMLog.init(sdkOptions.enableLog)
        // im
        getService(SIMInitService::class.java).initIM(context, sdkOptions)
    }

    /**
     * Lets Java callers write SIMClient.onApplicationCreate(app) without going through INSTANCE.
     */
    @JvmStatic
    fun onApplicationCreate(context: Application) {
        getService(SIMInitService::class.java).onApplicationCreate(context)
    }

    fun <T> getService(clazz: Class<T>): T {
        return SIMServiceFactory.getService(clazz)
    }


    private fun initHttp(sdkOptions: SIMSDKOptions) {
        // Points the HTTP client at sdkOptions.host with the caller's OkHttpClient, a LiveData
        // call adapter and a Gson body converter; this must run before IM init in init.
        SIMHttp.instance
            .config()
            .setBaseUrl(sdkOptions.host)
            .setOkHttpClient(sdkOptions.okHttpClient)
            .setCallAdapterFactory(LiveDataCallAdapterFactory())
            .setConverterFactory(GsonConverterFactory.create())
    }
}
