/*
 * Lets the user enter a note name for a new friend and save it. Tapping the action bar's right
 * button reads the text field and passes it, with the intent's friendId extra, to the presenter.
 * The presenter's result callback then either closes the screen or shows a failure toast. The
 * presenter gets this view when the activity is constructed, before bindView runs.
 */
package com.evretra.bls.chat.newfriendsetting

import android.view.View
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityNewFriendSettingBinding
import com.evretra.bls.chat.newfriendsetting.contract.NewFriendSettingContract
import com.evretra.bls.chat.newfriendsetting.presenter.NewFriendSettingPresenter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

/**
 * 添加朋友设置备注页面
 */
@SimpleRouterClassRegister(key = "NEW_FRIEND_SETTING_ACTIVITY", type = 0)
class NewFriendSettingActivity : BaseSwipeBackActivity(), NewFriendSettingContract.View {
    private lateinit var binding: ChatActivityNewFriendSettingBinding
    private val iPresenter: NewFriendSettingPresenter = NewFriendSettingPresenter(this)

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun getLayoutId(): Int = R.layout.chat_activity_new_friend_setting

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = ChatActivityNewFriendSettingBinding.bind(rootView)
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_chat_add_friend_page_title))
            .setRightTxt1(getString(R.string.fxchat_niu_complete)) { setNote() }
            .create()
    }

    private fun setNote() {
        val noteName = binding.editTextNote.text.toString()
        // An empty note skips the request and simply closes the page, so a blank field never
        // changes the friend's note.
        if (noteName.isEmpty()) {
            finish()
            return
        }
        // If the friendId extra is missing, null is passed and the presenter drops the request, so
        // the page stays open with no feedback.
        iPresenter.v2pUpdateFriendNoteName(intent.getStringExtra("friendId"), noteName)
    }

    override fun p2vUpdateNoteNameResult(isSuccess: Boolean) {
        if (isSuccess) {
            finish()
        } else {
            ToastUtil.show(R.string.uilib_operate_fail.getString())
        }
    }
}
