/*
 * Shows one app-wide floating window through the FloatWindow library and keeps it on screen while
 * it is dragged. openFloatWindow first destroys any existing window, then builds a new one at the
 * top-right corner that also shows over the desktop, and clamps its position after every move.
 * destroy removes the current window if there is one.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import android.view.View
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.yhao.floatwindow.FloatWindow
import com.yhao.floatwindow.MoveType
import com.yhao.floatwindow.ViewStateListenerAdapter

object FloatViewUtils {
    fun openFloatWindow(floatView: View, width: Int, height: Int) {
        val appContext = BLAndroidUtils.app()
        // Removing the previous window first means a new call never stacks a second float window.
        destroy()
        FloatWindow.with(appContext)
            .setView(floatView)
            .setWidth(width)                               //设置控件宽高
            .setHeight(height)
            .setX(BLScreenInfoUtils.getRealWidth(appContext) - width)                  //设置控件初始位置
            .setY(0)
            .setDesktopShow(true)                        //桌面显示
            .setMoveType(MoveType.slide)
            .setViewStateListener(object : ViewStateListenerAdapter() {
                override fun onPositionUpdate(x: Int, y: Int) {
                    super.onPositionUpdate(x, y)
                    // A move callback can arrive after the window has been destroyed, so it stops
                    // early then.
                    if (FloatWindow.get() == null) {
                        return
                    }
                    // Lowest allowed top edge: screen 1920, view 200 and status bar 60 give 1660,
                    // so y is held between 0 and 1660.
                    val maxHeight: Int = BLScreenInfoUtils.getScreenHeight(BLAndroidUtils.app()) -
                            floatView.measuredHeight -
                            BLScreenInfoUtils.getStatusBarHeight(BLAndroidUtils.app())
                    if (FloatWindow.get().y <= 0) {
                        FloatWindow.get().updateY(0)
                    } else if (FloatWindow.get().y >= maxHeight) {
                        FloatWindow.get().updateY(maxHeight)
                    }
                    // The right limit uses screen width minus view width, so the window cannot
                    // slide past either side.
                    val maxWidth: Int =
                        BLScreenInfoUtils.getScreenWidth(BLAndroidUtils.app()) -
                                floatView.measuredWidth
                    if (FloatWindow.get().x <= 0) {
                        FloatWindow.get().updateX(0)
                    } else if (FloatWindow.get().x >= maxWidth) {
                        FloatWindow.get().updateX(maxWidth)
                    }
                }
            })
            .build()
        FloatWindow.get().show()
    }

    fun destroy() {
        if (FloatWindow.get() != null) {
            FloatWindow.destroy()
        }
    }
}
