/*
 * Screen for finding people and groups: a ViewPager2 of search-type pages with tabs, a panel of
 * recommended users and groups, and a state layout for search loading, results, empty and error
 * views. A search request goes from the page adapter's listener to the presenter, which answers
 * through the p2v callbacks; these fill or extend the result list and switch the state layout.
 * isLoadingMore is shared by the search listener, the load-more listener and the failure callback.
 * The page adapter and tab mediator are built only in onPresenterCreate, so the country result
 * callback set up in initView relies on that having run first.
 */
package com.evretra.bls.chat.searchcontacthome.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.helper.CommonTabLayoutMediator
import com.evretra.bls.chat.databinding.ChatActivitySearchContactHomeBinding
import com.evretra.bls.chat.searchcontacthome.bean.RecommendUser
import com.evretra.bls.chat.searchcontacthome.contract.SearchContactHomeContract
import com.evretra.bls.chat.searchcontacthome.presenter.ImpSearchContactHomePresenter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.helper.FXAddFriendHelper
import com.evretra.bls.uilib.chat.helper.FXAddGroupHelper
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The key is the name SimpleRouter uses to resolve this screen, the same way getActivityIntent
 * resolves COUNTRY_SELECT_ACTIVITY below.
 */
@SimpleRouterClassRegister(key = "SEARCH_CONTACT_HOME_ACTIVITY", type = 0)
class SearchContactHomeActivity : BaseBindingActivity<ChatActivitySearchContactHomeBinding>(),
    SearchContactHomeContract.View {
    private val iPresenter = ImpSearchContactHomePresenter(this)
    private lateinit var searchTypeAdapter: SearchTypeAdapter
    private lateinit var searchResultAdapter: SearchResultAdapter
    private lateinit var recommendAdapter: RecommendAdapter
    private lateinit var commonTabLayoutMediator: CommonTabLayoutMediator
    private var launcher: ActivityResultLauncher<Intent>? = null
    /**
     * Set while a load-more request is pending, so a failed page keeps the current results instead
     * of showing the error view; each new keyword search resets it to false.
     */
    private var isLoadingMore = false

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivitySearchContactHomeBinding {
        return ChatActivitySearchContactHomeBinding.inflate(LayoutInflater.from(this))
    }

    override fun attachPresenter(): IBasePresenter? {
        return iPresenter
    }

    override fun initView() {
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(id2String(R.string.fxchat_chat_friend_add_friend))
            .create()
        // Registered during initView because androidx requires result launchers to be registered
        // before the Activity is started. On RESULT_OK the "action_tag" extra carries the chosen
        // CountryModel, which the page adapter applies to its country selector.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Activity.RESULT_OK == it.resultCode) {
                val bean = it.data?.getSerializableExtra(
                    "action_tag"
                ) as CountryModel
                searchTypeAdapter.changeSelectCountry(bean)
            }
        }
        initRecommend()
        initSearchRecyclerView()
    }

    override fun onPresenterCreate() {
        // Builds the pages and tabs from the presenter's tab list, then requests the recommend
        // list, which arrives in p2vGetRecommendListSuccess.
        initViewPage()
        iPresenter.v2pGetRecommendList()
    }

    /**
     * 初始化搜索结果适配器
     */
    private fun initSearchRecyclerView() {
        // The first callback opens the tapped user's profile; the second sends that user a friend
        // request.
        searchResultAdapter = SearchResultAdapter({
            PageJumpUtil.openPersonalHomeActivity(
                OpenPersonalHomeParamBean(
                    it.userId?.toLong(),
                    it.couldUserId
                )
            )
        }, { itemData ->
            p2vShowLoading()
            // The handler hides the loading dialog if performAddFriend throws; on success the line
            // after the call hides it. A null userId skips the request and only hides the dialog.
            CoroutineExceptionHandler { _, _ -> p2vHideLoading() }.run {
                lifecycleScope.launch(this) {
                    itemData.userId?.let { userId -> FXAddFriendHelper.performAddFriend(userId) }
                    p2vHideLoading()
                }
            }
        })

        binding.rvSearchResult.run {
            adapter = searchResultAdapter
        }
    }

    /**
     * 设置 viewpager2
     */
    private fun initViewPage() {
        searchTypeAdapter =
            SearchTypeAdapter(
                iPresenter.getTabList(),
                View.OnClickListener {
                    showInitLayout()
                    hideSoftInput()
                }
            )
        binding.vpSearch.adapter = searchTypeAdapter
        // A limit equal to the tab count keeps every page bound when off screen. For example, 3
        // tabs give a limit of 3, more than the 2 neighbours any page has.
        binding.vpSearch.offscreenPageLimit = iPresenter.getTabList().size
        commonTabLayoutMediator = CommonTabLayoutMediator(binding.tabSearch, binding.vpSearch) {
            iPresenter.v2pGetTabTitle(it)
        }
        commonTabLayoutMediator.attach()
        // Opens the country picker through the router; the chosen country comes back to the
        // launcher set up in initView.
        searchTypeAdapter.setCountryClickListener {
            val intent = SimpleRouter.getInstance().getActivityIntent("COUNTRY_SELECT_ACTIVITY", null)
            launcher?.launch(intent!!)
        }

        // 搜索回调
        searchTypeAdapter.setOnSearchListener { keyword, countryModel ->
            if (keyword.isBlank()) {
                // A blank keyword cancels the search view and returns to the starting panel
                // instead of querying.
                showInitLayout()
            } else {
                showLoading()
                isLoadingMore = false
                // The current page index tells the presenter which search type to run. The flag is
                // cleared so that a failure of this first page shows the error view.
                iPresenter.v2pSearch(keyword, binding.vpSearch.currentItem, countryModel)
            }
        }

        binding.refreshLayout.setOnLoadMoreListener {
            isLoadingMore = true
            // v2pSearchNext takes no arguments, so the keyword and page position for the next page
            // are kept by the presenter.
            iPresenter.v2pSearchNext()
        }

        // Holds the page shown before each change. The callback clears that old page's text, then
        // records the new position; swiping from page 0 to page 1 clears page 0.
        var preSelectedPosition = binding.vpSearch.currentItem
        binding.vpSearch.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                showInitLayout()

                // 切换 ViewPager 2 的位置，同步清空输入框
                searchTypeAdapter.clearText(preSelectedPosition)
                preSelectedPosition = position
            }
        })
    }

    override fun initListener() {
        // Entry points on the starting panel; each opens another screen, some of them Flutter
        // routes.
        binding.includeInit.ivQrCode.setOnClickListener {
            PageJumpUtil.startMyQrCodeActivity()
        }
        binding.includeInit.ivScan.setOnClickListener {
            PageJumpUtil.startScanActivity()
        }
        // 邀请好友
        binding.includeInit.clInvite.setOnClickListener {
            BlsFlutter.openFlutterActivity("/fxchat/InviteFriendPage")
        }
        // 创建群聊
        binding.includeInit.clCreateGroup.setOnClickListener {
            BlsFlutter.openFlutterActivity("/fxchat_chat/launch_group_chat")
        }
        // 面对面建群
        binding.includeInit.clFaceToFace.setOnClickListener {
            BlsFlutter.openFlutterActivity("/fxchat/FaceToFaceCreatePage")
        }
    }

    private fun initRecommend() {
        // Callbacks: an item tap goes to the presenter, the second sends a friend request, and the
        // third joins a group.
        recommendAdapter = RecommendAdapter({
            iPresenter.v2pOnRecommendItemClick(it)
        }, { userId ->
            p2vShowLoading()
            CoroutineExceptionHandler { _, _ -> p2vHideLoading() }.run {
                lifecycleScope.launch(this) {
                    FXAddFriendHelper.performAddFriend(userId)
                    p2vHideLoading()
                }
            }
        }, { groupId ->
            lifecycleScope.launch {
                // A null groupId does nothing and shows no loading dialog.
                if (groupId != null) {
                    p2vShowLoading()
                    FXAddGroupHelper.performJoinGroup(groupId)
                    p2vHideLoading()
                }
            }
        })
        binding.includeInit.rvRecommend.adapter = recommendAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the mediator that was attached in initViewPage.
        commonTabLayoutMediator.detach()
    }

    /**
     * Items arrive untyped, so the adapter decides how each one is shown.
     */
    override fun p2vGetRecommendListSuccess(data: List<Any>) {
        recommendAdapter.setData(data)
    }

    /**
     * 展示搜索结果
     * @param data List<RecommendUser> 搜索结果
     * @param keyword String 搜索关键词
     * @param pageIndex Int 页码
     * @param hasNoMoreData Boolean 是否已无更多数据
     */
    override fun p2vSearchSuccess(
        data: List<RecommendUser>,
        keyword: String,
        pageIndex: Int,
        hasNoMoreData: Boolean
    ) {
        // Ends the footer spinner whatever the page, then shows content and sets the footer's
        // no-more state from the presenter's flag.
        binding.refreshLayout.finishLoadMore()
        showContent()
        hideSoftInput()
        binding.refreshLayout.setNoMoreData(hasNoMoreData)
        // Page 1 replaces the list and passes the keyword along, and an empty page 1 shows the
        // empty view. Later pages append, so an empty later page adds nothing.
        if (pageIndex == 1) {
            if (data.isEmpty()) {
                binding.stateLayout.showEmpty()
            } else {
                searchResultAdapter.setData(data, keyword)
            }
        } else {
            searchResultAdapter.addData(data)
        }
    }

    override fun p2vSearchFail(isServerError: Boolean, strErrMsg: String?) {
        binding.refreshLayout.finishLoadMore()
        // A failed load-more only stops the footer spinner, so results already shown stay visible;
        // only a failed first page shows the error view.
        if (!isLoadingMore) {
            binding.stateLayout.showNetError(isServerError)
        }
    }

    override fun p2vChangeUserApplyStatus(userId: Int?, applyStatus: Int) {
        // The status goes to both lists, so a user shows the same status whichever list holds
        // them.
        recommendAdapter.changeUserApplyStatus(userId, applyStatus)
        searchResultAdapter.changeUserApplyStatus(userId, applyStatus)
    }

    override fun p2vChangeGroupApplyStatus(groupId: String?, applyStatus: Int) {
        // Only the recommend list gets group status, since search results here hold RecommendUser
        // items.
        recommendAdapter.changeGroupApplyStatus(groupId, applyStatus)
    }

    private fun showLoading() {
        // The layout must be made visible first, because showInitLayout sets it to GONE.
        binding.stateLayout.visibility = View.VISIBLE
        binding.stateLayout.showLoading()
    }

    private fun showContent() {
        binding.stateLayout.visibility = View.VISIBLE
        binding.stateLayout.showContent()
    }

    private fun showInitLayout() {
        // Hiding the whole state layout is how the screen returns to its starting view;
        // showLoading and showContent make it visible again.
        binding.stateLayout.visibility = View.GONE
    }
}
