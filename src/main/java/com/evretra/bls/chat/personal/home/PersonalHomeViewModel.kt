/*
 * Shared screen state for a personal home page, held in one ViewModel so that the activity and its
 * fragments observe the same values. Most state is a private MutableLiveData with a read-only
 * LiveData view, changed only through a setter. A few fields are public MutableLiveData or plain
 * vars instead, and any holder can write them directly. Setters assign `.value`, so they must run
 * on the main thread, and active observers are notified before the setter returns. The user id is
 * cached and can come from setUserId, from setUserInfo, or lazily from paramBean.
 */
package com.evretra.bls.chat.personal.home

import android.graphics.PointF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evretra.bls.chat.personal.common.bean.UpdateHitBean
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserReplyBean
import com.evretra.bls.chat.personal.tradingaccount.bean.TradingAccountItemInfoBean
import com.evretra.bls.chat.personal.tradingaccount.tab.comment.bean.CommentBean
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.entity.UserAccountBean
import com.evretra.bls.uilib.livedata.SingleLiveEvent

class PersonalHomeViewModel : ViewModel() {
    var hasCommentPermission = false
    var maxScrollY: Int = 0
    var isSimple: Boolean = false
    /**
     * Written only by setCurAccountId. It becomes null when the current trading account list has
     * no entry with the chosen id.
     */
    var ct4AccountId: Long? = null

    var isCurInCommentTab = false

    /**
     * Cached id. setUserInfo overwrites it, and getUserId fills it from paramBean only while it is
     * still null.
     */
    private var userId: Int? = null
    fun setUserId(userId: Int?) {
        this.userId = userId
    }

    fun getUserId(): Int? {
        // paramBean is read only while the cache is null. If paramBean.userId is null, null is
        // returned and the next call tries again. Once a value is cached, a later change to
        // paramBean is not seen.
        if (this.userId == null) {
            this.userId = if (paramBean.userId != null) paramBean.userId!!.toInt() else null
        }
        return this.userId
    }

    /**
     * Exposed as MutableLiveData, so both observers and writers use these two fields directly.
     */
    val fakeClickAt = MutableLiveData<PointF>()
    val isFakeClickViewVisible = MutableLiveData<Boolean>()
    private val _overLimit = MutableLiveData(false)
    val overLimit: LiveData<Boolean> = _overLimit

    /**
     * Starts false, so a new observer receives false at once.
     */
    val nsvReachedBottom = MutableLiveData(false)
    fun setNsvReachedBottom(reached: Boolean) {
        // The equality check stops repeated reports of the same state, such as many scroll
        // callbacks each reporting true, from re-notifying observers.
        if (nsvReachedBottom.value != reached) {
            nsvReachedBottom.value = reached
        }
    }

    fun setOverLimit(overLimit: Boolean) {
        this._overLimit.value = overLimit
    }

    /**
     * Starts at 0, so observers receive 0 before any setAppBarState call.
     */
    private val _appBarState = MutableLiveData(0)
    val appBarState: LiveData<Int> = _appBarState

    fun setAppBarState(appBarState: Int) {
        this._appBarState.value = appBarState
    }


    private val _tradingAccountTabTypeChange = MutableLiveData<Int>()
    val tradingAccountTabTypeChange: LiveData<Int>
        get() = _tradingAccountTabTypeChange
    fun setTradingAccountTabTypeChange(tabTypes: Int) {
        this._tradingAccountTabTypeChange.value = tabTypes
    }

    private val _currentPage = MutableLiveData<Int>()
    val currentPage: LiveData<Int> = _currentPage

    private val _userInfo = MutableLiveData<UserInfoDetailModel>()
    val userInfo: LiveData<UserInfoDetailModel> = _userInfo

    private val _curAccountId = MutableLiveData<Long>()
    val curAccountId: LiveData<Long> = _curAccountId

    /**
     * The id is published before ct4AccountId is looked up. Observers of curAccountId that run
     * during this assignment still see the previous ct4AccountId.
     */
    fun setCurAccountId(accountId: Long) {
        _curAccountId.value = accountId
        // This needs setTradingAccountList to have run first. With no list, or with no matching
        // accountId, the result is null.
        ct4AccountId =
            tradingAccountList.value?.find { it.accountId == accountId }?.ct4AccountId
    }

    private val _curAccountItemInfo = MutableLiveData<TradingAccountItemInfoBean>()
    val curAccountItemInfo: LiveData<TradingAccountItemInfoBean> = _curAccountItemInfo


    fun setCurAccountItemInfo(accountItemInfo: TradingAccountItemInfoBean) {
        _curAccountItemInfo.value = accountItemInfo
    }

    private val _tradingAccountList = MutableLiveData<List<AccountImportantInfoBean>>()
    val tradingAccountList: LiveData<List<AccountImportantInfoBean>> = _tradingAccountList

    private val _preloadTradingAccountList = MutableLiveData<List<AccountImportantInfoBean>>()
    val preloadTradingAccountList: LiveData<List<AccountImportantInfoBean>> =
        _preloadTradingAccountList

    private val _preloadUserAccountList = MutableLiveData<List<UserAccountBean>>()
    val preloadUserAccountList: LiveData<List<UserAccountBean>> =
        _preloadUserAccountList

