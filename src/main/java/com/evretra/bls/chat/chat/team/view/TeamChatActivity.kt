/*
 * Group chat page built on BaseChatActivity. createToolBar inflates the group toolbar and then
 * calls initTopViews. initTopViews stacks a call-status bar, a join panel and a rank menu in
 * flTopContainer and collects the presenter's room-state flow for the activity's lifetime. Room
 * state fills avCallAdapter and decides whether the bar is shown. Tapping the bar swaps it for the
 * panel, and the panel's buttons hide the panel again. The rank menu is requested each time it is
 * opened and is filled by the success or failure callback. Mention and nickname callbacks pass
 * straight to bottomPanelManager and msgAdapter.
 */
package com.evretra.bls.chat.chat.team.view

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.view.BaseChatActivity
import com.evretra.bls.chat.chat.team.bean.GroupTopRankListBean
import com.evretra.bls.chat.chat.team.contract.TeamChatContract
import com.evretra.bls.chat.chat.team.model.GroupNoticeBean
import com.evretra.bls.chat.chat.team.presenter.ImpTeamChatPresenter
import com.evretra.bls.chat.databinding.ChatLayoutTeamToolBarBinding
import com.evretra.bls.chat.databinding.ChatTeamAvCallJoinBinding
import com.evretra.bls.chat.databinding.ChatTeamAvCallingBinding
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.flutter.event.TeamNickVisibleChangeEvent
import com.evretra.bls.uilib.utils.MirrorImageView
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.stl_chat_plugin.bean.avchat.AVChatRoomState
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 群聊页面：标题栏可展开群内牛人排行，顶部显示群通话状态并可加入
 */
@SimpleRouterClassRegister(key = "CHAT_TEAM_ACTIVITY", type = 0)
class TeamChatActivity : BaseChatActivity<TeamChatContract.Presenter>(), TeamChatContract.View {

    /**
     * Set in createToolBar; p2vSetToolBarTitle and the getToolBar*View overrides need that to have
     * run first.
     */
    private lateinit var teamToolBarBinding: ChatLayoutTeamToolBarBinding

    /**
     * Nullable because they exist only after initTopViews; every use goes through ?. so an early
     * call does nothing.
     */
    private var teamMenu: TeamMenu? = null

    private var callingBinding: ChatTeamAvCallingBinding? = null

    private var callJoinBinding: ChatTeamAvCallJoinBinding? = null

    /**
     * Holds the users in the current call; its itemCount is also the number shown on the calling
     * bar.
     */
    private val avCallAdapter = TeamAVCallAdapter()

    override fun createPresenter(): TeamChatContract.Presenter {
        return ImpTeamChatPresenter(this)
    }

    override fun createToolBar() {
        teamToolBarBinding = ChatLayoutTeamToolBarBinding.inflate(layoutInflater, binding.flActionbar, true)
        teamToolBarBinding.ivBack.setOnClickListener {
            finish()
        }
        teamToolBarBinding.ivMore.setOnClickListener {
            iPresenter.v2pDoMore()
        }
        teamToolBarBinding.tvCancel.setOnClickListener {
            // Returns the message list to mode 0 through the inherited changeMsgListModel.
            changeMsgListModel(0)
        }
        // 标题或下拉箭头：展开/收起群排行
        val toggleRank = View.OnClickListener { toggleTeamMenu() }
        teamToolBarBinding.llTitle.setOnClickListener(toggleRank)
        teamToolBarBinding.ivPullDown.setOnClickListener(toggleRank)
        teamToolBarBinding.tvRank.setOnClickListener {
            iPresenter.v2pOpenCattleManStandingsPage()
        }
        initTopViews()
    }

    override fun p2vSetToolBarTitle(name: String) {
        teamToolBarBinding.tvName.text = name
    }

    override fun getToolBarBackView(): MirrorImageView = teamToolBarBinding.ivBack

    override fun getToolBarCancelView(): GoogleTextView = teamToolBarBinding.tvCancel

    override fun getToolBarMoreView(): ImageView = teamToolBarBinding.ivMore

