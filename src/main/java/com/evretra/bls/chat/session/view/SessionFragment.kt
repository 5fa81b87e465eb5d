/*
 * Runs the session list screen. Once the view exists, it binds the layout and wires the top bar
 * and a list built from header, session and footer adapters. It then starts the presenter's
 * listeners and data load. The presenter answers through p2v callbacks that update the session
 * adapter, unread badge, avatar and dialogs. The binding is held only between onViewCreated and
 * onDestroyView, so callbacks that touch it do nothing outside that window.
 */
package com.evretra.bls.chat.session.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.FXPopupWindow
import com.evretra.bls.chat.databinding.ChatFragmentSessionBinding
import com.evretra.bls.chat.session.adapter.SessionFooterAdapter
import com.evretra.bls.chat.session.adapter.SessionHeaderAdapter
import com.evretra.bls.chat.session.bean.FXRecentContact
import com.evretra.bls.chat.session.contract.SessionContract
import com.evretra.bls.chat.session.presenter.ImpSessionPresenter
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.ScrollToTop
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.simpleRouter.SimpleRouter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

/**
 * 会话列表（首页聊天 tab）：顶部菜单与广告、会话列表、加密提示；支持置顶、免打扰、删除、未读数
 */
@SimpleRouterClassRegister(key = "CHAT_SESSION", type = 1)
class SessionFragment : BaseFragment(), SessionContract.View, ScrollToTop {

    private val iPresenter = ImpSessionPresenter(this)

    /**
     * Null before onViewCreated and after onDestroyView; every use of this field goes through ?.
     * or an early return.
     */
    private var binding: ChatFragmentSessionBinding? = null

    private val sessionAdapter = SessionAdapter()

    private var headerAdapter: SessionHeaderAdapter? = null

    override fun getLayoutId(): Int = R.layout.chat_fragment_session

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ChatFragmentSessionBinding.bind(view)
        // Stored before initTopBar, because initTopBar calls p2vRefreshAvatar. That method returns
        // early while this field is null, which would leave the avatar unloaded.
        this.binding = binding
        initTopBar(binding)
        initList(binding)
        iPresenter.v2pInitListener()
        iPresenter.v2pInitData()
    }

    private fun initTopBar(binding: ChatFragmentSessionBinding) {
        p2vRefreshAvatar()
        binding.ivAdd.setOnClickListener {
            ChatMenuPop(it.context).showAsDropDown(it)
        }
        binding.ivAddFriend.setOnClickListener {
            BlsFlutter.openFlutterActivity("/fxchat_chat/AddNewFriendsPage")
        }
        binding.ivChatSearch.setOnClickListener {
            BlsFlutter.openFlutterActivity("/fxchat_chat/GlobalChatSearchPage")
        }
        binding.tvAddressBook.setOnClickListener {
            SimpleRouter.getInstance().startActivity("ADDRESS_BOOK_ACTIVITY", null)
        }
        // The badge starts hidden until p2vChangeUnreadCount reports a positive count.
        binding.tvUnreadCount.visibility = View.GONE
    }

    private fun initList(binding: ChatFragmentSessionBinding) {
        // The header gets the view lifecycle's scope, so its coroutines are cancelled when this
        // view is destroyed rather than when the fragment is.
        val header = SessionHeaderAdapter(viewLifecycleOwner.lifecycleScope)
        headerAdapter = header
        binding.rvSession.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSession.adapter = ConcatAdapter(header, sessionAdapter, SessionFooterAdapter())
        binding.rvSession.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Forwards every scroll state change of the list to the session adapter.
                sessionAdapter.onScrollStateChanged(recyclerView, newState)
            }
        })
        sessionAdapter.setOnSessionItemClickListener { _, item ->
            iPresenter.v2pOnSessionItemClick(item)
        }
        sessionAdapter.setOnSessionItemLongClickListener { _, item, itemView ->
            showSessionPop(item, itemView)
        }
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnRefreshListener {
            // A pull refresh starts both the session query and the menu refresh. finishRefresh is
            // called from the menu callback and from p2vQueryRecentSessionSuccess, so whichever
            // completes first ends the refresh.
            iPresenter.v2pQueryRecentSessions()
            header.refreshMenu { this.binding?.smartRefresh?.finishRefresh() }
        }
        // The first menu load runs with an empty callback, since no refresh is in progress to
        // finish.
        header.refreshMenu { }
    }

    /**
     * 长按会话：已读、置顶、免打扰、删除等操作
     */
    private fun showSessionPop(item: FXRecentContact, itemView: View) {
        val data = iPresenter.v2pGetSessionPopData(item)
        // No popup is shown when the presenter offers no actions for this session.
        if (data.isEmpty()) return
        FXPopupWindow(itemView.context, data, dp(158)).showAsDropDown(itemView, dp(8))
    }

    override fun p2vQueryRecentSessionSuccess(data: List<FXRecentContact>, isCache: Boolean) {
        binding?.smartRefresh?.finishRefresh()
        sessionAdapter.setSessionList(data)
    }

    override fun p2vDeleteSystemSession(recentContacts: List<String>) {
        recentContacts.forEach { sessionAdapter.deleteSession(it) }
    }

    override fun p2vRefreshAvatar() {
        val ivAvatar = binding?.ivAvatar ?: return
        ImageLoadUtils.showImageView(ivAvatar.context, FXUserHelper.getUser()?.headImg, ivAvatar)
    }

    override fun p2vDeleteSession(sessionId: String) {
        sessionAdapter.deleteSession(sessionId)
    }

    override fun p2vAddSessionListToFirst(data: List<FXRecentContact>) {
        sessionAdapter.addSessionListToFirst(data)
    }

    override fun p2vShowDialog(
        content: String,
        negativeButtonText: String?,
        positiveButtonText: String,
        positiveListener: View.OnClickListener
    ) {
        // negativeButtonText may be null and is passed as is; only the positive button carries a
        // listener.
        BlsAlertDialog(requireContext(), 1)
            .builder()
            .setMsg(content)
            .setPositiveButton(positiveButtonText, positiveListener)
            .setNegativeButton(negativeButtonText, null)
            .show()
    }

    override fun p2vChangeUnreadCount(count: Int) {
        val tvUnreadCount = binding?.tvUnreadCount ?: return
        // Example: 0 or a negative count hides the badge, 7 shows 7, and 150 shows 99+. The text
        // is set even while hidden.
        tvUnreadCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        tvUnreadCount.text = if (count > 99) "99+" else count.toString()
    }

    override fun p2vChangeNotifyStatus(contactId: String, isNotify: Boolean) {
        sessionAdapter.changeNotifyStatus(contactId, isNotify)
    }

    override fun clearSession() {
        sessionAdapter.clear()
    }

    override fun scrollToTop() {
        binding?.rvSession?.scrollToPosition(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment itself lives on,
        // for example on the back stack.
        binding = null
    }
}
