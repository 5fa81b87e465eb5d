/*
 * Runs the chat screen's bottom input area: the text field, the soft keyboard, the emoji and
 * "more" panels that take the keyboard's place, voice recording, and swipe-to-reply on message
 * rows. The keyboard height observer, the global layout listener and changePanelState all lift the
 * message container (srlMsgRefresh) and the input panel through doTranslateAnimate. They use
 * computeOffset and getListContentHeight, so a short list is only lifted as far as it must be.
 * curState, lastState, lastKeyboardHeight and the shared bottomHeight tie these paths together.
 * initView must run before any panel change, and onDestroy ends the keyboard tracking.
 */
package com.evretra.bls.chat.chat.bottompanel

import android.animation.ValueAnimator
import android.content.Context
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.view.MessageAdapter
import com.evretra.bls.chat.chat.bottompanel.expressionpanel.ExpressionPanelFragment
import com.evretra.bls.chat.chat.bottompanel.expressionpanel.UpdateExpressionEvent
import com.evretra.bls.chat.chat.bottompanel.morepanel.MorePanelFragment
import com.evretra.bls.chat.chat.bottompanel.record.RecordController
import com.evretra.bls.chat.chat.bottompanel.record.RecordDialog
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderWrapper
import com.evretra.bls.chat.common.bean.CopyImageMsgBean
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.common.widget.ChatImageMessageDialog
import com.evretra.bls.chat.databinding.ChatActivityChatBinding
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.FXVisitorMsgLimitHelper
import com.evretra.bls.uilib.chat.helper.SIMMessageHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.chat.manager.AVCallManager
import com.evretra.bls.uilib.chat.manager.MentionManager
import com.evretra.bls.uilib.chat.manager.MentionMember
import com.evretra.bls.uilib.chat.manager.MentionSpan
import com.evretra.bls.uilib.chat.manager.MentionSpanHelper
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.bls.uilib.utils.AesUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.keyboard.KeyboardHeightProvider
import com.evretra.bls.uilib.utils.toast.ToastCompat
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.utils.BLActivityUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * messageSender receives every outgoing action (text, audio, forward) and the requests to scroll
 * the list to its bottom; binding supplies every view moved here.
 */
class BottomPanelManager(val binding: ChatActivityChatBinding, val activity: FragmentActivity, val messageSender: IMessageSender) {

    /**
     * Measured height of clInputPanel at the previous global layout pass. While it is 0 (no pass
     * yet), the listener only records the height and moves nothing.
     */
    var lastInputHeight: Int = 0
    /**
     * Assigned in initView. Calling onDestroy before initView throws, because a lateinit property
     * is read before it is set.
     */
    lateinit var keyboardHeightProvider: KeyboardHeightProvider
    /**
     * Built in initView from messageSender.buildAction(). Both MORE and EMOJI reference it (EMOJI
     * hides it), so initView must run before any panel is shown.
     */
    lateinit var morePanelFragment: MorePanelFragment

    /**
     * Panel currently occupying the bottom. Every change goes through changePanelState, which also
     * copies the old value into lastState.
     */
    var curState = PanelState.HIDE

    /**
     * State before the most recent changePanelState call. The keyboard observer reads it to tell
     * whether the keyboard replaced a taller panel.
     */
    var lastState = PanelState.HIDE

    /**
     * Created eagerly and added to flBottomContainer under tag "expression" the first time EMOJI
     * opens; later openings only show it again.
     */
    var expressionPanelFragment = ExpressionPanelFragment()

    /**
     * 输入框的基础高度
     */
    var inputPanelBaseHeight = ScreenUtil.dp2px(60f)

    /**
     * 底部额外的高度空间
     */
    val decorationHeight = ScreenUtil.dp2px(14f)

    /**
     * Last height reported by the keyboard observer. Comparing against it separates a rising
     * keyboard from a falling one, and the delayed block uses it to check that the height has
     * stopped changing.
     */
    var lastKeyboardHeight = 0

    /**
     * Fixed heights in px for the two in-app panels. HIDE and KEYBOARD have no entry: the observer
     * treats the resulting null as 0, while showBottomPanel uses !! and so must only get MORE or
     * EMOJI.
     */
    var heightMap: Map<PanelState, Float> = mapOf(
        PanelState.MORE to ScreenUtil.dp2px(240f).toFloat(),
        PanelState.EMOJI to ScreenUtil.dp2px(330f).toFloat()
    )

    /**
     * Recorder dialog whose controller receives each finished recording, either sending it or
     * rejecting it as too short.
     */
    var recordDialog = RecordDialog(object : RecordController {

        var toastCompat: ToastCompat? = null

        override fun send(filePath: String, duration: Long) {
            // A duration below 1000 is rejected with a warning toast instead of being sent. The
            // previous toast is cancelled first, so repeated short presses replace it rather than
            // queue new ones.
            if (duration < 1000) {
                toastCompat?.cancel()
                toastCompat = ToastUtil.showImageToast(
                    activity,
                    id2String(R.string.fxchat_chat_say_too_short),
                    R.drawable.ic_warn_round,
                    Toast.LENGTH_SHORT
                )
                toastCompat!!.show()
                return
            }
            // Only recordings that passed the length check reach this call.
            messageSender.sendAudioMessage(filePath, duration)
        }

        override fun cancel() {

        }


    })

    companion object {
        // Height now occupied below the input panel: the keyboard height once it settles, the
        // panel height for MORE or EMOJI, 0 after HIDE. It lives in the companion, so every
        // instance shares it, and initView resets it.
        var bottomHeight: Int = 0
    }

