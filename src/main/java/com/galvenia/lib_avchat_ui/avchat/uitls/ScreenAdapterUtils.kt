/*
 * Rescales an activity's density so a 750-unit design width fits the screen's shorter side,
 * changing the activity's resources configuration in place.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import androidx.fragment.app.FragmentActivity
import com.galvenia.common.utils.BLScreenInfoUtils

object ScreenAdapterUtils {
    private const val DESIGN_WIDTH = 750f
    private const val DESIGN_DPI = 326f

    /**
     * 设置屏幕密度（实现拉伸效果）
     *
     * @param [activity]
     */
    fun adapterActivity(activity: FragmentActivity?) {
        var screenSize: Int = Math.min(
            BLScreenInfoUtils.getScreenWidth(activity),
            BLScreenInfoUtils.getScreenHeight(activity)
        )
        // Example: a 1080-pixel short side gives 1080 / 750 * 326 = 469.44, stored as 469 dpi.
        activity!!.resources.configuration.densityDpi = (screenSize / DESIGN_WIDTH * DESIGN_DPI).toInt()
        activity.resources.updateConfiguration(
            activity.resources.configuration,
            activity.resources.displayMetrics
        )
    }

}
