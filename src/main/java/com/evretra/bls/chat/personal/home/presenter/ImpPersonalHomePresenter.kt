/*
 * Presenter for a personal home screen, which works out whose profile is shown and which tabs the
 * screen gets. It passes view actions to the model and model results back to the view.
 * v2pParseBundle reads the open parameters and gets a uid, either straight from the bundle or by
 * looking up the account in a coroutine. checkAndHandleIsMine then sets isMine and may pick the
 * tabs. For another user's page, the tabs are chosen later from the user-info or account-list
 * callback. Tabs are settled once, because the first non-empty list sticks.
 */
package com.evretra.bls.chat.personal.home.presenter

import android.os.Bundle

import com.evretra.bls.chat.personal.common.bean.FxNiuUserEntity
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.home.contract.PersonalHomeContract
import com.evretra.bls.chat.personal.home.model.ImpPersonalHomeModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.helper.FXAddFriendHelper
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.entity.AccountCombineInfoListBean
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.getLifecycleScope
import com.evretra.commonlib.project.ProjectFlavorUtils

import kotlinx.coroutines.launch

class ImpPersonalHomePresenter(view: PersonalHomeContract.View) :
    ImpBasePresenter2<PersonalHomeContract.View>(view), PersonalHomeContract.Presenter {

    private val iModel: PersonalHomeContract.Model = ImpPersonalHomeModel(this)
    /**
     * Tab id lists for the logged-in user's own page. The fbcj lists are used when
     * ProjectFlavorUtils.isFBCJ() is true, and the Simple lists when the bundle asks for the
     * simple layout.
     */
    private val mineTabs = listOf(0, 1, 2, 3, 4, 5)
    private val fbcjMineTabs = listOf(0, 1, 5)
    private val mineSimpleTabs = listOf(1, 2, 3)
    private val fbcjMineSimpleTabs = listOf(1)
    private val defaultTabs = listOf(1, 5)

    /**
     * Read once, when the presenter is built, and compared against uid to decide isMine.
     */
    private val mineUid =
        LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid

    var mUserInfoDetail: UserInfoDetailModel? = null

    var uid: Long? = null
    var account: String? = null
    /**
     * Starts true and is only recomputed by checkAndHandleIsMine, once a uid is known.
     */
    var isMine: Boolean = true
    var tabs: List<Int> = emptyList()
    var paramBean: OpenPersonalHomeParamBean = OpenPersonalHomeParamBean()
    private var isSimple: Boolean = false

    override fun v2pParseBundle(bundle: Bundle?) {
        // A missing bundle or parcelable falls back to a default parameter bean.
        paramBean =
            bundle?.getParcelable<OpenPersonalHomeParamBean>("open_personal_home_param")
                ?: OpenPersonalHomeParamBean()

        account = paramBean.account
        isSimple = paramBean.isSimple
        // The view gets the simple flag before any uid lookup, so the layout does not wait on the
        // network.
        getView()?.p2vSetSimpleUI(isSimple)

        val userIdFromBundle = paramBean.userId
        // With a userId in the bundle, isMine and the own-page tabs are settled synchronously.
        // Otherwise they wait for the async account lookup, which does nothing when account is
        // null.
        if (userIdFromBundle != null) {
            uid = userIdFromBundle
            checkAndHandleIsMine()
        } else {
            findUidByAccount()
        }
    }

    private fun findUidByAccount() {
        // If no lifecycle scope is returned, the lookup is skipped with no callback. onUidReady is
        // only sent on this path.
        getLifecycleScope(this)?.launch {
            account?.let { acc ->
                val userInfo = SIMUserInfoHelper.getUserInfoBlock(acc)
                if (userInfo != null) {
                    val fxUserId = SIMUserInfoHelper.getFxUserId(userInfo)
                    if (fxUserId != null) {
                        uid = fxUserId.toLong()
                        checkAndHandleIsMine()
                        SIMUserInfoHelper.getFxUserId(userInfo)?.let {
                            getView()?.onUidReady(it)
                        }
                    }
                }
            }
        }
    }

    private fun checkAndHandleIsMine() {
        // A null mineUid against a non-null uid gives false, so the page is treated as another
        // user's.
        isMine = uid == mineUid
        updateTabs()
    }

    private fun updateTabs(
        accountInfo: AccountCombineInfoListBean? = null,
        userInfo: UserInfoDetailModel? = null,
    ) {
        // The first non-empty list wins. For example, if user info already set [1, 5], a later
        // account-list callback cannot change it.
        if (tabs.isNotEmpty()) return

        if (isMine) {
            tabs = if (isSimple) {
                if (ProjectFlavorUtils.isFBCJ()) fbcjMineSimpleTabs else mineSimpleTabs
            } else {
                if (ProjectFlavorUtils.isFBCJ()) fbcjMineTabs else mineTabs
            }
            getView()?.p2vGetTabTypeSuccess(tabs)
        } else {
            // For another user, tabs wait for model data. Called with no data, nothing is sent and
            // tabs stays empty, so a later callback can still fill them.
            if (accountInfo != null || userInfo != null) {
                // A null flag counts as false.
                tabs = when {
                    accountInfo != null -> buildCommonTabs(
                        accountInfo.showFollowTrading == true,
                        accountInfo.showContestTrading == true
                    )

                    userInfo != null -> buildCommonTabs(
                        userInfo.showFollowTrading == true,
                        userInfo.showContestTrading == true
                    )

                    else -> defaultTabs
                }
                getView()?.p2vGetTabTypeSuccess(tabs)
            }
        }
    }

    /**
     * Example: a non-FBCJ flavor with follow true and contest false gives [1, 2, 5]. On FBCJ the
     * result is always [1, 5], whatever the flags.
     */
    private fun buildCommonTabs(showFollow: Boolean, showContest: Boolean): List<Int> {
        val result = mutableListOf(1)
        if (!ProjectFlavorUtils.isFBCJ()) {
            if (showFollow) result.add(2)
            if (showContest) result.add(3)
        }
        result.add(5)
        return result
    }

    override fun v2pGetUserInfoByUserId() {
        // A known uid is used directly. Otherwise the account lookup is repeated first. In both
        // cases account info is only requested for another user's page.
        uid?.let {
            iModel.p2mGetUserInfoByUserId(it.toString())
            if (!isMine) {
                iModel.p2mGetUserAccountInfo(uid.toString())
            }
        } ?: run {
            getLifecycleScope(this)?.launch {
                account?.let { acc ->
                    val userInfo = SIMUserInfoHelper.getUserInfoBlock(acc)
                    if (userInfo != null) {
                        val fxUserId = SIMUserInfoHelper.getFxUserId(userInfo)
                        if (fxUserId != null) {
                            uid = fxUserId.toLong()
                            checkAndHandleIsMine()
                            iModel.p2mGetUserInfoByUserId(uid.toString())
                            if (!isMine) {
                                iModel.p2mGetUserAccountInfo(uid.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun v2pUserCenterImg(path: String) {
        iModel.p2mUploadUserCenterImg(path)
    }

    override fun v2pAddAttention() {
        iModel.p2mAddAttention(uid.toString())
    }

    override fun v2pUnAttention() {
        iModel.p2mUnAttention(uid.toString())
    }

    override fun v2pAddFriend() {
        getLifecycleScope(this)?.launch {
            try {
                // A null uid ends the coroutine quietly. toInt keeps only the low 32 bits of the
                // Long.
                val uidValue = uid ?: return@launch
                val resultCode = FXAddFriendHelper.performAddFriend(uidValue.toInt())
            } catch (e: Error) {
                // errors while adding a friend are ignored
            }
        }
    }

    override fun v2pGetUserAccountList() {
        uid?.let { iModel.p2mGetUserAccountList(it.toString()) }
    }

    //--------------------------- Presenter 实现 ----------------------------
    /**
     * 用户信息获取成功
     */
    override fun m2pGetUserInfoSuccess(userInfoDetail: UserInfoDetailModel?) {
        mUserInfoDetail = userInfoDetail

        if (isMine) {
            FXUserHelper.updateUserInfo(
                nick = userInfoDetail?.nickName,
                cameraPath = userInfoDetail?.userCenterImg,
                headImg = userInfoDetail?.userHeadImg
            )
        }

        // account is replaced by couldUserId from the response, even when that is null.
        account = mUserInfoDetail?.couldUserId
        // On the owner's page tabs are usually already set, so this mainly picks tabs for other
        // users.
        updateTabs(userInfo = userInfoDetail)
        view?.p2vSetUserInfoDataToUI(userInfoDetail)
    }


    override fun m2pGetUserAccountInfo(fxNiuUserEntity: FxNiuUserEntity?) {
        view?.p2vGetUserAccountInfoSuccess(fxNiuUserEntity)
    }

    /**
     * Without data this can only fill empty owner tabs; another user's tabs stay open for a later
     * callback.
     */
    override fun m2pGetUserInfoError() {
        updateTabs()
    }

    override fun m2pUpdateUserCenterImgSuccess(imgUrl: String) {
        view?.p2vUpdateUserCenterImgSuccess(imgUrl)
    }

    override fun m2pGetUserAccountListSuccess(accountCombineInfoListBean: AccountCombineInfoListBean) {
        // The account-list flags decide the tabs only if user info has not already set them.
        updateTabs(accountInfo = accountCombineInfoListBean)
        view?.p2vGetAccountListSuccess(accountCombineInfoListBean)
    }
}
