/*
 * Drives the add-friend home screen, which shows incoming friend requests in a vertical list and
 * recommended users in a horizontal strip. User actions go to the presenter, and the presenter's
 * p2v callbacks update the two adapters. initView builds both adapters first, then requests both
 * data sets and subscribes to live requests from SIMNewFriendRequestHelper's flow and to
 * apply-status changes from FXAddFriendHelper. onDestroy undoes those subscriptions. Empty states
 * are recalculated whenever an adapter reports a count change, and the recommend strip's scroll
 * position decides whether swipe-back is allowed.
 */
package com.evretra.bls.chat.newfriendhome.view

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityNewFriendHomeBinding
import com.evretra.bls.chat.newfriendhome.bean.NewFriendBean
import com.evretra.bls.chat.newfriendhome.bean.RecommendUserBean
import com.evretra.bls.chat.newfriendhome.bean.convertToNewFriendBean
import com.evretra.bls.chat.newfriendhome.bean.newFriendBeanToMap
import com.evretra.bls.chat.newfriendhome.contract.NewFriendHomeContract
import com.evretra.bls.chat.newfriendhome.presenter.ImpNewFriendHomePresenter
import com.evretra.bls.chat.newfriendlist.view.NewFriendListActivity
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.helper.FXAddFriendHelper
import com.evretra.bls.uilib.chat.helper.SIMFriendUnreadCountHelper
import com.evretra.bls.uilib.chat.helper.SIMNewFriendRequestHelper
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.recyclerview.SpacingItemDecoration
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SimpleRouterClassRegister(key = "NEW_FRIEND_HOME_ACTIVITY", type = 0)
/**
 * 添加好友首页
 */
