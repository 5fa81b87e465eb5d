/*
 * Connects a Flutter MethodChannel named "stl_base_library" to native Android helpers.
 * onAttachedToEngine must run first: it initialises BLAndroidUtils with the application, creates
 * the channel and registers a listener that sends a foreground or background flag to Dart over the
 * same channel. onMethodCall picks the action by method name and always answers with success or
 * notImplemented. onDetachedFromEngine clears the handler and removes the listener.
 */
package com.galvenia.base.stl_base_library

import android.app.Activity
import android.app.Application
import android.os.Build
import android.util.Log
import com.galvenia.base.stl_base_library.utils.AppUtils
import com.galvenia.base.stl_base_library.utils.NativeLanguage
import com.galvenia.common.callback.OnBLAppStatusChangedListener
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLLanguageUtils
import com.galvenia.common.utils.BLUriUtils
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.io.File

class StlBaseLibraryPlugin : FlutterPlugin, MethodCallHandler {

    private lateinit var channel: MethodChannel

    private val keyOnAppStatusChange = "onAppStatusChange"

    /**
     * The channel must be assigned before either callback fires; onAttachedToEngine makes sure of
     * this by registering the listener only after the channel is created.
     */
    private val appStatusChangedListener = object : OnBLAppStatusChangedListener {

        override fun onForeground(activity: Activity) {
            channel.invokeMethod(keyOnAppStatusChange, true)
        }

        override fun onBackground(activity: Activity) {
            channel.invokeMethod(keyOnAppStatusChange, false)
        }
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        BLAndroidUtils.init(flutterPluginBinding.applicationContext as Application)
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "stl_base_library")
        channel.setMethodCallHandler(this)
        BLAppUtils.registerAppStatusChangedListener(appStatusChangedListener)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        Log.i(TAG, "onMethodCall: ${call.method}  ${call.arguments}")
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")

            "changeLocalLanguage" -> {
                // An argument that is not a String leaves the locale unchanged, but the call still
                // replies null. For example, "zh_TW" maps to 2, while "en" or any other string
                // maps to 3.
                if (call.arguments is String) BLLanguageUtils.setLocale(
                    BLAndroidUtils.app(),
                    when (call.arguments) {
                        NativeLanguage.zhCN -> 1
                        NativeLanguage.zhTW -> 2
                        else -> 3
                    }
                )
                result.success(null)
            }

            "STLUriUtils.file2Uri" -> result.success(BLUriUtils.file2Uri(File(call.arguments.toString())).toString())
            "STLAppUtils.otherAppOpenFile" -> {
                // This replies null whether or not an app opened the file, because AppUtils
                // catches ActivityNotFoundException.
                AppUtils.otherAppOpenFile(call.arguments.toString())
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Removes the same listener instance that onAttachedToEngine registered.
        channel.setMethodCallHandler(null)
        BLAppUtils.unregisterAppStatusChangedListener(appStatusChangedListener)
    }
}