    /**
     * Runs on every layout pass of clInputPanel's view tree. When the input panel grows or shrinks
     * (for example, a wrapped line of text), it keeps the list's content above the panel's new top
     * edge.
     */
    private val globalLayoutObserver = ViewTreeObserver.OnGlobalLayoutListener {

        // The custom bar's height is captured at the first pass where it measures non-zero, and
        // then kept. computeOffset adds it back as free room.
        if (customBarBaseHeight == 0) {
            customBarBaseHeight = binding.llCustomContainer.measuredHeight
        }

        // Skips the first pass and every pass where the input panel height did not change, so
        // ordinary layouts cost nothing here.
        if (lastInputHeight != 0 && lastInputHeight != binding.clInputPanel.measuredHeight) {
            val rootLocations = intArrayOf(0, 0)
            binding.root.getLocationOnScreen(rootLocations)
            val inputPanelInRootLocations = intArrayOf(0, 0)
            binding.clInputPanel.getLocationOnScreen(inputPanelInRootLocations)
            // Space between the root's bottom and the top of the panel's base 60dp area. With no
            // keyboard, a panel grown from 60dp to 100dp gives 40dp; with a 250dp keyboard as well
            // it gives 290dp.
            val inputOffset = rootLocations[1] + binding.root.measuredHeight - (inputPanelInRootLocations[1] + this@BottomPanelManager.inputPanelBaseHeight)
            // A fixed height means an earlier step shrank a short list to its content, so the list
            // is re-fitted. A list that fills its parent is scrolled instead of moved.
            if (binding.rvMsg.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                val listContentHeight = getListContentHeight()
                // Distance from the root's bottom to the input panel's bottom: how far the panel
                // currently sits lifted, by keyboard or panel.
                val keyboardHeight: Int =
                    (rootLocations[1] + binding.root.measuredHeight - (inputPanelInRootLocations[1] + binding.clInputPanel.measuredHeight)) //键盘高度
                val layoutParams = binding.rvMsg.layoutParams
                // The list is at least as tall as its content and otherwise fills whatever the
                // lifted input panel leaves above it.
                layoutParams.height = max(listContentHeight.toInt(), binding.srlMsgRefresh.measuredHeight - keyboardHeight)
                binding.rvMsg.layoutParams = layoutParams

                val offset = computeOffset(keyboardHeight.toFloat())
                binding.srlMsgRefresh.translationY = offset
            } else {
                // The container is reset to the offset for the stored bottomHeight. The list is
                // then scrolled by the difference from the offset that includes the input panel's
                // growth. For a tall list this difference equals inputOffset minus bottomHeight,
                // e.g. 840 − 800 = 40 px scrolled.
                binding.srlMsgRefresh.translationY = computeOffset(bottomHeight.toFloat())
                val offset = computeOffset(inputOffset.toFloat())
                val diffOffset = binding.srlMsgRefresh.translationY - offset
                binding.rvMsg.smoothScrollBy(0, diffOffset.toInt())
            }
        }

        // Stored last, so the next pass compares against this pass's height.
        lastInputHeight = binding.clInputPanel.measuredHeight

    }

    /**
     * Stays 0 until the first layout measures the bar; computeOffset ignores the bar until then.
     */
    var customBarBaseHeight = 0

    /**
     * Bar views go into llCustomContainer, whose visibility changeCustomContainerBar decides; they
     * are not counted as follow views.
     */
    fun addCustomBarView(view: View) {
        binding.llCustomContainer.addView(view)
    }

    /**
     * Any follow view hides the regular bar entirely, so visibility is recomputed after each add
     * or remove.
     */
    fun addCustomFollowView(view: View) {
        binding.llCustomContainerFollow.addView(view)
        changeCustomContainerBar()
    }

    fun removeAllCustomFollowView() {
        binding.llCustomContainerFollow.removeAllViews()
        changeCustomContainerBar()
    }

