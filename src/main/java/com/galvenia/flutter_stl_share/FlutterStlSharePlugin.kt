/*
 * Registers itself as the handler for Share.ShareApi calls on the engine's messenger. It forwards
 * share requests to STLShare by share type and answers version queries with the Android release.
 * On attach it initialises BLAndroidUtils with the application context, which SystemShare later
 * reads through BLAndroidUtils.app(). On detach it unregisters by passing a null handler.
 */
package com.galvenia.flutter_stl_share

import android.app.Application
import android.os.Build
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.fluttershare.Share
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * FlutterStlSharePlugin
 */
class FlutterStlSharePlugin : FlutterPlugin, Share.ShareApi {
    private var channel: MethodChannel? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        Share.ShareApi.setup(flutterPluginBinding.binaryMessenger, this)
        BLAndroidUtils.init(flutterPluginBinding.applicationContext as Application?)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        Share.ShareApi.setup(binding.binaryMessenger, null)
    }


    override fun getPlatformVersion(): Share.Version {
        return Share.Version().apply {
            string = "Android ${Build.VERSION.RELEASE}"
        }
    }

    override fun share(shareParam: Share.ShareParam?) {
        when (shareParam?.shareType) {
            Share.ShareType.text -> STLShare.shareText(shareParam)
            Share.ShareType.image -> STLShare.shareImage(shareParam)
            // A missing parameter or share type throws, while any type other than text or image is
            // silently ignored.
            null -> throw NotImplementedError()
            else -> {}
        }
    }
}
