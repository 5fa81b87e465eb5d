/*
 * Drives the search-contact home screen: it loads recommended users and groups, runs paged
 * searches, routes item clicks to other pages, and passes friend and group apply-status changes on
 * to the view. attachView registers the two helper listeners and detachView removes them, so
 * status changes reach the view only while it is attached. Search results come back from the model
 * through m2pSearchSuccess or m2pSearchFail. v2pSearch stores the keyword, tab type, country and
 * page index, and v2pSearchNext reuses them.
 */
package com.evretra.bls.chat.searchcontacthome.presenter

import com.evretra.bls.chat.R
import com.evretra.bls.chat.searchcontacthome.bean.RecommendUser
import com.evretra.bls.chat.searchcontacthome.bean.SearchContactType
import com.evretra.bls.chat.searchcontacthome.contract.SearchContactHomeContract
import com.evretra.bls.chat.searchcontacthome.model.ImpSearchContactHomeModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.bean.FXGroupInfoBean
import com.evretra.bls.uilib.chat.helper.FXAddFriendHelper
import com.evretra.bls.uilib.chat.helper.FXAddGroupHelper
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.lifecycleScope
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 *    desc   :添加好友搜索主页
 *
 */

class ImpSearchContactHomePresenter(view: SearchContactHomeContract.View?) :
    ImpBasePresenter2<SearchContactHomeContract.View>(view), SearchContactHomeContract.Presenter {
    private val iModel: SearchContactHomeContract.Model =
        ImpSearchContactHomeModel(this)
    /**
     * Search type codes in tab order; a tab position maps to its code through tabs[position], both
     * for titles and for searchType, so a position outside 0..3 throws.
     */
    private val tabs: List<Int> by lazy(LazyThreadSafetyMode.NONE) { listOf(1, 2, 3, 4) }

    override fun getTabList(): List<Int> = tabs
    /**
     * Paging state starts at 1, is reset by v2pSearch and is advanced by v2pSearchNext.
     */
    private var searchPageIndex = 1
    private var searchKeyword: String? = null
    private var searchCountry: CountryModel? = null
    private var searchType = 1

    private val addFriendEventListener = object :
        FXAddFriendHelper.AddFriendEventListener {
        override fun onApplyStatusChanged(userId: Int, applyStatus: Int) {
            view?.p2vChangeUserApplyStatus(userId, applyStatus)
        }
    }

    /**
     * Kept in a field so the same lambda instance is passed when registering in attachView and
     * when removing in detachView.
     */
    private val onJoinGroupStatusChange: (String, Int) -> Unit = { groupId: String, applyStatus: Int ->
        view?.p2vChangeGroupApplyStatus(groupId, applyStatus)
    }

    override fun attachView(view: IBaseView?) {
        super.attachView(view)
        FXAddFriendHelper.registerListener(addFriendEventListener)
        FXAddGroupHelper.registerJoinGroupStatusListener(true, onJoinGroupStatusChange)
    }

    override fun detachView() {
        super.detachView()
        FXAddFriendHelper.unregisterListener(addFriendEventListener)
        // The false flag, passed with the same lambda, removes the listener added in attachView.
        FXAddGroupHelper.registerJoinGroupStatusListener(false, onJoinGroupStatusChange)
    }

    override fun v2pGetTabTitle(position: Int) = SearchContactType.getText(tabs[position])

    /**
     * Both requests run as async children of lifecycleScope; if that scope is null, nothing is
     * loaded and the view gets no callback.
     */
    override fun v2pGetRecommendList() {
        //并行获取推荐好友和推荐群聊
        lifecycleScope?.launch {
            val recommendUserDeferred = async {
                // Only the first two recommended users are kept; for example, five parsed users
                // become two.
                iModel.p2vGetRecommendUserList().let {
                    if (it.isSubCodeSuccess()) {
                        BLJsonUtils.fromJsonToList(
                            it!!.bodyMessage,
                            RecommendUser::class.java
                        ).run {
                            //只需要前两个
                            if (size > 2) subList(0, 2) else this
                        }
                    } else {
                        // A null result drops the whole friend section, header included, from the
                        // merged list.
                        null
                    }
                }
            }
            val recommendGroupDeferred = async {
                iModel.p2vGetRecommendGroupList().let {
                    if (it.isSubCodeSuccess()) {
                        BLJsonUtils.fromJsonToList(
                            it!!.bodyMessage,
                            FXGroupInfoBean::class.java
                        )
                    } else {
                        null
                    }
                }
            }
            //等待所有异步任务完成
            val recommendUserList = recommendUserDeferred.await()
            // Both results are awaited before building the list, so the view gets a single
            // callback with both sections.
            val recommendGroupList = recommendGroupDeferred.await()

            // The list shape is [Pair(true, friend title), users..., Pair(false, group title),
            // groups...]; the Boolean marks which header it is, and v2pOnRecommendItemClick reads
            // it. If both parts are empty, an empty list is still delivered.
            val realList = buildList<Any> {
                if (!recommendUserList.isNullOrEmpty()) {
                    add(Pair(true, id2String(R.string.fxchat_chat_home_add_friend_recommend_friend)))
                    addAll(recommendUserList)
                }
                if (!recommendGroupList.isNullOrEmpty()) {
                    add(Pair(false, id2String(R.string.fxchat_chat_home_add_friend_recommend_group)))
                    addAll(recommendGroupList)
                }
            }
            view?.p2vGetRecommendListSuccess(realList)
        }
    }

    override fun v2pSearch(keyword: String, position: Int, country: CountryModel?) {
        searchType = tabs[position]
        // A new search always restarts at page 1 with the newly chosen tab, keyword and country.
        searchPageIndex = 1
        searchKeyword = keyword
        searchCountry = country
        iModel.p2vSearch(keyword, searchType, searchPageIndex, country?.code)
    }

    override fun v2pSearchNext() {
        // Does nothing until v2pSearch has stored a non-blank keyword.
        if (searchKeyword.isNullOrBlank()) return
        // The index is advanced before the request; for example, after page 1 the call asks for
        // page 2.
        searchPageIndex++
        iModel.p2vSearch(searchKeyword!!, searchType, searchPageIndex, searchCountry?.code)
    }

    override fun v2pOnRecommendItemClick(itemData: Any) {
        // Header pairs act as "more" buttons; true opens the more-friends page and false opens the
        // group discovery page.
        if (itemData is Pair<*, *>) {
            //点击了其他按钮
            if (itemData.first as Boolean) {
                //跳转更多好友页面
                BlsFlutter.openFlutterActivity("/fxchat_chat/RecommendMoreFriendPage")
            } else {
                //更多群聊
                BlsFlutter.openFlutterActivity("/fxchat_chat/DiscoverGroupPage")
            }
        } else if (itemData is RecommendUser) {
            //跳转个人主页
            PageJumpUtil.openPersonalHomeActivity(
                OpenPersonalHomeParamBean(
                    userId = itemData.couldUserId?.toLongOrNull()
                )
            )
        } else if (itemData is FXGroupInfoBean) {
            //跳转群主页
            BlsFlutterRouter.openGroupInformationPage(itemData.groupId!!, applyStatus = itemData.applyStatus)
        }
    }

    /**
     * Search results are always parsed as pages of RecommendUser, whichever tab was searched.
     */
    override fun m2pSearchSuccess(
        returnModel: ReturnModel?,
        keyword: String
    ) {
        if (returnModel.isSubCodeSuccess()) {
            //解析泛型
            val apiPageBean: ApiPageBean<RecommendUser> = BvGsonParse.GSON
                .fromJson(
                    returnModel?.bodyMessage,
                    object : TypeToken<ApiPageBean<RecommendUser>>() {}.type
                )
            // The last argument says no more pages remain; for example, pageIndex 3 with totalPage
            // 3 gives true.
            view?.p2vSearchSuccess(
                apiPageBean.pageDatas,
                keyword,
                apiPageBean.pageIndex,
                apiPageBean.pageIndex >= apiPageBean.totalPage
            )
        } else {
            // A response whose sub-code is not a success is reported to the view as a server
            // error, with the response message.
            view?.p2vSearchFail(true, returnModel?.message)
        }
    }

    /**
     * errCode is not passed on; the view receives only the flag and the message.
     */
    override fun m2pSearchFail(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        view?.p2vSearchFail(isServerError, strErrMsg)
    }
}