class NewFriendHomeActivity :
    BaseBindingActivity<ChatActivityNewFriendHomeBinding>(),
    NewFriendHomeContract.View {
    /**
     * Built with this view at construction; attachPresenter hands the same instance to the base
     * class.
     */
    private val iPresenter = ImpNewFriendHomePresenter(this)

    override fun onPresenterCreate() {
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityNewFriendHomeBinding =
        ChatActivityNewFriendHomeBinding.inflate(
            LayoutInflater.from(this)
        )

    /**
     * Assigned only in initRecyclerViews, so any callback that touches it before initView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var newFriendsAdapter: NewFriendsAdapter

    /**
     * Replaces the whole list, then re-evaluates the empty text and the "all new friends" row.
     */
    override fun p2vShowNewFriendsData(newFriends: List<NewFriendBean>) {
        newFriendsAdapter.updateData(newFriends)
        checkIfNewFriendsEmpty()
    }

    private lateinit var recommendAdapter: RecommendAdapter

    override fun p2vShowRecommendationsData(recommendations: List<RecommendUserBean>) {
        recommendAdapter.updateData(recommendations)
    }

    /**
     * On success the row is marked with the ordinal of PASSED and the friend's settings page opens
     * with the id as a string. On failure only a toast is shown and the row keeps its old status.
     */
    override fun p2vAgreeResult(isSuccess: Boolean, friendId: Int) {
        if (isSuccess) {
            newFriendsAdapter.updateFriendStatus(
                friendId,
                SIMSystemNotificationStatus.PASSED.ordinal
            )
            PageJumpUtil.startNewFriendSettingActivity(friendId.toString())
        } else {
            ToastUtil.show(R.string.uilib_operate_fail.getString())
        }
    }

    override fun attachPresenter(): IBasePresenter = iPresenter

    /**
     * Order matters here: initRecyclerViews must run before the presenter requests and the flow
     * collection, because their results go straight into the adapters.
     */
    override fun initView() {
        setSwipeBackEnable(true)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_chat_add_friend_page_title))
            .setRightTxt1(getString(R.string.fxchat_chat_add_friend_page_action_title)) {
                SimpleRouter.getInstance()
                    .startActivity("SEARCH_CONTACT_HOME_ACTIVITY", null)
            }.create()
        binding.llAllNewFriends.setOnClickListener {
            NewFriendListActivity.openSelf(this)
        }
        binding.clRecommendFriend.setOnClickListener {
            BlsFlutter.openFlutterActivity(
                "/fxchat_chat/RecommendMoreFriendPage"
            )
        }
        initRecyclerViews()


        // The two requests are issued independently, so either list may be filled first.
        iPresenter.v2pGetNewFriendRequest()
        iPresenter.v2pGetRecommendFriends()
        // The unread count is cleared on entry and again in onDestroy.
        SIMFriendUnreadCountHelper.resetFriendUnreadCount()
        SIMNewFriendRequestHelper.init()
        // Runs in lifecycleScope and is also cancelled explicitly in onDestroy. Null emissions are
        // skipped, and each non-null message is converted and inserted into the request list.
        newFriendRequestJob = lifecycleScope.launch {
            SIMNewFriendRequestHelper.flow.collect { msg ->
                msg?.let {
                    val bean = convertToNewFriendBean(it)
                    newFriendsAdapter.insertData(bean)
                }
            }
        }
        FXAddFriendHelper.registerListener(addFriendEventListener)
    }


    /**
     * Kept only so onDestroy can cancel the collection.
     */
    private var newFriendRequestJob: Job? = null

    /**
     * The adapter takes both the user id and the status as strings, so the Int values are
     * converted here.
     */
    private val addFriendEventListener = object : FXAddFriendHelper.AddFriendEventListener {
        override fun onApplyStatusChanged(userId: Int, applyStatus: Int) {
            recommendAdapter.updateUserApplyStatus(userId.toString(), applyStatus.toString())
        }
    }

    /**
     * Mirrors the setup in initView: the helper is shut down, the collection is cancelled, the
     * listener is removed, and the unread count is cleared once more.
     */
    override fun onDestroy() {
        super.onDestroy()
        SIMNewFriendRequestHelper.onDestroy()
        newFriendRequestJob?.cancel()
        FXAddFriendHelper.unregisterListener(addFriendEventListener)
        SIMFriendUnreadCountHelper.resetFriendUnreadCount()
    }

    private fun initRecyclerViews() {
        // 初始化 New Friends RecyclerView
        newFriendsAdapter = NewFriendsAdapter(arrayListOf())
        newFriendsAdapter.setOnItemListener(object :
            NewFriendsAdapter.OnItemListener {
            override fun handleItemClick(newFriendBean: NewFriendBean) {
                BlsFlutter.openFlutterActivity(
                    "/fxchat_chat/NewFriendRequestPage",
                    newFriendBeanToMap(newFriendBean)
                )
            }

            override fun handleAgreeClick(newFriendBean: NewFriendBean) {
                // Requests with a null userId are silently ignored.
                newFriendBean.userId?.let { iPresenter.v2pAgree(it) }
            }

            override fun delNewFriendRequest(newFriendBean: NewFriendBean) {
                // The empty check here sees the adapter as it is at call time.
                // handleRvDataCountChanged runs it again once the adapter's count actually
                // changes.
                iPresenter.v2pDeleteNewFriendRequest(newFriendBean)
                checkIfNewFriendsEmpty()
            }

            override fun handleRvDataCountChanged() {
                checkIfNewFriendsEmpty()
            }

        })
        binding.rvNewFriends.apply {
            layoutManager = LinearLayoutManager(this@NewFriendHomeActivity)
            adapter = newFriendsAdapter
        }

        // 初始化 Recommend RecyclerView
        recommendAdapter = RecommendAdapter(arrayListOf(), this)
        recommendAdapter.setOnItemListener(
            object :
                RecommendAdapter.OnItemListener {
                // Paging the strip just repeats the same presenter call that initView makes.
                override fun getMoreRecommendFriend() {
                    iPresenter.v2pGetRecommendFriends()
                }

                override fun handleRecommendFriendItemClick(recommendUserBean: RecommendUserBean) {
                    // The Int user id is widened to Long for the personal-home parameters.
                    PageJumpUtil.openPersonalHomeActivity(
                        OpenPersonalHomeParamBean(
                            recommendUserBean.userId.toLong(), recommendUserBean.couldUserId
                        )
                    )
                }

                override fun delRecommendFriend(uid: Int) {
                    iPresenter.v2pDeleteRecommendFriend(uid)
                    checkIfNewFriendsEmpty()
                }

                override fun addFriend(recommendUserBean: RecommendUserBean) {
                    iPresenter.v2pAddFriend(recommendUserBean)
                }

                override fun handleRvDataCountChanged() {
                    checkIfRecommendsEmpty()
                }

            }
        )
        binding.rvRecommend.apply {
            layoutManager = LinearLayoutManager(
                this@NewFriendHomeActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = recommendAdapter
        }
        binding.rvRecommend.addItemDecoration(
            SpacingItemDecoration(
                dp(4), dp(20), dp(20)
            )
        )
        // Swipe-back is switched on only when the strip is idle and scrolled fully to its start
        // edge. Every other scroll state switches it off, so dragging the strip does not also
        // trigger a swipe-back.
        binding.rvRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 滚动已停止，检查是否完全滚动到顶部
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // With an empty strip this is RecyclerView.NO_POSITION and firstChild is
                        // null, so swipe-back ends up disabled.
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        val firstChild = layoutManager.findViewByPosition(firstVisiblePosition)
                        // In RTL the start edge is on the right, so the first item's right edge
                        // must lie within the width. In LTR its left edge must be at or past 0.
                        // For example, in LTR position 0 with left = -12 px is partly scrolled, so
                        // swipe-back stays off.
                        if (ScreenUtil.isRtl()) {

                            if (firstVisiblePosition == 0 && firstChild != null && firstChild.right <= recyclerView.width) {
                                setSwipeBackEnable(true)
                            } else {
                                setSwipeBackEnable(false)
                            }
                        } else {

                            if (firstVisiblePosition == 0 && firstChild != null && firstChild.left >= 0) {
                                setSwipeBackEnable(true)
                            } else {
                                setSwipeBackEnable(false)
                            }
                        }
                    }

                    else -> {
                        // 设置滑动但是未在顶部 禁用滑动返回
                        setSwipeBackEnable(false)
                    }
                }
            }
        })
    }


    /**
     * Returning from another activity refetches only the friend requests; recommendations are not
     * reloaded.
     */
    override fun onRestart() {
        super.onRestart()
        iPresenter.v2pGetNewFriendRequest()
    }

    /**
     * The recommend header and the strip are hidden or shown together, based on the adapter's item
     * count.
     */
    private fun checkIfRecommendsEmpty() {
        if (recommendAdapter.itemCount == 0) {
            binding.clRecommendFriend.visibility = View.GONE
            binding.rvRecommend.visibility = View.GONE
        } else {
            binding.clRecommendFriend.visibility = View.VISIBLE
            binding.rvRecommend.visibility = View.VISIBLE
        }
    }

    /**
     * Emptiness is judged by itemCount, but the "all new friends" row depends on dataSize. With 5
     * entries the row shows; with 4 or fewer it stays hidden.
     */
    private fun checkIfNewFriendsEmpty() {
        if (newFriendsAdapter.itemCount == 0) {
            binding.tvNoNewFriend.visibility=View.VISIBLE
            binding.llAllNewFriends.visibility = View.GONE
        } else {
            binding.tvNoNewFriend.visibility=View.GONE
            if (newFriendsAdapter.dataSize > 4) {
                binding.llAllNewFriends.visibility = View.VISIBLE
            } else {
                binding.llAllNewFriends.visibility = View.GONE
            }
        }
    }

}
