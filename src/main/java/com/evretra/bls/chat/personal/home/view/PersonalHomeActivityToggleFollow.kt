/*
 * Shows loading while the copy-prohibition flag is fetched, then opens the pre-subscribe page for
 * the account's id only when copying is not prohibited.
 */
package com.evretra.bls.chat.personal.home.view

import com.evretra.bls.chat.personal.tradingaccount.bean.TradingAccountItemInfoBean
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.helper.ProhibitManager

/**
 * 显示跟单相关的代码
 */

/**
 * 显示预跟随的界面
 */
suspend fun PersonalHomeActivity.toggleBottomFollowVisibility(itemInfo: TradingAccountItemInfoBean) {
    p2vShowLoading()
    ProhibitManager.getIsProhibitCopy()
    p2vHideLoading()
    //判断是否禁止跟随
    if (!ProhibitManager.checkIsProhibitCopy(this)) {
        BlsFlutterRouter.preSubscribe(itemInfo.accountId.toString())
    }
}
