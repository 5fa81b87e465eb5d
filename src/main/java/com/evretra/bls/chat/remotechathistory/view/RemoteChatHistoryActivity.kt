/*
 * Shows a chat history screen with no input, built on the shared chat activity. The presenter
 * created here is given this view and later sets the title through p2vSetToolBarTitle. The base
 * setup is kept, but the input panel is hidden and long-press on messages is turned off. The
 * toolbar is inflated straight into the action bar frame.
 */
package com.evretra.bls.chat.remotechathistory.view

import android.view.View
import com.evretra.bls.chat.chat.base.view.BaseChatActivity
import com.evretra.bls.chat.databinding.ChatLayoutP2pToolBarBinding
import com.evretra.bls.chat.remotechathistory.contract.RemoteChatHistoryContract
import com.evretra.bls.chat.remotechathistory.presenter.ImpRemoteChatHistoryPresenter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "REMOTE_CHAT_HISTORY_ACTIVITY", type = 0)
class RemoteChatHistoryActivity : BaseChatActivity<RemoteChatHistoryContract.Presenter>(),
  RemoteChatHistoryContract.View {

  private lateinit var toolBarBinding:ChatLayoutP2pToolBarBinding
  override fun createPresenter(): RemoteChatHistoryContract.Presenter {
    return ImpRemoteChatHistoryPresenter(this)
  }

  override fun initBaseView() {
    super.initBaseView()
    with(binding){
      clInputPanel.visibility = View.GONE
      msgAdapter?.itemLongClickEnable = false
    }
  }

  override fun createToolBar() {

    // toolBarBinding is lateinit, so p2vSetToolBarTitle works only after this inflation has run.
    toolBarBinding = ChatLayoutP2pToolBarBinding.inflate(layoutInflater,binding.flActionbar,true)
    // INVISIBLE rather than GONE keeps the button's space, so the title does not shift.
    toolBarBinding.ivMore.visibility = View.INVISIBLE
    with(toolBarBinding){
      ivBack.setOnClickListener { finish() }
    }


  }

  override fun p2vSetToolBarTitle(name: String) {
    toolBarBinding.tvName.text = name
  }


}
