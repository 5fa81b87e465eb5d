/*
 * Connects a Flutter method channel to a set of native chat services and to the SIM chat SDK. On
 * attach, it creates the channel and fills STLServiceRegister with one instance per service class.
 * Each instance gets an STLMethodChannel tagged with its host and is recorded in routerMap under
 * that host. Incoming "host.method" calls go to the matching service with the prefix removed,
 * while a bare "imInit" call configures and starts SIMClient. SIMClient's OkHttp client asks
 * Flutter for request headers over the same channel, and detaching disposes every registered
 * service.
 */
package com.galvenia.stl_chat_plugin

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.galvenia.common.okhttp.config.OkHttpConfig
import com.galvenia.common.okhttp.interfaces.BuildHeadersListener
import com.galvenia.common.utils.BLog
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMMsgAttachmentParser
import com.galvenia.sim.base.bean.SIMSDKOptions
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.bean.msg.STLChatSendMessageAttachCustom
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLChatPluginResultProtocol
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannel
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import com.galvenia.stl_chat_plugin.service.STLAVChatService
import com.galvenia.stl_chat_plugin.service.STLAuthService
import com.galvenia.stl_chat_plugin.service.STLChatroomService
import com.galvenia.stl_chat_plugin.service.STLMediaService
import com.galvenia.stl_chat_plugin.service.STLMessageService
import com.galvenia.stl_chat_plugin.service.STLPushService
import com.galvenia.stl_chat_plugin.service.STLServiceRegister
import com.galvenia.stl_chat_plugin.service.STLSessionService
import com.galvenia.stl_chat_plugin.service.STLSystemNotificationService
import com.galvenia.stl_chat_plugin.service.STLTeamService
import com.galvenia.stl_chat_plugin.service.STLUserService

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import okhttp3.OkHttpClient

import java.util.HashMap
import java.util.concurrent.locks.ReentrantLock

