/*
 * Builds and shows the overflow menu for a personal home page. show() is a suspend function: it
 * reads the viewed account from the activity's presenter and checks friendship and block info on
 * the IO dispatcher. It then collects FXPopupItem entries whose click lambdas call back into
 * PersonalHomeActivity and its view model. The settings entry is added only for a logged-in viewer
 * who is a friend of the page owner, on someone else's page. The grant-list and share entries are
 * added whenever an account exists. Block and report are added only on others' pages, when chat is
 * enabled and block info is found.
 */
package com.evretra.bls.chat.personal.home.view

import android.text.TextUtils
import android.view.View

import com.evretra.bls.chat.R
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.chat.customattachment.UserCardBean
import com.evretra.bls.uilib.chat.helper.SIMFriendHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.helper.FXFlutterShareHelp
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.FXPopupItem
import com.evretra.bls.uilib.widget.FXPopupWindow
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.galvenia.common.json.BLJsonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PersonalHomeMoreButtonPopup(
    private val activity: PersonalHomeActivity,
    private val anchor: View,
) {
    suspend fun show() {
        // With a null or blank account the function returns here, so no lookup runs and no popup
        // appears.
        val account = activity.iPresenter.account.takeIf { !it.isNullOrBlank() } ?: return
        // The friendship result is read once, when the menu opens. The block entry's click handler
        // reuses that same value later.
        val isFríend = withContext(Dispatchers.IO) {
            SIMFriendHelper.isMyFriend(account)
        }

        val items = arrayListOf<FXPopupItem>()

        if (!activity.iPresenter.isMine) {
            val isLogin = LoginUtil.isLogin()
            if (isLogin && isFríend) {
                items.add(
                    FXPopupItem(
                        R.drawable.ic_mine_data_setting,
                        id2String(R.string.fxchat_mine_setting)
                    ) {
                        // Login is checked again at click time, not only when the menu was built.
                        // If the user is logged out, the login page opens instead.
                        if (!LoginUtil.isLogin()) {
                            PageJumpUtil.startLogin(0)
                        } else {
                            activity.openMyDataSettingPage()
                        }
                    })
            }
        }
        items.add(
            FXPopupItem(
                R.drawable.ic_details_grand,
                id2String(R.string.fx_niu_details_grand)
            ) {

                // The grant list opens only when there is at least one trading account, and the
                // current account id is passed, or 0 when unset. Otherwise one toast is shown on
                // your own page and a different one on another user's page.
                if (activity.vm.tradingAccountList.value.isNullOrEmpty().not()) {
                    PageJumpUtil.openGrandListActivity(
                        activity.vm.getUserId().toString(),
                        activity.vm.curAccountId.value ?: 0L
                    )
                } else {
                    if (activity.iPresenter.isMine) {

                        ToastUtil.show(getString(R.string.fx_niu_no_account_tips_main_state))

                    } else {

                        ToastUtil.show(getString(R.string.fx_niu_no_account_tips))

                    }

                }

            })

        items.add(
            FXPopupItem(
                R.drawable.ic_share,
                id2String(R.string.mine_main_share_app)
            ) {
                val detailModel = activity.iPresenter.mUserInfoDetail
                // The link stays empty when there is no linkUsername. That empty value is then
                // sent both as linkUrl and inside the user card.
                var accountDetailLink = ""
                if (detailModel?.linkUsername != null ) {
                    accountDetailLink =
                        CurLocales.instance().API.H5.accountDetail + detailModel?.linkUsername

                }

                // Null values fall back to an empty string, 0 or an empty list, so the map never
                // holds null, and linkedMapOf keeps the keys in insertion order.
                val param = linkedMapOf<String , Any >(
                    "headImg" to (activity.iPresenter.mUserInfoDetail?.headImg ?: ""),
                    "linkUrl" to accountDetailLink,
                    "tradeAccount" to (activity.vm.curAccountId.value ?: 0L),
                    "tradeAccountList" to (activity.vm.tradingAccountList.value
                        ?: arrayListOf<AccountImportantInfoBean>())
                )


                val userInfoBean =  activity.vm.userInfo.value
                // The user card is added only once user info has loaded. Its display name is name,
                // or nickName when name is empty.
                userInfoBean?.run {
                    param["userCard"] = UserCardBean(
                        couldUserId,
                        userHeadImg,
                        fxCode.toString(),
                        if (!TextUtils.isEmpty(name)) name else nickName,
                        userId,
                        accountDetailLink
                    )
                }
                // The whole parameter map is turned into one JSON string for the share dialog.
                FXFlutterShareHelp.showHomePageShare(BLJsonUtils.toJson(param))

            })


        // This second lookup also runs on IO. A null result leaves out both the block and the
        // report entries.
        if (!activity.iPresenter.isMine && ProductFlavorsManager.isEnableChat) {
            val userInfoBean = withContext(Dispatchers.IO) {
                SIMUserInfoHelper.getUserInfoBlock(account)
            }
            userInfoBean?.let {
                items.add(
                    FXPopupItem(
                        R.drawable.chat_ic_session_action_block,
                        id2String(R.string.fx_chat_session_action_block)
                    ) {
                        activity.handleBlockUser(isFríend)

                    })

                items.add(
                    FXPopupItem(
                        R.drawable.chat_ic_report,
                        id2String(com.evretra.bls.uilib.R.string.fxchat_mine_data_setting_report)
                    ) {
                        activity.openReportUserPage()
                    })
            }
        }

        activity.let {
            // Both 158 and 8 are given in dp and converted, so the popup keeps the same size
            // across screen densities.
            FXPopupWindow(it, items, dp(158)).showAsDropDown(anchor, dp(8))
        }
    }

}
