/*
 * Shows access-restriction dialogs and sets up the status and navigation bars for activities,
 * windows and views. initStatusNavigationBar chooses a path by API level. On 35 and above it
 * enables edge-to-edge, and an insets listener on the first child of the content view turns
 * system-bar and cutout insets into padding or into margins on the given views. Below 35 it styles
 * the bars through ImmersionBar, then corrects the content view's top padding when the two
 * status-bar heights disagree. On 35 and above the colour arguments are not used.
 */
package com.evretra.bls.uilib.base.ktx

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface.OnKeyListener
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.dialog.RestrictedPromptDialog
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.commonlib.utils.ScreenUtil
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLAppUtils

/**
 * Builds and shows the area restriction dialog and returns it, so the caller can keep the handle.
 */
fun Activity.showRestrictedPrompt(): Dialog {
    val restrictedPromptDialog = RestrictedPromptDialog(
        this,
        getString(R.string.area_access_restriction),
        getString(R.string.area_access_restriction_tips),
        false
    )
    restrictedPromptDialog.setOnKeyListener(OnKeyListener { dialog, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finishAffinity runs at once in this callback, and exitApp follows 200 ms later from
            // the main looper.
            Handler(Looper.getMainLooper()).postDelayed({
                BLAppUtils.exitApp()
            },200)
            finishAffinity()
        }
        // Returning true for every key code consumes all key events, so back never reaches the
        // dialog's default handling.
        true
    })
    restrictedPromptDialog.show()
    return restrictedPromptDialog
}

/**
 * Uses the services texts and passes true as the last argument, sets no key listener and returns
 * nothing.
 */
fun Activity.showCopyRestrictedPrompt() {
    val restrictedPromptDialog = RestrictedPromptDialog(
        this,
        getString(R.string.services_access_restriction),
        getString(R.string.services_access_restriction_tips),
        true
    )
    restrictedPromptDialog.show()
}


/**
 * 适配edge to edge 沉浸式状态栏和导航栏
 */
fun BaseActivity.initStatusNavigationBar(topMarginView: List<View>? = null, bottomMarginView: List<View>? = null) =
    initStatusNavigationBar(
        ContextCompat.getColor(this, R.color.main_c5),
        ContextCompat.getColor(this, R.color.main_c5),
        topMarginView,
        bottomMarginView)

/**
 * Plain form with the activity as first argument; the two lists are the views that get the top
 * and bottom insets (null for none).
 */
@JvmName("initStatusNavigationBarOf")
fun initStatusNavigationBar(
    activity: BaseActivity,
    statusBarColor: Int,
    navigationBarColor: Int,
    mostScreenModel: List<*>? = null,
    noLightStatus: List<*>? = null
) = activity.initStatusNavigationBar(
    statusBarColor,
    navigationBarColor,
    mostScreenModel?.filterIsInstance<View>(),
    noLightStatus?.filterIsInstance<View>()
)

/**
 * 适配edge to edge 沉浸式状态栏和导航栏
 */
fun BaseActivity.initStatusNavigationBar(
    statusBarColor: Int,
    navigationBarColor: Int,
    topMarginView: List<View>? = null,
    bottomMarginView: List<View>? = null) {
    // Only one branch runs: the edge-to-edge path takes the view lists and ignores both colours,
    // the older path takes the colours and ignores the lists.
    if (Build.VERSION.SDK_INT >= 35) {
        adapterEdgeToEdgeV35(topMarginView, bottomMarginView)
    } else {
        initStatusBarLowerV35(statusBarColor,navigationBarColor)
    }
}

/**
 * android 15 之下设置沉浸式状态栏和导航栏
 */
