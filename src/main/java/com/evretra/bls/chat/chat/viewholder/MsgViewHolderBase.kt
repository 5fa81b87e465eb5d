/*
 * Draws one chat message row in the list: a shared shell with the unread divider, nickname,
 * avatar, role and flag tags, time label, send status, selection checkbox and reply icon, around a
 * content area that each subclass fills. The full convert must run first, because it sets the
 * lateinit binding, message and context that every setter reads. After that, the payload convert
 * can refresh only the name, avatar, tags or checkbox. Layout is mirrored for received and sent
 * messages by rewriting ConstraintLayout params on every bind. User and team lookups run as
 * coroutines, and each drops its result if the holder was rebound to another message meanwhile.
 */
package com.evretra.bls.chat.chat.viewholder

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.view.MessageAdapter
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.chat.common.ext.lifecycleScope
import com.evretra.bls.chat.common.helper.MsgHelper
import com.evretra.bls.chat.common.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.evretra.bls.chat.common.widget.recyclerview.holder.BaseViewHolder
import com.evretra.bls.chat.common.widget.recyclerview.holder.RecyclerViewHolder
import com.evretra.bls.chat.databinding.ChatLayoutMessageItemBinding
import com.evretra.bls.uilib.chat.customattachment.AVCallTeamTipAttachment
import com.evretra.bls.uilib.chat.customattachment.ChatroomMuteAttachment
import com.evretra.bls.uilib.chat.customattachment.CustomTipAttachment
import com.evretra.bls.uilib.chat.helper.FXTeamNickVisibleHelper
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.FXChatRoomManager
import com.evretra.bls.uilib.chat.manager.LongClickMention
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.singleOnClick
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment
import com.galvenia.sim.base.constant.SIMMessageDirection
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamMemberType
import kotlinx.coroutines.launch
import kotlin.math.max

