/*
 * Gathers small helpers used across the UI code: Gson-based JSON conversion and logging, dp and sp
 * conversion, number tail formatting, string resource lookup, a response success check, dark-theme
 * status bar fonts, enlarged touch areas and presenter coroutine scopes. Functions marked with
 * JvmName, or repeated in the KotlinExtKt object, run the same logic under a second callable name.
 */
package com.evretra.bls.uilib.utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.chat.utils.SpannableUtil
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLStringUtils

/**
 *  使用网络解析类GSON将对象转为Json字符串
 */
fun Any.toJson(): String = BvGsonParse.GSON.toJson(this)

/**
 * The JvmName is needed because the Any.toJson extension also compiles to a static toJson taking
 * one object, and the two would clash on the JVM.
 */
@JvmName("toJsonOf")
fun toJson(any: Any?): String = BvGsonParse.GSON.toJson(any)

/**
 * T::class.java drops generic arguments, so Gson cannot see element types for generic targets; the
 * map helper below keeps them through a TypeToken.
 */
inline fun <reified T> String.fromJson(): T {
    return BvGsonParse.GSON.fromJson(this, T::class.java)
}
inline fun <reified K, reified V> String.fromJsonToMap(): Map<K, V> {
    return BvGsonParse.GSON.fromJson(this, object : TypeToken<Map<K, V>>() {}.type)
}
inline fun <reified T> String.fromJsonToList(): List<T> {
    return BLJsonUtils.fromJsonToList(this,T::class.java)
}

/**
 * Logs at error level with the receiver's simple class name in the tag; a null receiver gives the
 * text null in the tag and an empty message.
 */
fun Any?.printJson() = LogUtil.e("日志：${this?.javaClass?.simpleName}", this?.toJson() ?: "")
fun Any?.printJson(tag: String) = LogUtil.e("$tag：${this?.javaClass?.simpleName}", this?.toJson() ?: "")

fun Int.dp() = ScreenUtil.dp2px(this)
fun Float.dp() = ScreenUtil.dp2px(this)
fun Double.dp() = ScreenUtil.dp2px(this.toFloat())

fun Float.sp() = ScreenUtil.sp2px(this)

fun Float?.tail(length: Int = 2) = StringUtil.formatNumber(this.toString(),length).toString()
fun Double?.tail(length: Int = 2) = StringUtil.formatNumber(this.toString(),length).toString()
fun Double?.tail4(length: Int = 4) = StringUtil.tailing(this.toString(),length).toString()
fun Int?.tail(length: Int = 0) =  StringUtil.tailing(this.toString(),length).toString()

fun string(stringId: Int): String = BLStringUtils.getString(stringId)
fun Int.id2String() = string(this)
fun Int.id2String(vararg formatArgs: Any): String = BLStringUtils.getString(this, *formatArgs)
fun id2CharSequence(stringId: Int, vararg formatArgs: CharSequence) = SpannableUtil.getCharSequence(stringId, *formatArgs)
/**
 * Runs action with null; if that throws, action runs again with the error message, and an
 * exception from the second call is not caught.
 */
fun doTry(action: (String?) -> Unit = {}) =
        try {
            action.invoke(null)
        } catch (e: Throwable) {
            action.invoke(e.message)
            e.printStackTrace()
        }

/**
 * Success needs code 0 and a subCode ending in 00, so code 0 with subCode 10200 passes while 10201
 * fails; a null model is false.
 */
fun ReturnModel?.isSubCodeSuccess() = this?.let { it.code == 0 && it.subCode.endsWith("00") } ?: false

/** The same check for callers that pass the model as an argument. */
@JvmName("isSubCodeSuccessOf")
fun isSubCodeSuccess(model: ReturnModel?) = model.isSubCodeSuccess()

/** Named holder for the callers that write KotlinExtKt.x(...) in Kotlin, where the file facade is not visible. */
object KotlinExtKt {
    fun id2String(stringId: Int) = string(stringId)
    fun isSubCodeSuccess(model: ReturnModel?) = model.isSubCodeSuccess()
}


/**
 * 实现沉浸式状态栏 ,并且适配深色主题
 */
fun ImmersionBar.statusBarFontAdaptDark(statusAlpha: Float): ImmersionBar {

    statusBarDarkFont(!ThemeHelper.isDark(), statusAlpha)
    return this
}


//扩大目标view响应的区域
fun View.expendTouchArea(expendSize: Int = 5) {
    val parent = parent as View
    val dip = expendSize.dp()
    // Posting defers the work until after layout, so getHitRect reads the view's real position
    // inside the parent.
    parent.post {
        val bounds = Rect()
        getHitRect(bounds)
        bounds.left -= dip
        bounds.top -= dip
        bounds.right += dip
        bounds.bottom += dip
        // A parent holds one TouchDelegate, so a second child of the same parent replaces the
        // first; a 40 by 40 hit rect with dip 10 becomes 60 by 60.
        parent.touchDelegate = TouchDelegate(bounds, this@expendTouchArea)
    }
}


/**
 * 获取ImpBasePresenter上下文的协程作用域
 */
val ImpBasePresenter.lifecycleScope: LifecycleCoroutineScope?
    get() = (baseView as? LifecycleOwner)?.lifecycleScope

/**
 * 获取ImpBasePresenter2所绑定视图的协程作用域
 */
val com.evretra.bls.uilib.base.mvp.ImpBasePresenter2<*>.lifecycleScope: LifecycleCoroutineScope?
    get() = (view as? LifecycleOwner)?.lifecycleScope
