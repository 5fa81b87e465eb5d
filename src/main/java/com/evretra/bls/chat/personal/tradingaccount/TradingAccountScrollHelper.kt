/*
 * Derives fixed pixel heights for the trading account page from the screen, status bar and
 * navigation bar sizes, and sets a view model flag that shows or hides a fake click view. The
 * heights are read once, when the object is first used. bottomFollowViewHeight is set from outside
 * and is subtracted again on every read of contentHeightExcludingFollow.
 */
package com.evretra.bls.chat.personal.tradingaccount

import android.view.View
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.uilib.ktx.isScrollAtTop
import com.evretra.bls.uilib.utils.dp
import com.evretra.commonlib.utils.ScreenUtil

object TradingAccountScrollHelper {
    private val screenHeight = ScreenUtil.getHeight()
    private val statusBarHeight = ScreenUtil.getStatusBarHeight()
    private val navigationBarHeight = ScreenUtil.getNavigationBarHeight()
    private val tabHeight = dp(44)
    private val titleBarHeight = statusBarHeight + tabHeight

    /**
     * 页面内容区域高度
     */
    val contentAreaHeight = screenHeight - titleBarHeight - tabHeight * 2 - navigationBarHeight

    /**
     * 底部跟单视图高度
     */
    var bottomFollowViewHeight = 0
    val contentHeightExcludingFollow: Int
        get() = contentAreaHeight - bottomFollowViewHeight


    fun updateFakeClickViewVisible(vm: PersonalHomeViewModel, scrollableView: View) {
        val userOverLimit = vm.overLimit.value == true
        val scrollAtTop = scrollableView.isScrollAtTop()

        // 未超限时始终可见；超限时仅在滚动到顶部且 AppBar 不处于对应状态时可见
        val finalVisible = if (vm.isSimple) {
            val appBarMatched = vm.appBarState.value == 0
            !userOverLimit || (scrollAtTop && !appBarMatched)
        } else {
            val appBarMatched = vm.appBarState.value == 1
            !userOverLimit || (scrollAtTop && !appBarMatched)
        }

        vm.isFakeClickViewVisible.value = finalVisible
    }

}