fun BaseActivity.initStatusBarLowerV35(
    statusBarColor: Int,
    navigationBarColor: Int) {
    when{
        // In this state the status bar is set transparent and statusBarColor is not used; font
        // darkness follows the theme in both branches.
        isShowFreeFormState() -> {
            ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColorInt(navigationBarColor)
                .fitsSystemWindows(true)
                .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f)
                .init()
        }else -> {
            ImmersionBar.with(this)
                .statusBarColorInt(statusBarColor)
                .navigationBarColorInt(navigationBarColor)
                .fitsSystemWindows(true)
                .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f)
                .init()
            //状态栏高度不一致时，修正内容视图的顶部内边距
            val systemStatusBarHeight = ScreenUtil.getStatusBarHeight()
            // Only padding that equals ImmersionBar's height is replaced. For example, with a
            // system height of 72, an ImmersionBar height of 63 and a content paddingTop of 63,
            // the padding becomes 72; a paddingTop of 0 stays 0.
            val immersionBarStatusBarHeight = ImmersionBar.getStatusBarHeight(this)
            if (systemStatusBarHeight != immersionBarStatusBarHeight) {
                window.decorView.findViewById<View?>(android.R.id.content)?.let {
                    if (it.paddingTop == immersionBarStatusBarHeight) {
                        it.setPadding(it.paddingLeft, systemStatusBarHeight, it.paddingRight, it.paddingBottom)
                    }
                }
            }
        }
    }
}

/**
 * 适配edge to edge 沉浸式状态栏和导航栏
 * android 15 及之上适配EdgeToEdge，android 15 之下不处理
 */
fun AppCompatActivity.adapterEdgeToEdgeV35(topMarginViews: List<View>? = null, bottomMarginViews: List<View>? = null){
    // The early return lets callers invoke this on any API level.
    if (Build.VERSION.SDK_INT < 35){
        return
    }
    // Edge-to-edge is enabled before the window listener is installed, so the later insets are the
    // ones the content must pad itself against.
    enableEdgeToEdge()
    window.adapterEdgeToEdgeWindow(topMarginViews, bottomMarginViews)
}

/**
 * 适配edge to edge 沉浸式状态栏和导航栏
 * android 15 及之上适配EdgeToEdge，android 15 之下不处理
 */
fun Window.adapterEdgeToEdgeWindowV35(topMarginViews: List<View>? = null, bottomMarginViews: List<View>? = null){
    if (Build.VERSION.SDK_INT < 35){
        return
    }
    adapterEdgeToEdgeWindow(topMarginViews, bottomMarginViews)
}
/**
 * 适配edge to edge 沉浸式状态栏和导航栏
 */
fun Window.adapterEdgeToEdgeWindow(topMarginViews: List<View>? = null, bottomMarginViews: List<View>? = null){
    // If the content view is not a ViewGroup, the cast throws and contentView becomes null.
    // getChildAt(0) on an empty container also gives null, and then no listener is set, though the
    // flag below is still added.
    val contentView = try {
        (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    contentView?.adapterEdgeToEdgeView(topMarginViews, bottomMarginViews)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

}
/**
 * 参与edgeToEdge View边距适配
 */
fun View.adapterEdgeToEdgeView(topMarginViews: List<View>? = null, bottomMarginViews: List<View>? = null){
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout()
        )
        // Left and right always take the insets. For example, with a top inset of 80 and a toolbar
        // in topMarginViews, top padding is 0 and the toolbar's topMargin becomes 80.
        v.setPadding(
            systemBars.left,
            if (topMarginViews==null) systemBars.top else 0,
            systemBars.right,
            if (bottomMarginViews==null) systemBars.bottom else 0
        )
        try {
            topMarginViews?.forEach {
                // A view whose layout params are not MarginLayoutParams throws here. The catch
                // then ends both loops, so views after it, and all bottom views if this is the top
                // loop, keep their old margins.
                val lp: ViewGroup.MarginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = systemBars.top
                it.layoutParams = lp
            }
            bottomMarginViews?.forEach {
                val lp: ViewGroup.MarginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = systemBars.bottom
                it.layoutParams = lp
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Consuming the insets stops them from reaching this view's children.
        WindowInsetsCompat.CONSUMED
    }
}



/**
 * android 15 及之上适配EdgeToEdge，之下直接 init()
 */
fun ImmersionBar.initAdapterV35(activity: AppCompatActivity, topMarginViews: List<View>? = null, bottomMarginViews: List<View>? = null) {
    // On 35 and above this ImmersionBar is never initialised; below 35 only init() runs and both
    // lists are ignored.
    if (Build.VERSION.SDK_INT >= 35) {
        activity.adapterEdgeToEdgeV35(topMarginViews, bottomMarginViews)
    } else {
        init()
    }
}