/** StlChatPlugin */
class StlChatPlugin : FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var methodChannel: MethodChannel
  /**
   * The Dart side must open a channel with exactly this name for calls to reach this handler.
   */
  private val methodChannelName = "stl_chat_method_Channel"
  private var binding: FlutterPlugin.FlutterPluginBinding? = null
  private lateinit var context: Context
  /**
   * Maps each service's host string to its instance; if two services report the same host, the
   * later one replaces the earlier.
   */
  private val routerMap = HashMap<String, STLService>()
  /**
   * Bound to the main looper so that header requests can be posted onto the thread that Flutter
   * channel calls run on.
   */
  private val mainHandler: Handler = Handler(Looper.getMainLooper())

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    this.binding = flutterPluginBinding
    methodChannel = MethodChannel(flutterPluginBinding.binaryMessenger, methodChannelName)
    methodChannel.setMethodCallHandler(this)
    this.context = flutterPluginBinding.applicationContext

    BLog.i("IChat", "kt onAttachedToEngine")
    // This must run after methodChannel is assigned, because initService hands the channel to
    // every service.
    initService(flutterPluginBinding.applicationContext)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    BLog.i("IChat", "kt onMethodCall : ${call.method} ：${call.arguments}")
    val method = call.method;
    // "host.method" calls are routed to the service registered under that host
    val list = method.split('.');
    // For example, "auth.login" splits into ["auth", "login"] and is routed; a name with no dot or
    // with two dots falls through to the imInit check.
    if(list.size == 2){
      // The forwarded call carries only the method part and the original arguments, and
      // STLMethodChannelResult wraps the original reply.
      val call = MethodCall(list.last(), call.arguments)
      routerMap[list.first()]?.onMethodCall(call, STLMethodChannelResult(call, result));
    }else if(call.method == "imInit"){
      // Cast failures inside initChatSDK, such as a missing boolean flag, come back to Flutter as
      // an "imInit" error carrying the exception message.
      try {
        initChatSDK(context, call.arguments)
        result.success(null)
      } catch (e: Exception) {
        result.error("imInit", e.message, null)
      }
    }
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    BLog.i("IChat", "kt onDetachedFromEngine")
    disposeService()
    methodChannel.setMethodCallHandler(null)
  }

  private fun initService(context: Context){
    // Each service is stored under its own class, which is the key that getService later looks up.
    STLServiceRegister.services[STLAuthService::class.java] = STLAuthService()
    STLServiceRegister.services[STLUserService::class.java] = STLUserService()
    STLServiceRegister.services[STLSystemNotificationService::class.java] = STLSystemNotificationService()
    STLServiceRegister.services[STLMessageService::class.java] = STLMessageService()
    STLServiceRegister.services[STLSessionService::class.java] = STLSessionService()
    STLServiceRegister.services[STLTeamService::class.java] = STLTeamService()
    STLServiceRegister.services[STLMediaService::class.java] = STLMediaService()
    STLServiceRegister.services[STLAVChatService::class.java] = STLAVChatService()
    STLServiceRegister.services[STLChatroomService::class.java] = STLChatroomService()
    STLServiceRegister.services[STLPushService::class.java] = STLPushService()

    // Each service is initialised with a channel wrapper named by its host before it becomes
    // routable.
    STLServiceRegister.services.keys.forEach {
      val service = STLServiceRegister.services[it]
      val host = service?.host ?: ""
      service?.init(
        context,
          STLMethodChannel(
          methodChannel,
              host
        )
      )
      if(service != null){
        routerMap[host] = service
      }
    }
  }

  private fun disposeService(){
    STLServiceRegister.services.keys.forEach {
      STLServiceRegister.services[it]?.dispose()
    }
  }

  private fun initChatSDK(context: Context, paramMap: Any){
    BLog.d("init sdk $paramMap")
    // Non-map arguments return quietly, so onMethodCall still replies with success.
    if(paramMap !is Map<*, *>){
      return
    }
    val map = paramMap
    val appKey: String = map["appKey"].toString()
    val host: String = map["host"].toString()
    // These casts throw when the key is absent or not a Boolean, and the caller turns that into an
    // error reply.
    val enableFCMPush: Boolean = map["enableFCMPush"] as Boolean
    val enableHWPush: Boolean = map["enableHWPush"] as Boolean
    val miAppId: String? = map["miAppId"]?.toString()
    val miAppKey: String? = map["miAppKey"]?.toString()
    val mzAppId: String? = map["mzAppId"]?.toString()
    val mzAppKey: String? = map["mzAppKey"]?.toString()
    val naviServer: String? = map["naviServer"]?.toString()
    val fileServer: String? = map["fileServer"]?.toString()
    val enableLog = map["enableLog"] as Boolean

    val options = SIMSDKOptions(appKey, host, enableLog)
    options.enableFCMPush = enableFCMPush
    options.enableHWPush = enableHWPush
    options.okHttpClient = buildOkHttp()

    // Each optional push vendor and the server override are applied only when both values of their
    // pair are present.
    if (miAppId != null && miAppKey != null) {
      options.enableMiPush(miAppId, miAppKey)
    }

    if (mzAppId != null && mzAppKey != null) {
      options.enableMeiZuPush(mzAppId, mzAppKey)
    }

    if (naviServer != null && fileServer != null) {
      options.setServerInfo(naviServer, fileServer)
    }

    SIMClient.init(context, options)

    SIMClient.getService(SIMMsgService::class.java)
      .registerCustomAttachmentParser(object : SIMMsgAttachmentParser {
        // Every custom attachment JSON becomes an STLChatSendMessageAttachCustom whose other two
        // arguments are null.
        override fun parse(attachJson: String): SIMMsgAttachment {
          return STLChatSendMessageAttachCustom(
            attachJson, null, null
          )
        }
      })
  }

  private fun buildOkHttp(): OkHttpClient{
    // Headers are fetched from Flutter on the main thread; the calling thread blocks until they arrive
    val listener = BuildHeadersListener {
      // A fresh lock and condition are made for each header request, so concurrent requests do not
      // share a wait.
      val lock = ReentrantLock()
      val condition = lock.newCondition()
      var headers: Map<String, String>? = HashMap()
      try {
        // The lock is held until await releases it, so the main-thread callback blocks on lock()
        // until waiting has begun, and the signal cannot be lost.
        lock.lock()

        mainHandler.post {
          methodChannel.invokeMethod("getHttpHeader", null, object : Result{
            override fun success(result: Any?) {
              try {
                lock.lock()

                // The reply is expected as a JSON string whose data field is a string map; if
                // parsing or either cast fails, headers keeps its initial empty map.
                headers = GsonUtil.instance.fromJson(
                  result as String,
                  STLChatPluginResultProtocol::class.java
                ).data as MutableMap<String, String>

              } catch (e: Exception) {
                BLog.i("IChat", "getHttpHeader reply not parsed: ${e.message}")
              } finally {
                // Signalling sits in finally, so the waiting thread wakes even when parsing
                // throws.
                condition.signal()
                lock.unlock()
              }
            }

            // Error and notImplemented replies only wake the waiter, which then returns the empty
            // map.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
              try {
                lock.lock()

                condition.signal()

              } finally {
                lock.unlock()
              }
            }

            override fun notImplemented() {
              try {
                lock.lock()

                condition.signal()

              } finally {
                lock.unlock()
              }
            }

          })
        }
        // await releases the lock while waiting and reacquires it before returning, and the
        // finally block then releases it.
        condition.await()

      } finally {
        lock.unlock()
      }
      headers ?: HashMap()
    }

    // Every request built by this client pulls its headers through the blocking listener above.
    val okHttpClient = OkHttpConfig.Builder()
      .setHeaders(listener)
      .setReadTimeout(10)
      .setWriteTimeout(10)
      .setConnectTimeout(10)
      .setDebug(true)
      .build()

    // This raises the per-host concurrency above OkHttp's default of 5.
    okHttpClient.dispatcher.maxRequestsPerHost = 10
    return okHttpClient
  }

  companion object{
    /**
     * Returns whatever instance initService stored for that class.
     */
    fun <T:STLService> getService(clazz: Class<T>): T? {
      return STLServiceRegister.services[clazz]
    }
  }
}
