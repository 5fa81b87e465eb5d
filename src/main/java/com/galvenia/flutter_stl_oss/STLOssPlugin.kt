package com.galvenia.flutter_stl_oss

import android.util.Log

import com.galvenia.flutter_stl_oss.protocol.STLMethodCall
import com.galvenia.flutter_stl_oss.protocol.STLMethodChannel
import com.galvenia.flutter_stl_oss.protocol.STLMethodChannelResult

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** STLOssPlugin */
class STLOssPlugin: FlutterPlugin, MethodChannel.MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var methodChannel: STLMethodChannel

  /**
   * The channel is created before initService runs, because each service's init receives it.
   */
  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    Log.i(TAG, "onAttachedToEngine: ")
    methodChannel = STLMethodChannel(
      flutterPluginBinding.applicationContext,
      flutterPluginBinding.binaryMessenger,
      CHANNEL
    )
    methodChannel.setMethodCallHandler(this)

    initService()
  }

  /**
   * Every registered service gets each call, each with its own wrapper around the same Flutter
   * result.
   */
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    Log.i(TAG, "plugin onMethodCall: ${call.method}")
    STLOssServiceRegister.serviceMap.values.forEach {
      it.onMethodCall(STLMethodCall(call), STLMethodChannelResult(result))
    }

  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    Log.i(TAG, "onDetachedFromEngine: aaaaaaaaaaaaaaaaaaa")
    // Only the handler is cleared; services stay in the shared registry map.
    methodChannel.setMethodCallHandler(null)
  }

  /// 初始化全部 Service
  private fun initService() {
    // Registering replaces the STLOssService entry, so attaching again swaps in a new instance
    // instead of adding a second.
    STLOssServiceRegister.registerService()
    STLOssServiceRegister.serviceMap.values.forEach {
      it.init(methodChannel)
    }
  }

}

/**
 * Flutter only routes calls between channels whose names match exactly.
 */
private const val CHANNEL = "com.galvenia.flutter/oss"

const val TAG = "STLOssPlugin"
