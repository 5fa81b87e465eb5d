/*
 * Sets up FlutterBoost once with the application context and stores the engine it creates in a
 * binding, then builds fragments and activity intents that reuse that cached engine. init must run
 * first, because flutterBoostBinding and flutterBoostEngine throw until the setup callback has
 * assigned the binding. Activity launches go through getIntent, which picks the container class
 * from the background mode and the route, and are started from FlutterBoost's current activity.
 */
package com.evretra.bls.uilib.flutter

import android.app.Application
import android.content.Context
import android.content.Intent

import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.idlefish.flutterboost.containers.FlutterBoostFragment

import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine

import kotlin.jvm.JvmStatic

/**
 * flutter页面管理类
 */
object BlsFlutter {
    /**
     * This is assigned only inside the FlutterBoost setup callback, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var flutterBoostBinding: EngineBinding
        private set

    // Kotlin callers also read it in getter form.
    @JvmName("flutterBoostBindingOf") fun getFlutterBoostBinding(): EngineBinding = flutterBoostBinding

    private val cacheEngineBindings = mutableMapOf<String, EngineBinding>()

    @JvmStatic
    fun init(context: Context) {
        initFlutterBoost(context)
    }

    /**
     * 获取FlutterEngine
     */
    @JvmStatic
    val flutterBoostEngine: FlutterEngine
        get() = flutterBoostBinding.engine!!



    /**
     * 初始化FlutterBoost
     */
    private fun initFlutterBoost(context: Context) {
        // The cast needs the application context to be an Application, and the !! in the callback
        // throws if setup passes a null engine.
        FlutterBoost.instance().setup(
            context.applicationContext as Application,
            BlsFlutterBoostDelegate()
        ) { engine ->
            flutterBoostBinding = EngineBinding(engine!!)
        }
    }

    /**
     * 通过Fragment的方式来展示flutter
     */
    @JvmStatic
    fun getFlutterFragment(url: String): FlutterFragment {
        // The fragment attaches to the cached FlutterBoost engine instead of creating its own, and
        // it opens the given route url.
        return FlutterBoostFragment.CachedEngineFragmentBuilder(BlsFlutterBoostFragment::class.java)
            .url(url)
            .build<FlutterBoostFragment>()
    }

    @JvmStatic
    @JvmOverloads
    fun openFlutterActivity(
        url: String,
        urlParams: Map<String, Any>? = null,
        uniqueId: String? = null,
        backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode =  FlutterActivityLaunchConfigs.BackgroundMode.opaque
    ) {
        val intent = getIntent(url, urlParams, uniqueId, backgroundMode)
        // Starts the activity from whichever activity FlutterBoost currently tracks, so the caller
        // passes no Context.
        FlutterBoost.instance().currentActivity().startActivity(intent)
    }

    @JvmStatic
    @JvmOverloads
    fun startFlutterActivityForResult(
        requestCode: Int,
        url: String,
        urlParams: Map<String, Any>? = null,
        uniqueId: String? = null,
        backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode =  FlutterActivityLaunchConfigs.BackgroundMode.opaque
    ) {
        val intent = getIntent(url, urlParams, uniqueId, backgroundMode)
        FlutterBoost.instance().currentActivity().startActivityForResult(intent, requestCode)
    }

    private fun getIntent(
        url: String,
        urlParams: Map<String, Any>? = null,
        uniqueId: String? = null,
        backgroundMode: FlutterActivityLaunchConfigs.BackgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque
    ): Intent {

        // For example, opaque mode with /fxchat/SessionChatPage gives BlsFlutterChatActivity,
        // opaque mode with any other url gives BlsFlutterBoostActivity, and any other mode gives
        // BlsFlutterTransparencyActivity whatever the url.
        val clazz = if (backgroundMode ==  FlutterActivityLaunchConfigs.BackgroundMode.opaque) {
            // 聊天专用Activity
            when (url) {
                "/fxchat/SessionChatPage", "/fxchat_chat/ChatRoomPage" -> BlsFlutterChatActivity::class.java
                else -> BlsFlutterBoostActivity::class.java
            }
        } else {
            BlsFlutterTransparencyActivity::class.java
        }

        // destroyEngineWithActivity(false) keeps the shared engine alive when this activity
        // finishes, and null params become an empty map.
        val intentBuilder = FlutterBoostActivity.CachedEngineIntentBuilder(clazz)
            .destroyEngineWithActivity(false)
            .uniqueId(uniqueId)
            .backgroundMode(backgroundMode)
            .url(url)
            .urlParams(urlParams ?: emptyMap())

        return intentBuilder.build(FlutterBoost.instance().currentActivity())
    }

}
