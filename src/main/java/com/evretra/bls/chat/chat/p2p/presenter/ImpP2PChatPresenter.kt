/*
 * Presenter for a one-to-one chat, built on the base chat presenter, with the peer's profile
 * looked up from the session id. A flag read from the launch bundle and the peer's customer status
 * decide whether the free-form entry is hidden. Customer status alone hides the more panel and
 * bypasses the visitor send check. After login data loads, it reads mute status once the screen is
 * resumed. A contact observer, registered alongside the base observers, retitles the toolbar when
 * the peer's profile changes.
 */
package com.evretra.bls.chat.chat.p2p.presenter

import android.os.Bundle
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.presenter.ImpBaseChatPresenter
import com.evretra.bls.chat.chat.bottompanel.morepanel.MoreAction
import com.evretra.bls.chat.chat.bottompanel.morepanel.MoreActionItem
import com.evretra.bls.chat.chat.p2p.contract.P2PChatContract
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.observable.ContactChangedObservable
import com.evretra.bls.uilib.chat.observable.ContactChangedObserver
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.utils.id2String
import com.galvenia.sim.base.constant.SIMSessionType
import kotlinx.coroutines.launch

class ImpP2PChatPresenter(view: P2PChatContract.View?) :
    ImpBaseChatPresenter<P2PChatContract.View>(view), P2PChatContract.Presenter {

    /**
     * A getter, not a stored value, so every read repeats the lookup and sees the latest profile.
     */
    private val userInfo get() = SIMUserInfoHelper.getUserInfo(sessionId)
    /**
     * Stays false unless the bundle carries isCustomerService as true, since a missing key reads
     * as false.
     */
    private var isCustomService = false

    override fun v2pParseBundle(bundle: Bundle) {
        super.v2pParseBundle(bundle)
        // Base parsing runs first so the session id and base state are set before this flag.
        isCustomService = bundle.getBoolean("isCustomerService")
    }


    override fun v2pIsMoreViewVisible(): Boolean {
        return !SIMUserInfoHelper.isCustomer(userInfo)
    }

    override val sessionType: SIMSessionType get() {
        return SIMSessionType.P2P
    }

    override fun initDataLoginAfter() {
        super.initDataLoginAfter()
        initMute()
    }

    private fun initMute() {
        // The block waits until the lifecycle reaches RESUMED, so the mute fetch and view update
        // never run on a screen in the background.
        lifecycleScope.launchWhenResumed {
            // 获取禁言状态并更新
            changeMuteStatus(getMuteStatus())
        }
    }

    override fun registerObserver(registrar: Boolean) {
        super.registerObserver(registrar)
        // The same flag registers or unregisters both the base observers and the contact observer,
        // keeping them in step.
        ContactChangedObservable.registerObserver(contactChangedObserver, registrar)
    }

    override fun v2pDoMore() {
        // With no profile found, the settings screen is not opened.
        if (userInfo == null) return
        BlsFlutterRouter.openChatSetting(sessionId, sessionType, userInfo!!)
    }

    override val avatar: String? get() {
        return userInfo?.avatarUrl
    }

    override suspend fun getName(): String? {
        // Prefers the base name and falls back to the peer's nickname only when that is null.
        return super.getName() ?: SIMUserInfoHelper.getNickName(sessionId)
    }

    override fun buildAction(): List<MoreActionItem> {
        // Chats with the file assistant, or with one's own account, get this fixed six-item list
        // instead of the base one.
        return if (SIMUserInfoHelper.isFileAssistant(userInfo) || userInfo?.accountId == FXUserHelper.getAccountId()) {
            listOf(
                MoreActionItem(
                    MoreAction.album,
                    R.drawable.chat_ic_more_photo,
                    R.string.fx_chat_group_function_menu_photo_album.id2String()
                ),
                MoreActionItem(
                    MoreAction.photograph,
                    R.drawable.chat_ic_more_camera,
                    R.string.fx_chat_group_function_menu_shooting.id2String()
                ), MoreActionItem(
                    MoreAction.card,
                    R.drawable.chat_ic_more_card,
                    R.string.fx_chat_group_function_business_card.id2String()
                ), MoreActionItem(
                    MoreAction.file,
                    R.drawable.chat_ic_more_file,
                    R.string.fx_chat_group_function_file.id2String()
                ), MoreActionItem(
                    MoreAction.todayProfit,
                    R.drawable.chat_ic_more_profit,
                    R.string.fx_chat_group_function_today_profit_and_loss.id2String()
                ), MoreActionItem(
                    MoreAction.tradeAccount,
                    R.drawable.chat_ic_more_account,
                    R.string.fx_chat_group_function_account.id2String()
                )
            )
        } else super.buildAction()
    }

    private val contactChangedObserver: ContactChangedObserver = object : ContactChangedObserver {
        override fun onDeletedFriends(accounts: List<String>) {
            super.onDeletedFriends(accounts)
        }

        override fun onAddedOrUpdatedFriends(accounts: List<String>) {
            super.onAddedOrUpdatedFriends(accounts)
            // Changes to other contacts are ignored; only the peer of this session triggers a
            // title refresh.
            if (accounts.contains(sessionId)) {
                updateNickname()
            }
        }
    }

    private fun updateNickname() {
        lifecycleScope.launch {
            SIMUserInfoHelper.getNickName(sessionId)
                ?.apply {
                    // A blank nickname leaves the title alone; return@launch ends the coroutine.
                    if (isBlank()) return@launch
                    // Only a nickname that differs from the current getName() result is pushed to
                    // the toolbar, avoiding redundant updates.
                    if (this != getName()) {
                        view?.p2vSetToolBarTitle(this)
                    }
                }
        }
    }

    override fun v2pIsHideFreeFormEnter(): Boolean {
        // Hidden when the peer is a customer, or when the screen was opened as customer service.
        return (SIMUserInfoHelper.isCustomer(userInfo) || isCustomService)
    }

    override fun isAllowedVisitorSendMsg(text: String): Boolean {
        // Customer peers always pass, so the base visitor rule only applies to other peers.
        return if (SIMUserInfoHelper.isCustomer(userInfo)){
            true
        }else{
            super.isAllowedVisitorSendMsg(text)
        }
    }

}
