/*
 * Dialog helpers: one makes a dialog's system bars transparent with icon colors following the
 * theme, the other derives a dialog's maximum height from screen metrics.
 */
package com.evretra.bls.uilib.utils

import android.app.Activity
import android.app.Dialog

import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.commonlib.utils.ScreenUtil
import com.gyf.immersionbar.ImmersionBar

object DialogUtils {

    /**
     * 设置沉浸式样式UI
     */
    fun setBottomImmersiveUI(activity: Activity?, dialog: Dialog?) {
        if (activity == null) return
        if (dialog == null) return
        ImmersionBar.with(activity, dialog).transparentStatusBar().transparentNavigationBar().init()
        //根据主题设置导航栏图标颜色
        val window = dialog.window
        // The second argument is true only when the current theme is not dark.
        StatusBarUtil.setNavigationBarIcons(window, !ThemeHelper.isDark())
    }

    /**
     * 普通弹框最大高度（屏幕 - 标题栏高度 - 是否包含安全区高度）
     */
    fun getCommonDialogMaxHeight(includeNavigationBar: Boolean = true, includeStatusBar: Boolean = true): Int {
        val navigationBarHeight = if (includeNavigationBar) ScreenUtil.getNavigationBarHeight() else 0
        val statusBarHeight = if (includeStatusBar) ScreenUtil.getStatusBarHeight() else 0
        // With a 2000 px screen, 44.dp() as 132 px, an 80 px status bar and a 120 px navigation
        // bar, this gives 1668; excluding both bars gives 1868.
        return ScreenUtil.getHeight() - 44.dp() - statusBarHeight - navigationBarHeight
    }
}
