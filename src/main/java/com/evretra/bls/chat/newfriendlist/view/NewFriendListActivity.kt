/*
 * Shows the incoming friend-request list and lets the user agree to or delete each request. A
 * presenter bound to this view loads the requests when the screen is set up, on pull-to-refresh
 * and on every restart, and hands them back through p2vShowNewFriendsData into NewFriendsAdapter.
 * While the screen lives, a coroutine collects requests pushed by SIMNewFriendRequestHelper and
 * inserts each one into the adapter. The friend unread count is reset both when the screen opens
 * and when it is destroyed.
 */
package com.evretra.bls.chat.newfriendlist.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityNewFriendListBinding
import com.evretra.bls.chat.newfriendhome.bean.NewFriendBean
import com.evretra.bls.chat.newfriendhome.bean.convertToNewFriendBean
import com.evretra.bls.chat.newfriendhome.bean.newFriendBeanToMap
import com.evretra.bls.chat.newfriendhome.view.NewFriendsAdapter
import com.evretra.bls.chat.newfriendlist.contract.NewFriendListContract
import com.evretra.bls.chat.newfriendlist.presenter.ImpNewFriendListPresenter
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.chat.helper.SIMFriendUnreadCountHelper
import com.evretra.bls.uilib.chat.helper.SIMNewFriendRequestHelper
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.commonlib.simpleRouter.SimpleRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewFriendListActivity : BaseBindingActivity<ChatActivityNewFriendListBinding>(),
	NewFriendListContract.View {

	lateinit var newFriendsAdapter: NewFriendsAdapter
	/**
	 * Built with this activity as its view at field initialisation, and attachPresenter returns
	 * this same instance, so the base class and the direct v2p calls here share one presenter.
	 */
	private val iPresenter: ImpNewFriendListPresenter = ImpNewFriendListPresenter(
		this
	)

	override fun onPresenterCreate() {

	}

	override fun p2vShowNewFriendsData(newFriends: MutableList<NewFriendBean>) {
		// Runs on every delivery, whether the load came from initView, a pull, or onRestart.
		binding.smartRefresh.finishRefresh()
		newFriendsAdapter.updateData(newFriends)
	}

	override fun p2vAgreeResult(isSuccess: Boolean, friendId: Int) {
		if (isSuccess) {
			// An agree that succeeds leads straight to the new friend's settings page, keyed by
			// the id as a string.
			PageJumpUtil.startNewFriendSettingActivity(friendId.toString())
		} else {
			ToastUtil.show(R.string.uilib_operate_fail.getString())
		}
	}

	override fun attachPresenter(): ImpNewFriendListPresenter = iPresenter

	override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityNewFriendListBinding =
		ChatActivityNewFriendListBinding.inflate(inflater)

	override fun initView() {
		ActionBar.Builder(this, binding.actionBar)
			.setTitle(getString(R.string.fxchat_chat_add_friend_page_title))
			.setRightTxt1(
				getString(R.string.fxchat_chat_add_friend_page_action_title)
			) {
				SimpleRouter.getInstance().startActivity("SEARCH_CONTACT_HOME_ACTIVITY", null)
			}
			.create()
		// Must run before the refresh listener and the flow collector below, because both touch
		// the lateinit adapter, which throws if it is read before assignment.
		initRecyclerViews()
		binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
		binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
		// Only pull-to-refresh is offered; each refresh reloads the whole list.
		binding.smartRefresh.setEnableLoadMore(false)
		binding.smartRefresh.setOnRefreshListener {
			// Empties the list while the new request is in flight, so stale rows are not shown
			// next to reloaded ones.
			newFriendsAdapter.clearAll()
			// 重新获取网络请求
			iPresenter.v2pGetNewFriendRequest()
		}
		iPresenter.v2pGetNewFriendRequest()
		SIMFriendUnreadCountHelper.resetFriendUnreadCount()
		SIMNewFriendRequestHelper.init()
		// Null emissions from the flow are skipped; the job is also cancelled explicitly in
		// onDestroy.
		newFriendRequestJob = lifecycleScope.launch {
			SIMNewFriendRequestHelper.flow.collect {
				if (it != null) {
					newFriendsAdapter.insertData(convertToNewFriendBean(it))
				}
			}
		}

	}

	private var newFriendRequestJob: Job? = null

	private fun initRecyclerViews() {
		newFriendsAdapter = NewFriendsAdapter(mutableListOf())
		newFriendsAdapter.showAll = true
		newFriendsAdapter.setOnItemListener(object : NewFriendsAdapter.OnItemListener {
			override fun handleItemClick(newFriendBean: NewFriendBean) {
				BlsFlutter.openFlutterActivity(
					"/fxchat_chat/NewFriendRequestPage",
					newFriendBeanToMap(newFriendBean)
				)
			}

			override fun handleRvDataCountChanged() {}

			override fun handleAgreeClick(newFriendBean: NewFriendBean) {
				// A tap on a request with no userId does nothing.
				newFriendBean.userId?.let {
					iPresenter.v2pAgree(it)
				}
			}

			override fun delNewFriendRequest(newFriendBean: NewFriendBean) {
				// 删除新好友请求
				iPresenter.v2pDeleteNewFriendRequest(newFriendBean)
			}
		})
		binding.rvNewFriends.apply {
			layoutManager = LinearLayoutManager(this@NewFriendListActivity)
			adapter = this@NewFriendListActivity.newFriendsAdapter
		}
	}

	override fun onRestart() {
		super.onRestart()
		// Refetches when the user returns from another screen, such as the settings or Flutter
		// request page, so changes made there show up.
		iPresenter.v2pGetNewFriendRequest()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Pairs with the init call in initView.
		SIMNewFriendRequestHelper.onDestroy()
		newFriendRequestJob?.cancel()
		SIMFriendUnreadCountHelper.resetFriendUnreadCount()
	}

	companion object {
		@JvmStatic
		fun openSelf(context: Context) {
			val intent = Intent(context, NewFriendListActivity::class.java)
			context.startActivity(intent)
		}
	}
}
