/*
 * Builds the base chat screen in an MVP setup: it inflates the layout, hands lifecycle moments and
 * user actions to a presenter made by the subclass, and implements the presenter's p2v callbacks
 * that change the message list, the bottom panel and the toolbar. Message pages and single updates
 * flow from the presenter into MessageAdapter on a reversed RecyclerView, where position 0 is
 * drawn at the bottom and p2vScrollToBottom targets it. BottomPanelManager owns the input area and
 * sends through the presenter cast to IMessageSender. EventBus subscribers handle selection mode,
 * re-editing, quoting and the calendar badge. Free-form pages share the FreeFormHelp.openFreeForm
 * flag, so each entry click and finish() first closes an open one and waits OPEN_DELAY_TIME before
 * acting.
 */
package com.evretra.bls.chat.chat.base.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.contract.BaseChatContract
import com.evretra.bls.chat.chat.base.presenter.CAN_SCROLL_POSITION
import com.evretra.bls.chat.chat.bottompanel.BottomPanelManager
import com.evretra.bls.chat.chat.bottompanel.IMessageSender
import com.evretra.bls.chat.chat.bottompanel.PanelState
import com.evretra.bls.chat.common.bean.ChangeChatMsgListModelEvent
import com.evretra.bls.chat.common.bean.MessageReferenceEvent
import com.evretra.bls.chat.common.bean.ReEditEvent
import com.evretra.bls.chat.common.widget.ChatMessageReferenceView
import com.evretra.bls.chat.databinding.ChatActivityChatBinding
import com.evretra.bls.chat.databinding.ChatLayoutMsgTrackBinding
import com.evretra.bls.chat.databinding.ChatLayoutP2pToolBarBinding
import com.evretra.bls.chat.databinding.ChatLayoutTeamRankBattlesBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.freeform.CalendarNewsCountEvent
import com.evretra.bls.uilib.base.freeform.FreeFormHelp
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.FXVisitorMsgLimitHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.CheckButtonUtil
import com.evretra.bls.uilib.utils.MirrorImageView
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.utils.EventBusUtil
import com.hjq.toast.ToastUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.constant.SIMSessionType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseChatActivity<P : BaseChatContract.Presenter> : BaseActivity(), BaseChatContract.View {

    companion object {
        /**
         * Request code visible outside the class; onActivityResult forwards every result, whatever
         * its code, to the presenter.
         */
        const val REQUEST_CODE_ALBUM = 101

        /**
         * Delay in milliseconds between FreeFormHelp.closeFreeForm() and the next action. The
         * three entry clicks use it before reopening, and finish() uses it before closing the
         * screen.
         */
        private const val OPEN_DELAY_TIME = 50L
    }

    /**
     * Built once, on first access, by the subclass's createPresenter(). That single instance is
     * returned by attachPresenter and also passed to BottomPanelManager.
     */
    val iPresenter: P by lazy { createPresenter() }
    abstract fun createPresenter(): P

    /**
     * Assigned in initBaseView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatActivityChatBinding
    /**
     * Created in initView. It must exist before initBaseView adds the rank bar and before
     * onDestroy reads the draft text.
     */
    lateinit var bottomPanelManager: BottomPanelManager

    // 消息列表相关
    protected var msgAdapter: MessageAdapter? = null   // 消息列表适配器
    // 跳转到第一条未读消息
    var msgTrackUpBinding: ChatLayoutMsgTrackBinding? = null

    // 返回按钮 - 跳转回最新的消息列表
    var msgTrackDownBinding: ChatLayoutMsgTrackBinding? = null

    /**
     * Bar placed in the bottom panel through addCustomBarView. Its free-form entry and badge are
     * driven by FreeFormHelp, and finish() posts on its tvRank view.
     */
    lateinit var rankBattlesBinding: ChatLayoutTeamRankBattlesBinding

    private lateinit var toolBarBinding: ChatLayoutP2pToolBarBinding

    override fun getLayoutId() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after the base class onCreate. If nothing touched the lazy iPresenter before
        // this, it is created here.
        iPresenter.v2pInitData()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen marks every message read and stops any audio through the presenter.
        iPresenter.v2pMarkAllMessagesRead()
        iPresenter.v2pStopAudio()
    }

    override fun initBaseView() {
        // The bundle is parsed before the views are built, because initRecyclerView reads
        // getAnchorMsgId() to decide whether load-more starts enabled.
        intent.extras?.let {
            iPresenter.v2pParseBundle(it)
        }
        binding = ChatActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come before addCustomBarView below, since initView is where bottomPanelManager is
        // created.
        initView()

        rankBattlesBinding = ChatLayoutTeamRankBattlesBinding.inflate(layoutInflater)
        bottomPanelManager.addCustomBarView(rankBattlesBinding.root)

        // All three entries follow one pattern: skip fast repeat taps, and if a free-form page is
        // open, close it, then set the flag and start the page OPEN_DELAY_TIME later; otherwise
        // set the flag and start at once.
        rankBattlesBinding.chatFreeFormEnter.calendarLayout.setOnClickListener {
            //解决连续点击问题
            if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
            if (FreeFormHelp.openFreeForm) {
                FreeFormHelp.closeFreeForm()
                rankBattlesBinding.root.postDelayed({
                    FreeFormHelp.openFreeForm = true
                    PageJumpUtil.startFreeFormCalendarHomeActivity()

                }, OPEN_DELAY_TIME)
            } else {
                FreeFormHelp.openFreeForm = true
                PageJumpUtil.startFreeFormCalendarHomeActivity()
            }

        }
        rankBattlesBinding.chatFreeFormEnter.newsLayout.setOnClickListener {
            //解决连续点击问题
            if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
            if (FreeFormHelp.openFreeForm) {
                FreeFormHelp.closeFreeForm()
                rankBattlesBinding.root.postDelayed({
                    FreeFormHelp.openFreeForm = true
                    PageJumpUtil.startFlashListActivity()

                }, OPEN_DELAY_TIME)
            } else {
                FreeFormHelp.openFreeForm = true
                PageJumpUtil.startFlashListActivity()
            }

        }
        rankBattlesBinding.chatFreeFormEnter.quoteLayout.setOnClickListener {
            //解决连续点击问题
            if (CheckButtonUtil.isCheckFast()) return@setOnClickListener
            if (FreeFormHelp.openFreeForm) {
                FreeFormHelp.closeFreeForm()
                rankBattlesBinding.root.postDelayed({
                    FreeFormHelp.openFreeForm = true
                    PageJumpUtil.startMarketMainActivity()

                }, OPEN_DELAY_TIME)
            } else {
                FreeFormHelp.openFreeForm = true
                PageJumpUtil.startMarketMainActivity()
            }

        }

        with(rankBattlesBinding) {

            // Only the free-form entry of this bar is used here; the rank and battle parts are
            // always hidden.
            rankLayout.isVisible = false

            battlesLayout.isVisible = false
        }

        // The shared count is reset to 0, so the badge starts hidden until a
        // CalendarNewsCountEvent redraws it from a new count.
        FreeFormHelp.calendarNewsCount = 0
        showCalendarNewsCount()

        // The bar shows only when the presenter does not ask to hide the free-form entry.
        rankBattlesBinding.root.isVisible = !iPresenter.v2pIsHideFreeFormEnter()
        //入口未隐藏且新手指引尚未显示过时弹出指引
        if (!iPresenter.v2pIsHideFreeFormEnter() && !NoviceGuideSpUtils.getChatGuideShow()) {
            // The guide is marked as shown before the dialog opens, so it appears at most once
            // even if the user dismisses it without choosing.
            NoviceGuideSpUtils.updateChatGuideShow()
            //新手指引弹窗
            ChatGuideDialog(
                ctx = this,
                onChatGuideListener = object : ChatGuideDialog.OnChatGuideListener {
                    override fun onCalendarClick() {
                        // The guide's buttons reuse the entry click handlers through performClick,
                        // including the fast-tap check and the close-then-delay logic.
                        rankBattlesBinding.chatFreeFormEnter.calendarLayout.performClick()
                    }

                    override fun onNewsClick() {
                        rankBattlesBinding.chatFreeFormEnter.newsLayout.performClick()
                    }

                    override fun onQuoteClick() {
                        rankBattlesBinding.chatFreeFormEnter.quoteLayout.performClick()
                    }
                }
            ).show()
        }
    }

    private fun initView() {
        createToolBar()
        initRecyclerView()
        // The presenter must also implement IMessageSender, otherwise this cast throws
        // ClassCastException.
        bottomPanelManager = BottomPanelManager(
            binding, this, iPresenter as IMessageSender
        )
        bottomPanelManager.initView()
        // Swiping an item to the right quotes it by posting MessageReferenceEvent, which
        // onMessageReferenceEvent handles. Nothing is posted when the position has no item.
        bottomPanelManager.itemRightScrollListener = ({
            msgAdapter?.getItem(it)?.let {
                EventBusUtil.post(MessageReferenceEvent(it))
            }
        })


        with(binding) {
            ivDelete.singleOnClick {
                // A null or empty selection shows a toast and opens no dialog.
                if (msgAdapter?.selectedMessageList.isNullOrEmpty()) {
                    ToastUtils.show(R.string.fx_common_not_choose_msg)
                    return@singleOnClick
                }
                showDialog(
                    id2String(R.string.fx_common_confirm_delete)
                ) {
                    msgAdapter?.selectedMessageList?.let {
                        // After deletion the list goes back to normal mode 0, which also restores
                        // the toolbar and input panel.
                        iPresenter.v2pDeleteMessages(it)
                        changeMsgListModel(0)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The current input text is stored as the session draft when the screen is destroyed.
        iPresenter.v2pSaveSessionDraft(bottomPanelManager.getInputText())
        bottomPanelManager.onDestroy()
    }

    private fun initRecyclerView() {
        // reverseLayout is true, so position 0 sits at the bottom and higher positions stack
        // upward. stackFromEnd keeps a short list against the bottom edge.
        binding.rvMsg.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true).apply {
            stackFromEnd = true
        }
        // The adapter starts with the presenter's getAllMessageList() result.
        msgAdapter = MessageAdapter(binding.rvMsg, iPresenter.getAllMessageList())
        binding.rvMsg.adapter = msgAdapter
        binding.srlMsgRefresh.apply {
            // 有锚点消息时才允许上拉加载
            setEnableRefresh(true)
            // Load-more is enabled only when the parsed anchor message id is non-blank. Later
            // pages reset it from hasMoreData in p2vQueryMessageListSuccess.
            setEnableLoadMore(!iPresenter.getAnchorMsgId().isNullOrBlank())

            setOnRefreshListener {
                // 加载更晚之前的消息
                iPresenter.v2pQueryNextMessageList()
            }

            setOnLoadMoreListener {
                // 加载更早时间之前的消息
                iPresenter.v2pQueryBeforeMessageList()
            }
        }

        // Every scroll delta is forwarded with the layout manager, so the presenter can decide
        // things such as indicator visibility.
        binding.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.layoutManager?.let {
                    iPresenter.v2pOnMsgScrollListener(it, dx, dy)
                }
            }
        })
    }


    /**
     * 创建标题栏
     */
    protected open fun createToolBar() {
        // The toolbar is inflated straight into flActionbar and attached to it.
        toolBarBinding =
            ChatLayoutP2pToolBarBinding.inflate(layoutInflater, binding.flActionbar, true)
        toolBarBinding.ivBack.setOnClickListener {
            finish()
        }
        toolBarBinding.ivMore.setOnClickListener {
            iPresenter.v2pDoMore()
        }
        // Cancel leaves selection mode by switching back to model 0.
        toolBarBinding.tvCancel.setOnClickListener {
            changeMsgListModel(
                0
            )
        }
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun p2vSetToolBarTitle(name: String) {
        toolBarBinding.tvName.text = name
    }

    override fun p2vQueryMessageListSuccess(
        messages: List<SIMMessage>,
        direction: SIMGetMessageDirection,
        hasMoreData: Boolean,
        isResetList: Boolean
    ) {
        // Both indicators are stopped whichever gesture triggered the query, so neither stays
        // spinning.
        binding.srlMsgRefresh.finishRefresh()
        binding.srlMsgRefresh.finishLoadMore()
        // A BEHIND page updates the load-more switch and goes to the front through insertFirst.
        // Any other direction updates the refresh switch and appends. With isResetList either one
        // replaces the whole list through setData.
        if (direction == SIMGetMessageDirection.BEHIND) {
            binding.srlMsgRefresh.setEnableLoadMore(hasMoreData)
            if (isResetList) {
                msgAdapter?.setData(messages)
            } else {
                msgAdapter?.insertFirst(messages)
            }
        } else {
            binding.srlMsgRefresh.setEnableRefresh(hasMoreData)
            if (isResetList) {
                msgAdapter?.setData(messages)
            } else {
                msgAdapter?.appendMessages(messages)
            }
        }
    }

    override fun p2vInsertMessageToFirst(messages: List<SIMMessage>) {
        msgAdapter?.insertFirst(messages)
    }

    override fun p2vInsertMessageToFirst(message: SIMMessage) {
        msgAdapter?.insertFirst(message)
    }

    override fun p2vUpdateMessage(message: SIMMessage) {
        // updateMessage returns a nullable Boolean. Only true scrolls, and the scroll is posted so
        // it runs after the change is laid out.
        val isScrollToBottom = msgAdapter?.updateMessage(message)
        if (isScrollToBottom == true) {
            binding.rvMsg.post {
                p2vScrollToBottom()
            }
        }
    }

    override fun p2vAddMessageToList(messages: List<SIMMessage>) {
        // Read before inserting, so the scroll decision reflects where the user was.
        val lastVisiblePosition = p2vGetBottomVisibleItemPosition()
        // Example: if the bottom visible position is at or above CAN_SCROLL_POSITION, the user has
        // scrolled away from the newest rows, so the "back to latest" indicator appears instead of
        // a jump.
        if (lastVisiblePosition >= CAN_SCROLL_POSITION) {
            p2vChangeMsgTrackDownVisible(true)
        }
        // Each message goes through updateMessage, the same adapter entry point that
        // p2vUpdateMessage uses.
        messages.forEach { msgAdapter?.updateMessage(it) }
        // Only a user who was near the bottom is moved, and the scroll is posted so it happens
        // after the inserts are laid out.
        if (lastVisiblePosition < CAN_SCROLL_POSITION) {
            binding.rvMsg.post { p2vScrollToBottom() }
        }
    }

    override fun p2vSyncMessageStatus(messages: List<SIMMessage>) {
        // A message I send is first heard of here (its Sending status), so unknown ones are added;
        // ones already shown are only redrawn, not treated as new arrivals.
        val (shown, unknown) = messages.partition { m -> msgAdapter?.data?.any { it.messageId == m.messageId } == true }
        replaceLoadedMessages(shown)
        if (unknown.isNotEmpty()) p2vAddMessageToList(unknown)
    }

    override fun p2vSyncMessageExpansion(messages: List<SIMMessage>) {
        // Expansion changes only redraw messages already loaded; nothing new is added here.
        replaceLoadedMessages(messages)
    }

    override fun p2vRefreshUserInfo(accountIdList: List<String>) {
        // The adapter takes a MutableList, so the read-only list is copied.
        msgAdapter?.updateUserInfo(accountIdList.toMutableList())
    }

    /**
     * Replaces and redraws only messages already in the list; unknown ones are ignored.
     */
    private fun replaceLoadedMessages(messages: List<SIMMessage>) {
        val adapter = msgAdapter ?: return
        messages.forEach { message ->
            val index = adapter.data.indexOfFirst { it.messageId == message.messageId }
            if (index >= 0) {
                // Assigning by index requires adapter.data to be mutable. notifyItemChanged then
                // redraws only that row.
                adapter.data[index] = message
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun p2vScrollToBottom() {
        val layoutManager = binding.rvMsg.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Position 0 with offset 0 puts the newest row flush with the bottom edge, because the
            // layout is reversed.
            layoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    override fun p2vScrollToPosition(position: Int) {
        // Brings the position into view with no offset, unlike p2vScrollToBottom.
        binding.rvMsg.scrollToPosition(position)
    }

    override fun p2vSendMessage(message: SIMMessage) {
        // Sending goes directly through SIMMessageHelper; this method adds nothing to the list.
        SIMMessageHelper.sendMessage(message)
    }


    override fun p2vGetBottomVisibleItemPosition(): Int {
        val layoutManager = binding.rvMsg.layoutManager
        // This cast holds because initRecyclerView installs a LinearLayoutManager.
        val linearLayoutManager = layoutManager as LinearLayoutManager
        // In the reversed layout the first visible position is the bottom-most row. It is
        // RecyclerView.NO_POSITION (-1) when no row is visible.
        return linearLayoutManager.findFirstVisibleItemPosition()
    }

    override fun p2vDeleteMessages(messages: List<SIMMessage>) {
        msgAdapter?.deleteMessages(messages)
    }

    override fun p2vSetInputEnable(enable: Boolean, disabledMsg: String?) {
        bottomPanelManager.setInputEnable(
            enable,
            disabledMsg
        )
    }

    override fun p2vSetInputText(text: String) {
        bottomPanelManager.setInputText(text)
    }

    override fun p2vCleanMessage() {
        msgAdapter?.cleanMessage()
    }

    override fun p2vUpdateUserInfoForMsgList(accountIdList: MutableList<String>) {
        msgAdapter?.updateUserInfo(accountIdList)
    }

    override fun p2vChangeMsgTrackUpVisible(isVisible: Boolean, unreadCount: Int) {
        // A ViewStub can be inflated only once, so the binding doubles as the "already inflated"
        // flag.
        if (msgTrackUpBinding == null) {
            val inflater = binding.stubMsgTrackUp.inflate()
            msgTrackUpBinding = ChatLayoutMsgTrackBinding.bind(inflater)
            inflater.setOnClickListener {
                iPresenter.v2pJumpFirstUnreadMsg()
                // A tap asks the presenter to jump to the first unread message and hides the tip
                // right away.
                inflater.isVisible = false
            }
        }
        msgTrackUpBinding?.root?.isVisible = isVisible
        // The count text is rewritten on every call, even when the tip is being hidden.
        msgTrackUpBinding?.tvContent?.text = id2String(R.string.fx_chat_msg_receive_tip_num, unreadCount.toString())
    }

    override fun p2vChangeMsgTrackDownVisible(isVisible: Boolean) {
        if (msgTrackDownBinding == null) {
            val inflater = binding.stubMsgTrackDown.inflate()
            msgTrackDownBinding = ChatLayoutMsgTrackBinding.bind(inflater)
            // The same layout is reused with its flag rotated 180 degrees. Its fixed text is set
            // once, at inflation.
            msgTrackDownBinding?.ivFlag?.rotation = 180f
            msgTrackDownBinding?.tvContent?.text = id2String(R.string.fx_chat_msg_receive_tip)
            inflater.setOnClickListener {
                // A tap hides the tip and asks the presenter to reload the latest messages.
                inflater.isVisible = false
                iPresenter.v2pQueryLatestMessageList()
            }
        }
        msgTrackDownBinding?.root?.isVisible = isVisible
    }

    override fun p2vAddOrRemoveMessageReferenceView(isRemove: Boolean) {
        if (isRemove) {
            // The follow views are removed 100 ms later, while the field is cleared at once.
            binding.root.postDelayed({
                bottomPanelManager.removeAllCustomFollowView()
            }, 100)
            chatMessageReferenceView = null
        } else {
            // Repeated add calls keep the existing view, so only one quote view is ever attached.
            if (chatMessageReferenceView == null) {
                chatMessageReferenceView = ChatMessageReferenceView(this).apply {
                    setOnCloseListener {
                        // Closing the quote clears the presenter's reference first, then removes
                        // the view and clears the field.
                        iPresenter.v2pUpdateOrRemoveMessageReference(null, false)
                        bottomPanelManager.removeAllCustomFollowView()
                        chatMessageReferenceView = null
                    }
                }
                bottomPanelManager.addCustomFollowView(
                    chatMessageReferenceView!!
                )
            }
        }
    }

    override fun p2vShowLoginDialog(content: String) {
        // The dialog text is the fixed visitor message-limit tip from resources.
        FXVisitorMsgLimitHelper.showLoginDialog(this,
            id2String(R.string.chat_visitor_msg_count_limit_tip))
    }

    /**
     * Non-null only while a quote view is attached to the bottom panel.
     */
    private var chatMessageReferenceView: ChatMessageReferenceView? = null


    /**
     * Model 0 is the normal chat; any other value is selection mode. Selection mode swaps back and
     * more for cancel, shows the choice bar and hides the input panel.
     */
    protected open fun changeMsgListModel(chatMsgListModelType: Int) {
        msgAdapter?.changeMsgListModel(chatMsgListModelType)
        getToolBarBackView().isVisible = chatMsgListModelType == 0
        getToolBarMoreView().isVisible = chatMsgListModelType == 0
        getToolBarCancelView().isVisible = chatMsgListModelType != 0
        binding.clChoice.isVisible = chatMsgListModelType != 0
        with(binding) {
            // INVISIBLE keeps the panel's space in the layout, unlike GONE.
            clInputPanel.visibility = if (chatMsgListModelType == 0) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        //新功能隐藏
        if (iPresenter.v2pIsHideFreeFormEnter()) {
            rankBattlesBinding.root.isVisible = false
        } else {
            rankBattlesBinding.root.isVisible = chatMsgListModelType == 0
        }
    }

    protected open fun getToolBarBackView(): MirrorImageView = toolBarBinding.ivBack

    protected open fun getToolBarCancelView(): GoogleTextView = toolBarBinding.tvCancel

    protected open fun getToolBarMoreView(): ImageView = toolBarBinding.ivMore

    private fun showDialog(content: String, positiveListener: View.OnClickListener) {
        val alertDialog = BlsAlertDialog(this, 1)
        alertDialog.builder().setMsg(content)
            .setPositiveButton(id2String(R.string.common_ok), positiveListener)
            .setNegativeButton(id2String(R.string.common_cancel), null)
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeMsgListModel(event: ChangeChatMsgListModelEvent) {
        // Model 1 additionally preselects the event's message and hides the bottom panel.
        changeMsgListModel(event.chatMsgListModelType)
        if (event.chatMsgListModelType == 1) {
            msgAdapter?.changeMessageSelectStatus(event.defaultMsgId)
            bottomPanelManager.changePanelState(PanelState.HIDE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReEdit(event: ReEditEvent) {
        val str = event.revokeMessageAttachment.recallContent
        // A null recallContent leaves the input untouched.
        if (str != null) {
            bottomPanelManager.setInputText(str, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageReferenceEvent(event: MessageReferenceEvent) {
        // Order matters: the presenter stores the reference, the view is created if missing, and
        // only then can setReferenceMessage reach a non-null view.
        iPresenter.v2pUpdateOrRemoveMessageReference(event.referenceMessage, false)
        p2vAddOrRemoveMessageReferenceView(false)
        chatMessageReferenceView?.setReferenceMessage(event.referenceMessage)
        // The keyboard opens after the quote appears.
        bottomPanelManager.showKeyboard()
        if (event.referenceMessage.sessionType == SIMSessionType.SuperTeam || event.referenceMessage
                .sessionType == SIMSessionType.Team
        ) {
            // In team sessions the sender gets an @ mention, but never when the sender is the
            // current account.
            if (event.referenceMessage.fromAccount == FXUserHelper.getAccountId()) {
                return
            }
            // The mention is added only when user info for the sender is available.
            SIMUserInfoHelper.getUserInfo(event.referenceMessage.fromAccount)?.let {
                val mentionMember = MentionMember()
                mentionMember.teamId = event.referenceMessage.sessionId
                mentionMember.setSimUser(it)
                bottomPanelManager.addMentionInfo(mentionMember)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        iPresenter.v2pOnActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        if (FreeFormHelp.openFreeForm) {
            FreeFormHelp.closeFreeForm()
            // super.finish() runs only after the delay, posted on a view of the rank bar.
            rankBattlesBinding.tvRank.postDelayed({ super.finish() }, OPEN_DELAY_TIME)
        } else {
            super.finish()

        }
    }

    private fun showCalendarNewsCount() {
        // A count of 3 shows "3". A count of 0 or below hides the badge.
        if (FreeFormHelp.calendarNewsCount > 0) {
            rankBattlesBinding.chatFreeFormEnter.tvCalendarNewsCount.isVisible = true

            rankBattlesBinding.chatFreeFormEnter.tvCalendarNewsCount.text =
                FreeFormHelp.calendarNewsCount.toString()
        } else {

            rankBattlesBinding.chatFreeFormEnter.tvCalendarNewsCount.isVisible = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCalendarNewsCount(event: CalendarNewsCountEvent) {
        // The badge is redrawn from the shared FreeFormHelp.calendarNewsCount on the main thread.
        showCalendarNewsCount()
    }

}