abstract class MsgViewHolderBase(adapter: BaseMultiItemFetchLoadAdapter<SIMMessage, *>) :
    RecyclerViewHolder<BaseMultiItemFetchLoadAdapter<SIMMessage, *>, BaseViewHolder, SIMMessage>(
        adapter
    ) {

    /**
     * Payload keys are matched against the first payload in the payload convert;
     * KEY_FIRST_UNREAD_MSG is read from the message's local extension JSON by setMsgDivider.
     */
    companion object {
        /**
         * 更新用户信息
         */
        const val PAYLOAD_UPDATE_USER_INFO = "payload_update_user_info"

        /**
         * 昵称显示状态变化
         */
        const val PAYLOAD_CHANGE_NICK_VISIBLE = "payload_change_nick_visible"

        /**
         * Payload that refreshes only the selection checkbox through setMsgChoice.
         */
        const val PAYLOAD_CHANGE_MESSAGE_SELECT_STATUS =
            "payload_change_message_select_status"

        /**
         * 本地扩展中的首条未读消息标志，为true时在消息上方显示分割线
         */
        const val KEY_FIRST_UNREAD_MSG = "firstUnreadMsg"
    }


    /**
     * The FrameLayout that subclasses inflate their content into; it can be read only after
     * convert has set binding.
     */
    protected val contentView: FrameLayout
        get() {
            return binding.flContent
        }

    /**
     * Re-bound from the holder's convert view on every full convert, so it always matches the view
     * currently being drawn.
     */
    private lateinit var binding: ChatLayoutMessageItemBinding

    /**
     * ViewHolder的视图
     */
    private lateinit var view: View


    /**
     * 绑定内容区域
     */
    abstract fun bindContentView()

    /**
     * 内容容器的最大宽度占比。子类若有自定义宽度，可重写这个方法
     */
    protected open fun getContentMaxWidthPercent(): Float {
        // Passed to matchConstraintPercentWidth of the content container in setContent, on every
        // bind.
        return 0.69f
    }


    /**
     * 内容区域的布局id
     */
    abstract fun getContentResId(): Int

    /**
     * 获取数据源
     */
    fun getAllMessageList(): List<SIMMessage> {
        // Returns the adapter's live list; setTimeTextView indexes it with the bind position to
        // compare neighbouring timestamps.
        return messageAdapter.data
    }


    /**
     * 是否为中间Item
     *
     * @return true: 是; false: 不是
     */
    protected open fun isMiddleItem(): Boolean {
        // Middle items are centred and get no avatar, nickname, role tag or flag tag.
        return false
    }

    /**
     * 消息是否是接收的消息
     */
    fun isReceivedMessage(): Boolean {
        // Drives every mirrored layout choice below: received rows place content after the avatar,
        // sent rows before it.
        return message.messageDirection == SIMMessageDirection.Receive
    }

    /**
     * 当前消息
     */
    protected lateinit var message: SIMMessage

    /**
     * 上下文
     */
    protected lateinit var context: Context

    /**
     * adapter
     */
    val messageAdapter: MessageAdapter
        get() = adapter as MessageAdapter

    /**
     * 点击事件响应
     */
    protected open fun onItemClick() {
    }

    /**
     * 长按事件的响应处理。比如你想要改变长按的 alert 响应事件
     *
     * @param view    携带 View
     * @param message 点击的条目对应的SIMMessage
     * @return 是否已处理事件
     */
    protected open fun onItemLongClick(view: View, message: SIMMessage): Boolean {
        return false
    }


    /**
     * Full bind: the view tag, binding, message and context must be set before initView because
     * every setter reads them, and bindContentView runs last so the layout inflated by setContent
     * already exists.
     */
    override fun convert(holder: BaseViewHolder, data: SIMMessage, position: Int, isScrolling: Boolean) {
        view = holder.convertView
        // Keys the tag by the row layout id so code holding only the item view can get this holder
        // back.
        view.setTag(R.layout.chat_layout_message_item, this)
        binding = ChatLayoutMessageItemBinding.bind(view)
        this.message = data
        this.context = view.context
        initView(position)
        bindContentView()
    }

    /**
     * Only the first payload is examined; any further payloads and unknown keys cause no update,
     * while an empty list defers to the superclass.
     */
    override fun convert(holder: BaseViewHolder, data: SIMMessage, position: Int, isScrolling: Boolean, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, data, position, isScrolling, payloads)
        } else {
            when (payloads.first()) {
                PAYLOAD_UPDATE_USER_INFO -> {
                    setNameTextView()
                    setHeadImageView()
                    setTagView()
                }
                PAYLOAD_CHANGE_NICK_VISIBLE -> {
                    setNameTextView()
                    setTagView()
                }
                PAYLOAD_CHANGE_MESSAGE_SELECT_STATUS -> {
                    setMsgChoice()
                }
            }
        }
    }

    /**
     * 是否需要在当前ViewHolder回收时，调用[release]方法
     */
    open fun needReleaseWhenRecycled(): Boolean {
        // Defaults to false, so release is skipped on recycling unless a subclass opts in.
        return false
    }

    /**
     * 释放资源
     */
    open fun release() {

    }

    /**
     * 初始化
     */
    private fun initView(position: Int) {
        // setContent runs before setTagView and the status, choice and listener setters, which
        // read or anchor to the content container; listeners are attached last.
        setMsgDivider()
        setNameTextView()
        setHeadImageView()
        setContent()
        setTagView()
        setTimeTextView(position)
        setMsgStatus()
        setMsgChoice()
        setReplayIcon()
        setOnClickListener()
    }

    /**
     * 设置右滑回复图标的位置，阿拉伯语时方向相反
     */
    private fun setReplayIcon() {
        // Mirrors the offset for Arabic: the icon is shifted by dp2px(-42f), i.e. 42dp toward the
        // start, and by +42dp when isAr() is true.
        val direction = if (LanguageUtil.isAr()) -1 else 1
        binding.clRightScrollReply.translationX = direction.toFloat() * ScreenUtil.dp2px(-42f)
    }

    /**
     * 设置分割线
     */
    private fun setMsgDivider() {
        // The local extension is parsed as a Map of String to Boolean; a null extension gives a
        // null map.
        val localExtension = message.localExtension
        val map = if (localExtension != null) {
            BvGsonParse.GSON.fromJson<Map<String, Boolean>>(localExtension,
                object : TypeToken<Map<String, Boolean>>() {}.type
            )
        } else null
        // Comparing with true covers a null map, a missing key and a false value, all of which
        // hide the divider.
        val visibility = map?.get(KEY_FIRST_UNREAD_MSG) == true
        binding.groupMsgDivider.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * 设置内容区域
     */
    private fun setContent() {
        //内容区域
        if (binding.flContent.childCount == 0) {
            // Inflates the content layout only into an empty container, so a reused holder keeps
            // its existing content views.
            View.inflate(context, getContentResId(), binding.flContent)
        }
        val contentContainer = binding.flContent
        // Three placements: middle items are centred between both parent edges, received items
        // start after the avatar, and sent items end before it.
        val params = contentContainer.layoutParams as ConstraintLayout.LayoutParams

        // 中间Item居中显示
        if (isMiddleItem()) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            params.goneTopMargin = dp(20)
        } else if (isReceivedMessage()) {
            params.startToEnd = R.id.iv_avatar
            // Clears the opposite anchor so constraints left from a previous bind in the other
            // direction do not pull the container.
            params.endToStart = ConstraintLayout.LayoutParams.UNSET
            params.marginStart = dp(10)
            params.goneTopMargin = 0
        } else {
            params.endToStart = R.id.iv_avatar
            params.startToEnd = ConstraintLayout.LayoutParams.UNSET
            params.marginEnd = dp(10)
            params.goneTopMargin = 0
        }
        // Re-applied on every bind, so a subclass override takes effect whenever a row is rebound.
        params.matchConstraintPercentWidth = getContentMaxWidthPercent()
        contentContainer.layoutParams = params

        val vRedPoint = binding.vRedPoint
        // The red point sits after the content for received messages and before it for sent ones,
        // 4dp away.
        val redParams = vRedPoint.layoutParams as ConstraintLayout.LayoutParams
        if (isReceivedMessage()) {
            redParams.startToEnd = R.id.fl_content
            redParams.endToStart = ConstraintLayout.LayoutParams.UNSET
            redParams.marginStart = dp(4)
        } else {
            redParams.endToStart = R.id.fl_content
            redParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            redParams.marginEnd = dp(4)
        }
        vRedPoint.layoutParams = redParams
    }

    /**
     * 设置用户与群的关系标签
     */
    private fun setTagView() {
        val sessionType = message.sessionType
        val sessionId = message.sessionId
        val msg = message
        // Both tags are hidden first so a reused row never shows the previous message's tags; the
        // early returns leave them hidden.
        binding.tvRoleTag.visibility = View.GONE
        binding.ivFlagTag.visibility = View.GONE
        if (isMiddleItem()) return
        if (!shouldDisplayNick()) return
        if (!isReceivedMessage()) return

        // 群聊
        if (sessionType == SIMSessionType.Team) {
            // Team chats look up the sender's team member record asynchronously and show a role
            // tag from its member type.
            binding.root.lifecycleScope?.launch {
                val teamMember = SIMTeamHelper.queryTeamMemberBlock(sessionId, msg.fromAccount)
                // Identity check: if the holder was rebound to another message while suspended,
                // the stale result is dropped.
                if (msg !== message) return@launch
                if (teamMember != null) {
                    setRoleTag(teamMember.teamMemberType)
                } else {
                    binding.tvRoleTag.visibility = View.GONE
                }
            }
        } else if (sessionType == SIMSessionType.SuperTeam) {
            // SuperTeam chats fetch the sender's user info and the chat room details; the role is
            // derived from them and a flag tag may also be shown.
            binding.root.lifecycleScope?.launch {
                val userInfo = SIMUserInfoHelper.getUserInfoBlock(msg.fromAccount)
                // 查询群信息拿到管理员
                val detail = FXChatRoomManager.queryChatRoomInfoDetailBlock(sessionId)
                if (msg !== message) return@launch
                // A sender is a manager when their fx user id appears in the room's admin list.
                val manager = detail?.adminMessage?.find { it.memberId == SIMUserInfoHelper.getFxUserId(userInfo) }
                if (detail != null) {
                    val teamMemberType = when {
                        // The creator check comes first, so a creator who is also in the admin
                        // list gets the owner tag.
                        detail.createUser == SIMUserInfoHelper.getFxUserId(userInfo) -> SIMTeamMemberType.Owner
                        manager != null -> SIMTeamMemberType.Manager
                        else -> SIMTeamMemberType.Normal
                    }
                    setRoleTag(teamMemberType)
                } else {
                    binding.tvRoleTag.visibility = View.GONE
                }

                // With no user info there is no flag URL, so the flag tag stays hidden.
                val userFlag = if (userInfo != null) {
                    SIMUserInfoHelper.getFlagUrl(userInfo)
                } else {
                    null
                }
                // 国旗标签
                if (!userFlag.isNullOrBlank()) {
                    binding.ivFlagTag.visibility = View.VISIBLE
                    ImageLoadUtils.showImageView(context,userFlag,binding.ivFlagTag)
                } else {
                    binding.ivFlagTag.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 角色（群主、管理员、普通成员）标签设置
     */
    fun setRoleTag(teamMemberType: SIMTeamMemberType) {
        // Manager and Owner show a coloured text tag; every other member type hides it.
        val sessionType = message.sessionType
        when (teamMemberType) {
            SIMTeamMemberType.Manager -> {
                binding.tvRoleTag.visibility = View.VISIBLE
                binding.tvRoleTag.text = id2String(R.string.fxchat_chat_transfer_group_admin)
                binding.tvRoleTag.setTextColor(getColor(R.color.label_c1))
                binding.tvRoleTag.setSolidColor(getColor(R.color.label_c1_0_11))
            }
            SIMTeamMemberType.Owner -> {
                binding.tvRoleTag.visibility = View.VISIBLE
                // Owners of a SuperTeam get the chat room owner label; team owners get the group
                // owner label.
                val id = if (sessionType == SIMSessionType.SuperTeam) {
                    R.string.fx_chat_chatroom_owner
                } else {
                    R.string.fxchat_chat_transfer_group_lord
                }
                binding.tvRoleTag.text = id2String(id)
                binding.tvRoleTag.setTextColor(getColor(R.color.Star_rating))
                binding.tvRoleTag.setSolidColor(getColor(R.color.Star_rating_21))
            }
            else -> {
                binding.tvRoleTag.visibility = View.GONE
            }
        }
    }

    /**
     * 设置昵称
     */
    private fun setNameTextView() {
        // When nicknames are not shown (private chat, own message, middle item or nickname display
        // off for this session), the name view is hidden.
        val nickVisible = shouldDisplayNick()
        if (!nickVisible) {
            binding.tvName.visibility = View.GONE
            return
        }

        binding.tvName.visibility = View.VISIBLE
        // 先恢复原状，保证复用后没有其他人的昵称
        binding.tvName.text = message.fromNick

        // Runs when the lifecycle is resumed; getNameText reads message at that moment and
        // replaces the placeholder fromNick with the session display name.
        binding.tvName.lifecycleScope?.launchWhenResumed {
            binding.tvName.text = getNameText()
        }
    }

    /**
     * Middle items hide the avatar; otherwise it is placed beside the checkbox for received rows
     * or at the parent end for sent rows, 16dp from its anchor.
     */
    private fun setHeadImageView() {
        // 中间Item不显示头像
        val gnoreFlag = isMiddleItem()
        if (gnoreFlag) {
            binding.ivAvatar.visibility = View.GONE
            return
        }

        binding.ivAvatar.visibility = View.VISIBLE
        val avatarParams = binding.ivAvatar.layoutParams as ConstraintLayout.LayoutParams
        if (isReceivedMessage()) {
            avatarParams.startToEnd = R.id.cb_choice
            avatarParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            avatarParams.marginStart = dp(16)
        } else {
            avatarParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            avatarParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            avatarParams.marginEnd = dp(16)
        }
        binding.ivAvatar.layoutParams = avatarParams

        // 加载发送者头像
        val msg = message
        // Loads the sender's avatar asynchronously and skips it if the holder now shows another
        // message; a missing user passes a null URL to showAvatar.
        binding.root.lifecycleScope?.launch {
            val userInfo = SIMUserInfoHelper.getUserInfoBlock(msg.fromAccount)
            if (msg !== message) return@launch
            ImageLoadUtils.showAvatar(binding.ivAvatar, userInfo?.avatarUrl)
        }
    }

    /**
     * Decides whether to show the time label by comparing this message's time with the item at pos
     * + 1; when there is no next item, nextTime is 0, so the label always shows.
     */
    private fun setTimeTextView(pos: Int) {
        val time = message.time
        val nextTime: Long = if (pos + 1 < getAllMessageList().size) {
            getAllMessageList()[pos + 1].time
        } else 0

        // On every 20th position (pos 19, 39, …) the threshold drops to one minute, and up to ten
        // earlier items are also checked.
        if ((pos + 1) % 20 == 0) {
            // 和上一条间隔大于 1分钟，则显示
            var show = time - nextTime >= 60 * 1000

            // For pos 19, startIndex is 9, so items 18 down to 9 are scanned; the label shows if
            // any of them is more than 60,000 ms later than this message.
            val startIndex = max(0, pos - 10)
            if (!show) {
                var i = pos - 1
                while (i >= startIndex && !show) {
                    if (getAllMessageList()[i].time - time > 60 * 1000) {
                        show = true
                    }
                    i--
                }
            }
            binding.tvTime.visibility = if (show) View.VISIBLE else View.GONE
            binding.tvTime.text = TimeUtils.getChatDetailTime(time)
        } else {
            // 和上一条间隔大于 5分钟，则显示
            if (time - nextTime >= 5 * 60 * 1000) {
                binding.tvTime.visibility = View.VISIBLE
                binding.tvTime.text = TimeUtils.getChatDetailTime(time)
            } else {
                binding.tvTime.visibility = View.GONE
            }
        }
    }

    /**
     * The status icon sits 12dp beside the content on the inner side; the unused margin is zeroed
     * so a reused row keeps no old spacing.
     */
    private fun setMsgStatus() {
        // 设置位置
        val statusParams = binding.ivStatus.layoutParams as ConstraintLayout.LayoutParams
        if (isReceivedMessage()) {
            statusParams.startToEnd = R.id.fl_content
            statusParams.endToStart = ConstraintLayout.LayoutParams.UNSET
            statusParams.marginStart = dp(12)
            statusParams.marginEnd = 0
        } else {
            statusParams.endToStart = R.id.fl_content
            statusParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
            statusParams.marginEnd = dp(12)
            statusParams.marginStart = 0
        }
        binding.ivStatus.layoutParams = statusParams

        // Fail shows a static failure icon, Sending shows a spinning loader, and every other
        // status hides the icon.
        when (message.msgStatus) {
            SIMMsgStatus.Fail -> {
                stopLoading()
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.drawable.fx_chat_message_send_fail)
            }
            SIMMsgStatus.Sending -> {
                startLoading()
            }
            else -> {
                stopLoading()
            }
        }
    }

    /**
     * Assigns and starts a rotation animation on the status icon, replacing any previous one.
     */
    private fun startLoading() {
        binding.ivStatus.visibility = View.VISIBLE
        binding.ivStatus.setImageResource(R.mipmap.ic_loading)
        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_translate_loading)
        binding.ivStatus.animation = rotateAnimation
        binding.ivStatus.startAnimation(rotateAnimation)
    }

    /**
     * Cancels and clears the animation before hiding, so a reused row does not keep spinning.
     */
    private fun stopLoading() {
        binding.ivStatus.animation?.cancel()
        binding.ivStatus.clearAnimation()
        binding.ivStatus.visibility = View.GONE
    }

    /**
     * The checked state comes from the adapter's selection even when the box is hidden; when
     * shown, it is vertically aligned with the avatar for received rows and with the content for
     * sent rows.
     */
    private fun setMsgChoice() {
        val isChoiceMode = shouldShowChoice()
        binding.cbChoice.visibility = if (isChoiceMode) View.VISIBLE else View.GONE
        binding.cbChoice.isChecked = messageAdapter.isMessageSelect(message)
        if (isChoiceMode) {
            val cbParams = binding.cbChoice.layoutParams as ConstraintLayout.LayoutParams
            if (isReceivedMessage()) {
                cbParams.topToTop = R.id.iv_avatar
                cbParams.bottomToBottom = R.id.iv_avatar
            } else {
                cbParams.topToTop = R.id.fl_content
                cbParams.bottomToBottom = R.id.fl_content
            }
            binding.cbChoice.layoutParams = cbParams
        }
    }

    /**
     * 是否需要显示多选
     */
    private fun shouldShowChoice(): Boolean {
        // Notification messages and revoke, mute, call and custom tip attachments can never be
        // selected.
        val msgAttachment = message.msgAttachment
        val msgType = message.msgType
        return isEnterChoiceMode && msgType != SIMMsgType.Notification
                && msgAttachment !is SIMRevokeMessageAttachment
                && msgAttachment !is ChatroomMuteAttachment
                && msgAttachment !is AVCallTeamTipAttachment
                && msgAttachment !is CustomTipAttachment
    }

    /**
     * 当前是否是选择模式
     */
    private val isEnterChoiceMode: Boolean
        get() = messageAdapter.curChatMsgListModel != 0

    /**
     * 是否需要展示昵称
     */
    private fun shouldDisplayNick(): Boolean {
        // Nicknames appear only for received, non-middle messages in Team or SuperTeam sessions
        // where the session's nickname display is on.
        return (message.sessionType == SIMSessionType.Team
                || message.sessionType == SIMSessionType.SuperTeam)
                && FXTeamNickVisibleHelper.isShowNick(message.sessionId)
                && isReceivedMessage()  // 不是自己发的
                && !isMiddleItem()
    }


    /**
     * Prefers the sender's display name in this session and falls back to fromNick when the helper
     * returns null.
     */
    private suspend fun getNameText(): String {
        val fromAccount  = message.fromAccount
        val sessionType = message.sessionType
        val sessionId = message.sessionId
        val s =
            SIMUserInfoHelper.getUserDisplayNameInSession(fromAccount, sessionType, sessionId)
        return s ?: message.fromNick
    }

    /**
     * Searches only inside the content container, not the whole row.
     */
    protected fun <T : View> findViewById(id: Int): T {
        return contentView.findViewById<T>(id)
    }

    /**
     * Listeners are reattached on every bind so they reflect the current message and selection
     * mode.
     */
    private fun setOnClickListener() {
        binding.root.setEnableIntercept(isEnterChoiceMode)
        contentView.singleOnClick {
            onItemClick()
        }
        contentView.setOnLongClickListener {
            performItemLongClick(it)
        }

        binding.ivAvatar.setOnClickListener { onUserClick() }
        binding.tvName.setOnClickListener { onUserClick() }
        binding.ivAvatar.setOnLongClickListener {
            onHeadLongClick()
        }
        // In selection mode a tap on the row toggles selection; outside it the row listener is
        // removed.
        if (isEnterChoiceMode) {
            binding.root.setOnClickListener {
                changeMessageSelectStatus()
            }
        } else {
            binding.root.setOnClickListener(null)
        }
        binding.ivStatus.setOnClickListener {
            onStatusClick()
        }
    }

    /**
     * The adapter toggles the selection and returns the new state, which the checkbox mirrors
     * directly without a rebind.
     */
    private fun changeMessageSelectStatus() {
        val changeMessageSelectStatus = messageAdapter.changeMessageSelectStatus(message)
        binding.cbChoice.isChecked = changeMessageSelectStatus
    }

    /**
     * 处理长按item事件
     */
    protected fun performItemLongClick(view: View): Boolean {
        // When the adapter disables long clicks, returns false so the event is not consumed.
        return if (messageAdapter.itemLongClickEnable) {
            onItemLongClick(view, message)
        } else false
    }

    /**
     * 点击头像或昵称
     */
    private fun onUserClick() {
        // Does nothing without a current account or when the target is a robot or visitor;
        // otherwise it opens the profile if the current user is not a team member or MsgHelper
        // allows adding friends, and shows a toast if not.
        binding.root.lifecycleScope?.launch {
            val currentAccountId = FXUserHelper.getAccountId() ?: return@launch
            val targetUser = SIMUserInfoHelper.getUserInfoBlock(message.fromAccount)

            //机器人和游客不允许跳转详情
            if (SIMUserInfoHelper.isRobot(targetUser) || SIMUserInfoHelper.isVisitor(targetUser)) {
                return@launch
            } else {
                // 查询自己的群成员信息
                val currentUser = SIMTeamHelper.queryTeamMemberBlock(message.sessionId, currentAccountId)
                if (null == currentUser) {
                    jumpToUser()
                } else if (MsgHelper.checkAllowAddFriend(message.fromAccount, null, currentUser)) {
                    jumpToUser()
                } else {
                    ToastUtil.show(R.string.fxchat_chat_group_management_ban_group_add_friends)
                }
            }
        }
    }

    /**
     * 跳转到用户主页
     */
    private fun jumpToUser() {
        // The profile page gets the sender account plus the related chat room or team id,
        // depending on the session type.
        val params = HashMap<String, String>()
        params["account"] = message.fromAccount
        if (message.sessionType == SIMSessionType.SuperTeam) {
            params["relatedChatroomId"] = message.sessionId
        } else if (message.sessionType == SIMSessionType.Team) {
            params["relatedTeamId"] = message.sessionId
        }
        BlsFlutter.openFlutterActivity("/mine/PersonalHomePage", params)
    }

    /**
     * 头像长按@
     */
    private fun onHeadLongClick(): Boolean {
        // For SuperTeam, ChatRoom and Team sessions the long click is consumed at once, while the
        // mention event is posted later once the sender's user info is loaded; missing users and
        // robots are skipped.
        if (message.sessionType == SIMSessionType.SuperTeam
            || message.sessionType == SIMSessionType.ChatRoom
            || message.sessionType == SIMSessionType.Team) {
            binding.root.lifecycleScope?.launch {
                val targetUser = SIMUserInfoHelper.getUserInfoBlock(message.fromAccount)
                if (targetUser == null || SIMUserInfoHelper.isRobot(targetUser)) {
                    return@launch
                }
                val mentionMember = MentionMember()
                mentionMember.teamId = message.sessionId
                mentionMember.setSimUser(targetUser)
                EventBusUtil.post(LongClickMention(mentionMember))
            }

            return true
        }
        return false
    }


    /**
     * 发送失败时确认重新发送
     */
    private fun onStatusClick() {
        // Only failed messages react; confirming the dialog resends the message that is bound when
        // the button is pressed.
        if (message.msgStatus == SIMMsgStatus.Fail) {
            BlsAlertDialog(context, 1)
                .builder()
                .setMsg(id2String(R.string.fxchat_chat_message_confirm_resend))
                .setPositiveButton(id2String(R.string.common_ok)) { SIMMessageHelper.resendMessage(message) }
                .setNegativeButton(id2String(R.string.common_cancel),null)
                .show()
        }
    }

    /**
     * Looks up the red point inside the last bound row view, so convert must have run first.
     */
    fun getRedPointView(): View {
        return view.findViewById(R.id.v_red_point)
    }
}