    fun setTradingAccountList(list: List<AccountImportantInfoBean>) {
        _tradingAccountList.value = list
    }

    fun setPreloadTradingAccountList(tradingAccountList: List<AccountImportantInfoBean>) {
        _preloadTradingAccountList.value = tradingAccountList
    }

    fun setPreloadUserAccountList(userAccountList: List<UserAccountBean>) {
        _preloadUserAccountList.value = userAccountList
    }

    /**
     * Writing the model's userId here makes getUserId return it and stop reading paramBean.
     */
    fun setUserInfo(userInfoDetailModel: UserInfoDetailModel) {
        this._userInfo.value = userInfoDetailModel
        this.userId = userInfoDetailModel.userId
    }

    fun setCurrentPage(page: Int) {
        _currentPage.value = page
    }

    private val _showAllReplyFragment = MutableLiveData<CommentBean>()
    val showAllReplyFragment: LiveData<CommentBean> = _showAllReplyFragment
    /**
     * Writes to showAllReplyFragment, not a field named after "comment".
     */
    fun setShowAllCommentFragment(commentBean: CommentBean) {
        _showAllReplyFragment.value = commentBean
    }

    private val _updateCurAllReplyData = MutableLiveData<CommentBean>()
    val updateCurAllReplyData: LiveData<CommentBean> = _updateCurAllReplyData
    fun updateCurAllReplyData(commentBean: CommentBean) {
        _updateCurAllReplyData.value = commentBean
    }

    private val _showSendCommentFragment = MutableLiveData<Boolean>()
    val showSendCommentFragment: LiveData<Boolean> = _showSendCommentFragment
    fun setShowSendCommentFragment(show: Boolean) {
        _showSendCommentFragment.value = show
    }

    private val _showSendReplyCommentFragment = MutableLiveData<SendReplyParam>()
    val showSendReplyCommentFragment: LiveData<SendReplyParam> = _showSendReplyCommentFragment
    fun setShowSendReplyCommentFragment(sendReplyParam: SendReplyParam) {
        _showSendReplyCommentFragment.value = sendReplyParam
    }


    private val _showAccountOperateDialog = MutableLiveData<Boolean>()
    val showAccountOperateDialog: LiveData<Boolean> = _showAccountOperateDialog
    fun setShowAccountOperateDialog(show: Boolean) {
        _showAccountOperateDialog.value = show
    }

    private val _updateBottomCommentEditUI = MutableLiveData<Boolean>()
    val updateBottomCommentEditUI: LiveData<Boolean> = _updateBottomCommentEditUI
    /**
     * The value is always true, and each call still notifies active observers because
     * MutableLiveData does not compare values. An observer that subscribes later receives the last
     * true again.
     */
    fun updateBottomCommentEditUI() {
        _updateBottomCommentEditUI.value = true
    }

    private val _refreshCommentList = MutableLiveData<Boolean>()
    val refreshCommentList: LiveData<Boolean> = _refreshCommentList
    /**
     * Same pattern as updateBottomCommentEditUI: it holds a trigger, not a state, and the true
     * value stays stored after the refresh.
     */
    fun startCommentListRefresh() {
        _refreshCommentList.value = true
    }

    private val _refreshCommentHit = MutableLiveData<UpdateHitBean>()
    val refreshCommentHit: LiveData<UpdateHitBean> = _refreshCommentHit
    fun refreshCommentHit(updateHitBean: UpdateHitBean) {
        _refreshCommentHit.value = updateHitBean
    }

    /**
     * The only field backed by SingleLiveEvent. showLoading writes true to it and hideLoading
     * writes false.
     */
    private val _showLoadingDialog= SingleLiveEvent<Boolean>()
    val showLoadingDialog: LiveData<Boolean> = _showLoadingDialog
    fun showLoading(){
        _showLoadingDialog.value=true
    }

    fun hideLoading(){
        _showLoadingDialog.value=false
    }

    private val _onActivityRestarted = MutableLiveData<Boolean>()
    val onActivityRestarted: LiveData<Boolean> = _onActivityRestarted
    /**
     * LiveData keeps the last value, so an observer that subscribes after this call still receives
     * true. resetOnRestartEvent sets it back to false after the event is handled.
     */
    fun triggerOnRestartEvent() {
        _onActivityRestarted.value = true
    }

    fun resetOnRestartEvent() {
        _onActivityRestarted.value = false
    }

    private val _curTradeOrderFragmentType = MutableLiveData<Int>()
    val curTradeOrderFragmentType: LiveData<Int> = _curTradeOrderFragmentType
    fun setCurTradeOrderFragmentType(type: Int) {
        _curTradeOrderFragmentType.value = type
    }

    /**
     * Starts as a default instance. It should be replaced before the first getUserId call, because
     * that call may cache its userId.
     */
    var paramBean = OpenPersonalHomeParamBean()

    private val _replySuccessLiveData = MutableLiveData<UserReplyBean>()
    val replySuccessLiveData: LiveData<UserReplyBean> = _replySuccessLiveData
    /**
     * Publishes the reply to observers. The latest value stays stored, so a new observer also
     * receives it.
     */
    fun replySuccess(userReplyBean: UserReplyBean) {
        this._replySuccessLiveData.value = userReplyBean
    }
}