    /**
     * 根据跟随视图和面板状态切换自定义栏的显示
     */
    fun changeCustomContainerBar() {
        // Priority order: follow views present → GONE, which also makes computeOffset drop the bar
        // height. An open panel or keyboard → INVISIBLE, which keeps its space. Otherwise VISIBLE.
        if (binding.llCustomContainerFollow.childCount != 0) {
            binding.llCustomContainer.visibility = View.GONE
        } else if (curState != PanelState.HIDE) {
            binding.llCustomContainer.visibility = View.INVISIBLE
        } else {
            binding.llCustomContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Wires every listener for the bottom area and must be called once, before the panel methods
     * or onDestroy are used.
     */
    fun initView() {
        // Sets the window background; unlike the rest of this method, it touches no panel state.
        activity.window.setBackgroundDrawable(activity.resources.getDrawable(R.color.main_c5))
        bottomHeight = 0
        morePanelFragment = MorePanelFragment.getInstance(messageSender.buildAction())
        binding.rvMsg.addOnItemTouchListener(itemTouchListener)

        val provider = KeyboardHeightProvider(activity)
        // Receives the keyboard height in px on every change; the second argument is ignored.
        provider.setKeyboardHeightObserver { keyboardHeight, _ ->
            //非顶层页面时只恢复位置
            if (activity != BLActivityUtils.getTopActivity()) {
                val keyboardHeightF = keyboardHeight.toFloat()
                val offset = computeOffset(keyboardHeightF)
                if (lastKeyboardHeight != 0) {
                    doTranslateAnimate(binding.srlMsgRefresh, offset)
                    doTranslateAnimate(binding.clInputPanel, -keyboardHeightF)
                }
                lastKeyboardHeight = 0
                return@setKeyboardHeightObserver
            }
            // Before the list has been measured, the views are snapped back to 0 without
            // animation.
            if (curState == PanelState.HIDE && binding.rvMsg.measuredHeight == 0) {
                binding.srlMsgRefresh.translationY = 0f
                binding.clInputPanel.translationY = 0f
                return@setKeyboardHeightObserver
            }
            val keyboardHeightF = keyboardHeight.toFloat()
            val offset = computeOffset(keyboardHeightF)
            // A falling or unchanged height outside KEYBOARD state, e.g. the IME closing after
            // MORE or EMOJI opened. Only HIDE repositions the views; an open panel keeps its own
            // translation. In KEYBOARD state even a drop to 0 takes the other branch.
            if (keyboardHeight <= lastKeyboardHeight && curState != PanelState.KEYBOARD) {
                if (curState == PanelState.HIDE) {
                    doTranslateAnimate(binding.srlMsgRefresh, offset)
                    doTranslateAnimate(binding.clInputPanel, -keyboardHeightF)
                }
            } else {
                // A rising keyboard, or any change while in KEYBOARD state, ends up in KEYBOARD.
                // The call sets lastState to the state being left.
                if (curState != PanelState.KEYBOARD) {
                    changePanelState(PanelState.KEYBOARD)
                }
                val lastPanelHeight = heightMap[lastState]
                val isLastHide = lastState == PanelState.HIDE
                // When the panel being left is taller than the keyboard, the move is postponed to
                // the settled check below, so the views do not drop and then rise. Example: EMOJI
                // at 330dp and a first report of 250dp defers it. When the state being left is
                // HIDE, the views move at once.
                if (!((lastPanelHeight ?: 0f) - keyboardHeightF > 0f) || isLastHide) {
                    doTranslateAnimate(binding.srlMsgRefresh, offset)
                    doTranslateAnimate(binding.clInputPanel, -keyboardHeightF)
                }
                //键盘高度稳定后再调整布局
                binding.root.postDelayed({
                    if (lastKeyboardHeight == keyboardHeight) {
                        // Carries out the move deferred above for a panel that was taller than the
                        // keyboard.
                        if ((lastPanelHeight ?: 0f) - keyboardHeight.toFloat() > 0f && !isLastHide) {
                            doTranslateAnimate(binding.srlMsgRefresh, offset)
                            doTranslateAnimate(binding.clInputPanel, -keyboardHeight.toFloat())
                        }
                        // A list whose content is shorter than the container is shrunk so it ends
                        // just above the keyboard, the same rule showBottomPanel uses for panels.
                        val listContentHeight = getListContentHeight()
                        if (listContentHeight < binding.srlMsgRefresh.measuredHeight) {
                            val layoutParams = binding.rvMsg.layoutParams
                            layoutParams.height = max(listContentHeight.toInt(), binding.srlMsgRefresh.measuredHeight - keyboardHeight)
                            binding.rvMsg.layoutParams = layoutParams
                        }
                        bottomHeight = keyboardHeight
                        // A settled height of 0 while in KEYBOARD state means the IME was closed
                        // outside this class, so the state returns to HIDE.
                        if (keyboardHeight == 0 && curState == PanelState.KEYBOARD) {
                            changePanelState(PanelState.HIDE)
                        }
                    }
                }, 100)
            }
            // Updated after the delayed block is scheduled, so that block can detect a newer
            // report.
            lastKeyboardHeight = keyboardHeight
        }
        provider.start()
        keyboardHeightProvider = provider
        // Starts the conversation at its newest messages.
        messageSender.scrollToMsgListBottom()

        // Gaining focus always enters KEYBOARD state; showKeyboard relies on this through
        // requestFocus.
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                changePanelState(PanelState.KEYBOARD)
            }
        }
        //删除键整体删除@成员
        binding.etInput.setOnKeyListener(object : View.OnKeyListener {
            // Set when a DEL press removed a whole mention, so the matching key-up is consumed
            // too.
            var hasControl = false

            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                val action = event?.action
                if (action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        hasControl = false
                        val selectionStart = binding.etInput.selectionStart
                        val selectionEnd = binding.etInput.selectionEnd
                        // getSpans returns every MentionSpan touching the selection range,
                        // including ones that only border it.
                        val spans = binding.etInput.editableText.getSpans(selectionStart, selectionEnd, MentionSpan::class.java)
                        for (span in spans) {
                            val spanStart = binding.etInput.editableText.getSpanStart(span)
                            val spanEnd = binding.etInput.editableText.getSpanEnd(span)
                            // With a collapsed cursor at c, the span is removed when its end is c
                            // or c+1. Example: a mention over 0..5 goes as a whole with the cursor
                            // at 5 or at 4.
                            if (spanEnd >= selectionStart && spanEnd - 1 <= selectionEnd) {
                                binding.etInput.editableText.removeSpan(span)
                                binding.etInput.editableText.delete(spanStart, spanEnd)
                                hasControl = true
                                return true
                            }
                        }
                    }
                    // Other keys, and DEL presses that hit no mention, keep the EditText's normal
                    // handling.
                    return false
                }
                // Consumes only the DEL release whose press removed a mention.
                return action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL && hasControl
            }
        })
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A recognised image-copy payload is cut out of the text; setText fires this
                // watcher again with the shortened text.
                if (needDealText(binding.etInput.context, s.toString(), start, count)) {
                    binding.etInput.setText(s.removeRange(start, start + count))
                    return
                }
                // Any non-blank text swaps the voice button for the send button; blank text swaps
                // them back.
                if (!s.isBlank()) {
                    binding.ivVoice.visibility = View.GONE
                    binding.ivSend.visibility = View.VISIBLE
                } else {
                    binding.ivVoice.visibility = View.VISIBLE
                    binding.ivSend.visibility = View.GONE
                }
                // A single typed "@" asks for a mention target; replaceMentionInfo or
                // replaceMentionAll later replace that character.
                if (count == 1 && s.subSequence(start, start + count).toString() == "@") {
                    messageSender.onMentionInput()
                }
                RichInputHelper.updateInput(binding.etInput, s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        // Visitors get a login prompt instead of the "more" panel; the voice button below applies
        // the same rule.
        binding.ivMore.setOnClickListener {
            if (FXUserHelper.isVisitor()) {
                FXVisitorMsgLimitHelper.showLoginDialog(it.context, id2String(R.string.chat_visitor_msg_limit_tip))
                return@setOnClickListener
            }
            changePanelState(PanelState.MORE)
        }
        binding.ivSend.setOnClickListener {
            messageSender.sendTextMessage(binding.etInput.text.toString())
            // Clearing fires the text watcher, which brings the voice button back.
            binding.etInput.text?.clear()
        }
        binding.ivVoice.setOnClickListener {
            if (FXUserHelper.isVisitor()) {
                FXVisitorMsgLimitHelper.showLoginDialog(it.context, id2String(R.string.chat_visitor_msg_limit_tip))
                return@setOnClickListener
            }
            // Toggles voice-record mode. The icon is set before HIDE, whose branch leaves ivVoice
            // alone; the record button is shown last because every non-HIDE state hides it.
            if (binding.tvVoiceRecord.visibility != View.VISIBLE) {
                binding.ivVoice.setImageResource(R.drawable.chat_panel_keyboard)
                changePanelState(PanelState.HIDE)
                binding.tvVoiceRecord.visibility = View.VISIBLE
            } else {
                binding.ivVoice.setImageResource(R.drawable.chat_panel_voice)
                binding.tvVoiceRecord.visibility = View.GONE
                // Leaving record mode focuses the input, and the focus listener or keyboard
                // observer then enters KEYBOARD.
                showKeyboard()
            }
        }
        binding.ivEmoji.setOnClickListener {
            // Tapping while EMOJI is open returns to the keyboard; any other state opens EMOJI
            // with the keyboard icon.
            if (curState == PanelState.EMOJI) {
                binding.ivEmoji.setImageResource(R.drawable.chat_panel_emoji)
                showKeyboard()
            } else {
                binding.ivEmoji.setImageResource(R.drawable.chat_panel_keyboard)
                changePanelState(PanelState.EMOJI)
            }
        }
        binding.tvVoiceRecord.setOnTouchListener { _, event ->
            if (AVCallManager.isCalling()) {
                ToastUtil.show(id2String(R.string.fx_chat_av_chatting))
                return@setOnTouchListener true
            }
            // showNow attaches the dialog synchronously, so it is present before updateTouchEvent
            // receives this same DOWN event.
            if (event.action == MotionEvent.ACTION_DOWN && !recordDialog.isAdded) {
                recordDialog.showNow(activity.supportFragmentManager, "record")
            }
            recordDialog.updateTouchEvent(activity, event)
            // Returning true claims the whole gesture, so MOVE and UP keep reaching the dialog.
            true
        }
        binding.clInputPanel.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutObserver)
    }

    /**
     * Stops keyboard tracking and detaches the layout listener; requires that initView has run.
     */
    fun onDestroy() {
        keyboardHeightProvider.close()
        binding.etInput.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutObserver)
    }

    /**
     * 底部对应的面板变化
     */
    fun changePanelState(newState: PanelState) {
        // Recorded first, before the branch below reads curState as the state being left.
        lastState = curState
        when (newState) {
            PanelState.HIDE -> {
                // Any fixed height set for a short list is undone; the list fills its parent
                // again.
                if (binding.rvMsg.layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                    binding.rvMsg.layoutParams = binding.rvMsg.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                binding.ivEmoji.setImageResource(R.drawable.chat_panel_emoji)
                // Leaving the keyboard only hides the IME; the keyboard observer then moves the
                // views back. Leaving a panel animates the views down directly.
                if (curState == PanelState.KEYBOARD) {
                    //隐藏键盘
                    binding.etInput.clearFocus()
                    val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    im?.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
                } else {
                    //隐藏对应底部布局+恢复相关布局位置
                    hideBottomPanel()
                }
                bottomHeight = 0
            }

            PanelState.MORE -> {
                //显示对应底部布局+移动相关布局
                showBottomPanel(newState)
                // The first opening adds morePanelFragment under tag "more"; later openings show
                // the existing fragment. commitNowAllowingStateLoss applies the change at once,
                // even after the activity state was saved.
                val fragment = activity.supportFragmentManager.findFragmentByTag("more")
                activity.supportFragmentManager.beginTransaction().apply {
                    hide(expressionPanelFragment)
                    if (fragment == null) {
                        add(binding.flBottomContainer.id, morePanelFragment, "more")
                            .show(morePanelFragment)
                    } else {
                        show(fragment)
                    }
                    commitNowAllowingStateLoss()
                }
                // For example, the 240dp MORE height in px; 0 only if the map lacked the entry.
                bottomHeight = heightMap[PanelState.MORE]?.toInt() ?: 0
            }

            // The bottom container disappears without animation; the keyboard observer moves the
            // views once the IME reports its height.
            PanelState.KEYBOARD -> {
                binding.tvVoiceRecord.visibility = View.GONE
                binding.ivEmoji.setImageResource(R.drawable.chat_panel_emoji)
                binding.flBottomContainer.visibility = View.GONE
                // Posted, so the scroll runs after the current layout changes.
                binding.etInput.post {
                    messageSender.scrollToMsgListBottom()
                }
            }

            PanelState.EMOJI -> {
                showBottomPanel(newState)
                // Same add-once-then-show pattern as MORE, under tag "expression".
                val fragment = activity.supportFragmentManager.findFragmentByTag("expression")
                activity.supportFragmentManager.beginTransaction().apply {
                    hide(morePanelFragment)
                    if (fragment == null) {
                        add(binding.flBottomContainer.id, expressionPanelFragment, "expression")
                            .show(expressionPanelFragment)
                    } else {
                        show(fragment)
                    }
                    commitNowAllowingStateLoss()
                }
                bottomHeight = heightMap[PanelState.EMOJI]?.toInt() ?: 0
            }

            else -> {
            }
        }
        // curState still holds the state being left, so the event is posted whenever the call
        // leaves, or re-selects, EMOJI.
        if (curState == PanelState.EMOJI) {
            EventBusUtil.post(UpdateExpressionEvent())
        }
        // Assigned after everything above, which reads the previous state, and before the custom bar,
        // which reads the new one (a panel opened from HIDE hides the bar).
        curState = newState
        // Each visible state ends voice-record mode. For HIDE, the bar update runs 100 ms later,
        // after the animations started above.
        if (newState != PanelState.HIDE) {
            binding.ivVoice.setImageResource(R.drawable.chat_panel_voice)
            binding.tvVoiceRecord.visibility = View.GONE
            changeCustomContainerBar()
        } else {
            //延时更新自定义栏
            binding.llCustomContainer.postDelayed({
                changeCustomContainerBar()
            }, 100)
        }
        if (newState != PanelState.EMOJI) {
            // The emoji button shows its emoji icon in every state except EMOJI; the EMOJI click
            // sets the keyboard icon itself.
            binding.ivEmoji.setImageResource(R.drawable.chat_panel_emoji)
        }
    }

    /**
     * 显示底部布局
     */
    private fun showBottomPanel(newState: PanelState) {
        val rootLocations = intArrayOf(0, 0)
        binding.root.getLocationOnScreen(rootLocations)

        val bottomPanelHeight = heightMap[newState]!!
        val msgRefreshOffset = computeOffset(bottomPanelHeight)
        val listContentHeight = getListContentHeight()
        // A list shorter than the container is shrunk to fit above the panel but never below its
        // own content height.
        if (listContentHeight < binding.srlMsgRefresh.measuredHeight) {
            val layoutParams = binding.rvMsg.layoutParams
            layoutParams.height = max(listContentHeight.toInt(), binding.srlMsgRefresh.measuredHeight - bottomPanelHeight.toInt())
            binding.rvMsg.layoutParams = layoutParams
        }
        //显示对应底部布局
        binding.flBottomContainer.apply {
            visibility = View.VISIBLE
            layoutParams = layoutParams.apply {
                height = bottomPanelHeight.toInt()
            }
        }
        // The container starts one panel-height below the input panel's current position and rises
        // to 0. If the input panel was at −250dp for the keyboard, an EMOJI container starts at
        // +80dp.
        binding.flBottomContainer.translationY = binding.clInputPanel.translationY + bottomPanelHeight

        //向上移动所有滑动列表 + 向上移动输入框布局 + 底部布局从最底部展示出来
        doTranslateAnimate(binding.srlMsgRefresh, msgRefreshOffset)
        doTranslateAnimate(binding.clInputPanel, -bottomPanelHeight)
        doTranslateAnimate(binding.flBottomContainer, 0f)

        //隐藏键盘
        val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        im?.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
        // Posted so the list scrolls after the size and visibility changes above.
        binding.etInput.post {
            messageSender.scrollToMsgListBottom()
        }
    }

    /**
     * 隐藏底部布局
     */
    private fun hideBottomPanel() {
        //隐藏底部布局
        binding.flBottomContainer.visibility = View.GONE
        // Both views animate back to their resting position while the container disappears
        // immediately.
        doTranslateAnimate(binding.srlMsgRefresh, 0f)
        doTranslateAnimate(binding.clInputPanel, 0f)
    }

    /**
     * 显示键盘
     */
    fun showKeyboard() {
        // Focusing the field triggers the focus listener, which enters KEYBOARD state.
        binding.etInput.requestFocus()
        val im = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        im.showSoftInput(binding.etInput, 1)
    }

    /**
     * @param height 键盘和底部布局的高度抵消后的高度 / 底部面板高度
     * @return 不大于0的偏移量，应用到srlMsgRefresh以达到整体上移的效果
     */
    private fun computeOffset(height: Float): Float {
        // The bar's height counts as extra free room only while no follow view exists and the bar
        // is not GONE; this reduces the lift.
        val customBarHeight = if (binding.llCustomContainerFollow.childCount == 0 && binding.llCustomContainer.visibility != View.GONE) customBarBaseHeight else 0
        // Free space under the content, minus the height to make room for, plus the bar, capped at
        // 0. Example: container 1500, content 600, keyboard 800 gives +100, so 0. Content 1000
        // gives −300, so the container rises 300.
        return min(
            0f,
            binding.srlMsgRefresh.measuredHeight - min(getListContentHeight(), binding.srlMsgRefresh.measuredHeight.toFloat()) - (height) + customBarHeight
        )
    }

    /**
     * 获取当前列表数据布局的高度
     */
    private fun getListContentHeight(): Float {
        // Returns the bottom edge of the first visible item, measured from the container's top,
        // plus decorationHeight when that item is adapter position 0.
        return if (binding.rvMsg.layoutManager is LinearLayoutManager) {
            val layoutManager = binding.rvMsg.layoutManager as LinearLayoutManager
            val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
            val viewHolder: RecyclerView.ViewHolder? = binding.rvMsg.findViewHolderForAdapterPosition(firstVisibleItemPos)
            // No holder (for example, an empty list, where the first visible position is
            // NO_POSITION) yields 0, which makes computeOffset treat the whole container as free
            // space.
            if (viewHolder == null) {
                0f
            } else {
                val swipeRefreshLayoutLocation = intArrayOf(0, 0)
                binding.srlMsgRefresh.getLocationOnScreen(swipeRefreshLayoutLocation)
                val recyclerLocation = intArrayOf(0, 0)
                // Example: container top at 200, item top at 1100, item height 150, position 0 →
                // 1050 plus 14dp of decoration.
                viewHolder.itemView.getLocationOnScreen(recyclerLocation)
                ((recyclerLocation[1] - swipeRefreshLayoutLocation[1]) + viewHolder.itemView.measuredHeight
                        + (if (firstVisibleItemPos == 0) decorationHeight else 0)).toFloat()
            }
        } else {
            0f
        }
    }

    /**
     * 设置输入框文本信息
     */
    fun setInputText(text: String, isShowKeyboard: Boolean = false) {
        // The text is rendered through ExpressionManager at 19dp, then the cursor is placed at the
        // end of the given string's length.
        ExpressionManager.showContent(binding.etInput, text, ScreenUtil.dp2px(19f))
        binding.etInput.setSelection(text.length)
        if (isShowKeyboard) {
            showKeyboard()
        }
    }

    fun replaceMentionInfo(member: MentionMember) {
        // Replaces the "@" just before the cursor, so the cursor must sit right after it
        // (selectionEnd ≥ 1).
        val selectionEnd = binding.etInput.selectionEnd
        val text = binding.etInput.editableText
        val str = String.format(MentionManager.showFormat, member.getSimUser()?.nickname)
        text.replace(selectionEnd - 1, selectionEnd, str)
        // The formatted text is cached with its user so the mention can be resolved later; the
        // span makes DEL remove it whole.
        MentionManager.cacheMentionMember(str, member.getSimUser())

        MentionSpanHelper.setInputMentionSpan(text, selectionEnd - 1, selectionEnd - 1 + str.length)
        upKeyboardWhenMention()
    }

    fun addMentionInfo(member: MentionMember) {
        // Inserts at the cursor without consuming an "@"; visitor users get a visitor prefix
        // before the nickname.
        val selectionEnd = binding.etInput.selectionEnd
        val str = String.format(MentionManager.showFormat, if (SIMUserInfoHelper.isVisitor(member.getSimUser()))
            id2String(com.evretra.bls.uilib.R.string.fx_chat_visitor_name) + member.getSimUser()?.nickname else member.getSimUser()?.nickname.toString()
        )
        val text = binding.etInput.editableText
        text.insert(selectionEnd, str)
        MentionManager.cacheMentionMember(str, member.getSimUser())
        MentionSpanHelper.setInputMentionSpan(text, selectionEnd, selectionEnd + str.length)
        upKeyboardWhenMention()
    }

    fun replaceMentionAll(teamId: String?) {
        val selectionEnd = binding.etInput.selectionEnd
        val text = binding.etInput.editableText
        // Same replacement as replaceMentionInfo, but for "all", cached with a null user.
        val str = String.format(MentionManager.showFormat, id2String(R.string.fx_chat_roll_call_all))
        text.replace(selectionEnd - 1, selectionEnd, str)
        MentionManager.cacheMentionMember(str, null)

        MentionSpanHelper.setInputMentionSpan(text, selectionEnd - 1, selectionEnd - 1 + str.length)
        upKeyboardWhenMention()
    }

    private fun upKeyboardWhenMention() {
        // When the activity is resumed the keyboard opens at once; otherwise the call is retried
        // 200 ms later.
        val currentState = activity.lifecycle.currentState
        if (currentState == Lifecycle.State.RESUMED) {
            showKeyboard()
        } else {
            binding.etInput.postDelayed({
                showKeyboard()
            }, 200)
        }
    }

    /**
     * 输入框在光标处插入表情的tag
     */
    fun addEmojiSpan(item: ExpressionItem, spanImageHeight: Int) {
        // Inserts the item's tag text at the cursor; rendering is left to whatever handles text
        // changes.
        val selectionEnd = binding.etInput.selectionEnd
        binding.etInput.editableText.insert(
            selectionEnd,
            item.tag
        )
    }

    /**
     * 删除文本
     */
    fun deleteText(event: MotionEvent) {
        // Forwards a touch on a delete control as DEL key events: down on touch-down, up on
        // touch-up or cancel.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.etInput.onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                binding.etInput.onKeyUp(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }
        }
    }

    fun getInputText(): String {
        return binding.etInput.text.toString()
    }

    /**
     * 设置编辑框是否可用
     */
    fun setInputEnable(enable: Boolean, disabledMsg: String? = null) {
        binding.ivMore.isEnabled = enable
        binding.etInput.isEnabled = enable
        binding.ivEmoji.isEnabled = enable
        binding.ivSend.isEnabled = enable
        binding.ivVoice.isEnabled = enable
        if (!enable && disabledMsg?.isNotBlank() == true) {
            binding.tvDisableMsg.visibility = View.VISIBLE
            binding.tvDisableMsg.text = disabledMsg
        } else {
            binding.tvDisableMsg.visibility = View.GONE
        }
    }


    /** 缓动高度和缓动时间的比值 */
    val heightToDuration = 100f / ScreenUtil.dp2px(258f)

    /**
     * 执行过程动画
     * 通过view的tag保存当前动画对象，有新的要执行的动画，则停止旧动画，设置新的到tag
     */
    fun doTranslateAnimate(view: View, translateY: Float) {

        // The view first jumps 60% of the way and animates the remaining 40%. From 0 to −500,
        // start is −300, end −500, and the duration is computed from the full 500.
        val currentHeight = view.translationY - translateY //当前位置与目标位置的差值
        val editablePart = currentHeight * 0.6f
        val start = view.translationY - editablePart
        val end: Float = translateY
        val duration = (abs(currentHeight) * heightToDuration).toLong()

        val animator = ValueAnimator.ofFloat(start, end)
        //防止同时执行多个动画，造成衔接点时，出现间断的现象，
        //1.如果视图tag中保存了旧动画，则停止旧动画
        val tag = view.getTag(view.id)
        if (tag is ValueAnimator) {
            tag.removeAllUpdateListeners()
            tag.cancel()
        }
        //2.重新设置新的动画
        view.setTag(view.id, animator)

        animator.addUpdateListener { animation ->
            view.translationY = animation.animatedValue as Float
        }
        animator.duration = duration
        animator.start()
    }

    /**
     * Implements swipe-to-reply on message rows, and closes the bottom panel on taps and ordinary
     * scrolls.
     */
    val itemTouchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {

        // The row being swiped, its content container and its reply icon; they are reset when a
        // gesture starts on a different row.
        var content: View? = null
        var controllerChild: View? = null
        var rightIcon: View? = null

        var isRightSlideEnable = false
        // Past 72dp the content is damped and releasing triggers a reply; the icon rests at −42dp.
        val maxTranslationX = ScreenUtil.dp2px(72f).toFloat()
        val replayBaseTranslationX = ScreenUtil.dp2px(-42f).toFloat()

        /** 图标可以移动的最大距离 */
        val maxIconTranslationX = maxTranslationX + replayBaseTranslationX

        val gobackDuartion = 400L //回到原始位置动画执行的时间

        // A single animator reused for every snap-back; each new gesture cancels it.
        val animator = ValueAnimator()

        fun getDirectRate(): Float {
            // 1 for left-to-right, −1 otherwise; multiplying by it makes "positive" always mean
            // toward reply.
            return if (binding.rvMsg.layoutDirection == View.LAYOUT_DIRECTION_LTR) 1f else -1f
        }

        // Whether the current gesture counts as a horizontal swipe; reset on down and decided at
        // most once per gesture.
        var isVerifyRightSlide = true
        val gestureDetector = object : GestureDetector(binding.root.context, object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                val childAt = binding.rvMsg.findChildViewUnder(e.x, e.y)
                isVerifyRightSlide = false
                val adapter = binding.rvMsg.adapter
                // Swiping is allowed only when the adapter allows long clicks and the row's
                // message can be referenced.
                isRightSlideEnable = if (childAt != null && adapter is MessageAdapter) {
                    val childAdapterPosition = binding.rvMsg.getChildAdapterPosition(childAt)
                    val message = if (childAdapterPosition == RecyclerView.NO_POSITION) null else adapter.data[childAdapterPosition]
                    adapter.itemLongClickEnable
                            && message != null
                            && MsgViewHolderWrapper.isReferenceAble(message)
                } else {
                    false
                }
                animator.removeAllUpdateListeners()
                animator.cancel()
                // A gesture on a different row snaps the old row's content and icon back without
                // animation.
                if (childAt != controllerChild) { //如果是切换到另外的视图
                    content?.translationX = 0f //还原
                    content = null
                    rightIcon?.translationX = -maxTranslationX * getDirectRate()
                    rightIcon = null
                    controllerChild = null
                }
                // Returning false keeps down events with the list's normal handling.
                return false
            }

            override fun onShowPress(e: MotionEvent) {
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap on the list closes any open panel or keyboard.
                changePanelState(PanelState.HIDE)
                return false
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                val absDistanceX = abs(distanceX)
                val absDistanceY = abs(distanceY)
                if (!isVerifyRightSlide) {
                    // Uses a single event's delta: it must exceed the touch slop and be over twice
                    // the vertical delta. With dx 20, dy 5 and slop 16 it qualifies.
                    isVerifyRightSlide = absDistanceX > ViewConfiguration.get(binding.rvMsg.context).scaledTouchSlop && absDistanceX > absDistanceY * 2
                }
                val isRightSlide = isRightSlideEnable && isVerifyRightSlide
                if (isRightSlide) {
                    // The row is taken from the gesture's start point, so it stays fixed while the
                    // finger moves.
                    val childAt = binding.rvMsg.findChildViewUnder(e1.x, e1.y)
                    if (childAt != controllerChild) {
                        controllerChild = childAt
                        content = controllerChild?.findViewById(R.id.cl_content_container)
                        rightIcon = controllerChild?.findViewById(R.id.cl_right_scroll_reply)
                    }
                    content?.also {
                        val directRate = getDirectRate()
                        // distanceX is the previous minus the current position, so negating it
                        // gives movement toward reply.
                        val offsetSource = -distanceX * directRate
                        val history = it.translationX * directRate
                        var outRate = replyContentDamping(offsetSource, history)
                        // Clamped at 0, so a row cannot be swiped the other way.
                        outRate = if (outRate <= 0) 0f else outRate
                        // Vibrates for 50 ms once, at the move that crosses the threshold.
                        if (history < maxTranslationX && outRate >= maxTranslationX) {
                            val vibrator = binding.root.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                            vibrator?.vibrate(50)
                        }
                        it.translationX = outRate * directRate
                        rightIcon?.also {
                            // The icon follows the finger while moving forward or while within the
                            // threshold, clamped between −42dp and 30dp.
                            if (offsetSource >= 0 || outRate <= maxTranslationX) { //显示
                                val offset = -distanceX * directRate
                                it.translationX = max(min(maxIconTranslationX, offset + it.translationX * directRate), replayBaseTranslationX) * directRate
                            }
                        }
                    }
                } else {
                    // A scroll that is not a swipe closes any open panel or keyboard.
                    if (curState != PanelState.HIDE) {
                        changePanelState(PanelState.HIDE)
                    }
                }
                // True makes onInterceptTouchEvent steal the gesture, so later events reach
                // onTouchEvent.
                return isRightSlide
            }

            fun replyContentDamping(offsetSource: Float, history: Float): Float {
                // Within 72dp the content follows the finger 1:1; beyond it, 40% of the excess.
                // Example: history 60, move 30 → 72 + 18·0.4 = 79.2. Already past 72 at 80 with a
                // move of 10 → 84.
                return if (offsetSource + history <= maxTranslationX) {
                    offsetSource + history
                } else if (history > maxTranslationX) {
                    val offsetDamping = offsetSource * 0.4 //偏移衰减
                    (history + offsetDamping).toFloat()
                } else {
                    val offsetDamping = (offsetSource + history - maxTranslationX) * 0.4
                    (offsetDamping + maxTranslationX).toFloat()
                }
            }

            override fun onLongPress(e: MotionEvent) {
            }

            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return false
            }
        }) {
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return gestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            gestureDetector.onTouchEvent(e)
            // On release past the threshold, the listener receives the row's adapter position; any
            // positive offset then snaps back.
            if (e.action == MotionEvent.ACTION_UP && content != null) {
                val directRate = getDirectRate()
                if (content!!.translationX * directRate > maxTranslationX) {
                    controllerChild?.let {
                        itemRightScrollListener?.invoke(rv.getChildAdapterPosition(it))
                    }
                }
                if (content!!.translationX * directRate > 0) {
                    animator.duration = gobackDuartion
                    // Over 400 ms, the content scales from its release offset to 0 and the icon
                    // eases back to −42dp.
                    animator.setFloatValues(1f, 0f)
                    val translationX = content!!.translationX
                    val iconTransitionX = rightIcon?.let {
                        it.translationX * directRate
                    }
                    animator.addUpdateListener {
                        val animatedValue = it.animatedValue as Float
                        content!!.translationX = animatedValue * translationX
                        iconTransitionX?.let { iconTransitionX ->
                            rightIcon?.translationX = max(iconTransitionX - (iconTransitionX - replayBaseTranslationX) * (1 - animatedValue), replayBaseTranslationX) * directRate
                        }
                    }
                    animator.start()
                }
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }

    }

    /**
     * Receives the adapter position of a row released past the swipe threshold; nothing happens
     * while it is null.
     */
    var itemRightScrollListener: ((position: Int) -> Unit)? = null
    private fun needDealText(context: Context, content: String, start: Int, lengthAfter: Int): Boolean {
        try {
            // Only the newly inserted chunk is examined, e.g. a paste.
            val str = content.substring(start, start + lengthAfter)
            val decode = AesUtils.getDecode(str)
            val copyImageMsgBean = decode?.let {
                BvGsonParse.GSON.fromJson(decode, CopyImageMsgBean::class.java)
            }
            // A decoded bean with a message id returns true at once, and the caller removes the
            // chunk. The message lookup and dialog run afterwards in a main-thread coroutine.
            if (copyImageMsgBean != null && copyImageMsgBean.messageServerId.isNotEmpty()) {
                MainScope().launch {
                    val list = SIMMessageHelper.queryMessageListByUuid(listOf(copyImageMsgBean.messageServerId))
                    val message = list?.firstOrNull()
                    if (message != null) {
                        if (FXVisitorMsgLimitHelper.isAllowedVisitorSendMsg(message)) {
                            ChatImageMessageDialog(context, message) {
                                messageSender.forwardMessage(message)
                            }.show()
                        } else {
                            FXVisitorMsgLimitHelper.showLoginDialog(context, id2String(R.string.chat_visitor_msg_count_limit_tip))
                        }
                    }
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