    /**
     * 顶部区域：群通话状态条、加入面板、排行菜单
     */
    private fun initTopViews() {
        // All three top views are added to flTopContainer and start GONE; room state or taps
        // reveal them.
        val calling = ChatTeamAvCallingBinding.inflate(layoutInflater, binding.flTopContainer, true)
        calling.root.visibility = View.GONE
        // Tapping the status bar swaps it for the join panel.
        calling.root.setOnClickListener {
            callJoinBinding?.root?.visibility = View.VISIBLE
            calling.root.visibility = View.GONE
        }
        callingBinding = calling

        val join = ChatTeamAvCallJoinBinding.inflate(layoutInflater, binding.flTopContainer, true)
        join.root.visibility = View.GONE
        join.rvCalling.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        join.rvCalling.adapter = avCallAdapter
        join.tvJoinTip.text = id2String(R.string.fx_chat_av_chatting)
        join.tvJoin.text = id2String(R.string.common_ok)
        join.tvCancel.text = id2String(R.string.common_cancel)
        // Hides the panel before asking the presenter to join; the bar comes back on the next
        // room-state update if users remain.
        join.tvJoin.setOnClickListener {
            join.root.visibility = View.GONE
            iPresenter.v2pOnJoinClick()
        }
        join.tvCancel.setOnClickListener {
            // Cancel brings the status bar back only if the adapter still lists callers.
            join.root.visibility = View.GONE
            showCallingBar(avCallAdapter.itemCount > 0)
        }
        callJoinBinding = join

        val menu = TeamMenu(this)
        menu.visibility = View.GONE
        binding.flTopContainer.addView(menu)
        teamMenu = menu

        // Runs in lifecycleScope, so collection is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            iPresenter.getRoomStateFlow().collect { onRoomStateChange(it) }
        }
    }

    /**
     * 群通话状态变化：有人在通话时显示状态条，否则隐藏
     */
    private fun onRoomStateChange(state: AVChatRoomState) {
        // The adapter is refreshed first so that showCallingBar reads the new user count.
        avCallAdapter.refresh(state.users)
        val isCalling = state.users.isNotEmpty()
        if (!isCalling) {
            callJoinBinding?.root?.visibility = View.GONE
        }
        // While the join panel is open, the bar stays hidden. E.g. when users drop to zero, the
        // panel is closed just above, so this branch then hides the bar as well.
        if (callJoinBinding?.root?.visibility != View.VISIBLE) {
            showCallingBar(isCalling)
        }
    }

    private fun showCallingBar(show: Boolean) {
        val calling = callingBinding ?: return
        calling.root.visibility = if (show) View.VISIBLE else View.GONE
        // The text is updated even when the bar is hidden, e.g. 3 users gives the calling tip
        // followed by " (3)".
        calling.tvCallingTip.text = "${id2String(R.string.fx_chat_av_chatting)} (${avCallAdapter.itemCount})"
    }

    /**
     * Opening does not show the menu here: it starts loading, and the menu receives data only
     * through p2vGetGroupTopRankListSuccess or p2vGetGroupTopRankListFail.
     */
    private fun toggleTeamMenu() {
        val menu = teamMenu ?: return
        if (menu.isShow()) {
            menu.dismiss()
        } else {
            iPresenter.showLoading()
            iPresenter.v2pGetGroupTopRankList()
        }
    }

    override fun showGroupNotice(bean: GroupNoticeBean) {
        // A new dialog is created on each call; its detail action hands the same bean back to the
        // presenter.
        GroupNoticeDialog(this).showGroupNotice(bean, object : GroupNoticeDialog.OnGroupNoticeListener {
            override fun onDetail() {
                iPresenter.jumpGroupNoticeDetail(bean)
            }
        })
    }

    override fun p2vGetGroupTopRankListSuccess(groupTopRankListBean: GroupTopRankListBean) {
        teamMenu?.setData(groupTopRankListBean, iPresenter)
    }

    override fun p2vGetGroupTopRankListFail(errMsg: String?) {
        // A failure still updates the menu, passing the presenter so the menu can call back.
        teamMenu?.setDataFail(iPresenter)
    }

    override fun p2vOpenGroupLeaderboardPage(groupId: String, teamId: String) {
        BlsFlutterRouter.openGroupLeaderboardPage(groupId, teamId)
    }

    override fun p2vOpenCattleManStandingsPage(groupId: String, teamId: String) {
        BlsFlutterRouter.openCattleManStandingsPage(groupId, teamId)
    }

    override fun replaceMentionInfo(member: MentionMember) {
        bottomPanelManager.replaceMentionInfo(member)
    }

    override fun onLongClickAddMention(mention: MentionMember) {
        bottomPanelManager.addMentionInfo(mention)
    }

    override fun replaceMentionAll(teamId: String?) {
        bottomPanelManager.replaceMentionAll(teamId)
    }

    /**
     * 群昵称显示开关变化后刷新消息列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeamNickVisibleChange(event: TeamNickVisibleChangeEvent) {
        // Runs on the main thread, so the list can update views directly; nothing happens while
        // msgAdapter is null.
        msgAdapter?.changeNickVisible()
    }
}
