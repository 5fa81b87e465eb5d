/*
 * Shows a multi-select list of collected items and lets the user forward one item or delete
 * several. The bean passed under "action_data" fills the list and sets the type, which picks the
 * title and decides whether forwarding is possible. Each item tap keeps ids in step with that
 * item's isSelect flag and recolors the forward and delete icons. Delete asks for confirmation and
 * hands ids to the presenter; on success the screen posts a delete event and closes.
 */
package com.evretra.bls.chat.collect.choice.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.evretra.bls.chat.R
import com.evretra.bls.chat.collect.bean.ChatCollectBean
import com.evretra.bls.chat.collect.bean.ChatCollectChoiceBean
import com.evretra.bls.chat.collect.bean.ChatCollectDeleteEvent
import com.evretra.bls.chat.collect.choice.contract.CollectChoiceContract
import com.evretra.bls.chat.collect.choice.presenter.CollectChoicePresenter
import com.evretra.bls.chat.collect.list.view.CollectListAdapter
import com.evretra.bls.chat.databinding.ChatActivityCollectChoiceBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.chat.bean.FXCollectType
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLResUtils

class CollectChoiceActivity : BaseBindingActivity<ChatActivityCollectChoiceBinding>(), CollectChoiceContract.View {

    private val iPresenter = CollectChoicePresenter(this)

    private val adapter = CollectListAdapter(true)

    /**
     * Ids of the selected items, in tap order; both forward and delete read this list.
     */
    private val ids = mutableListOf<Long>()

    /**
     * Stays FILE_IMAGE_VIDEO until initView reads the launch bean; AUDIO turns forwarding off
     * entirely.
     */
    var type = FXCollectType.FILE_IMAGE_VIDEO

    companion object {
        /**
         * 打开自己
         */
        fun openSelf(context: Context, bean: ChatCollectChoiceBean) {
            context.startActivity(Intent(context, CollectChoiceActivity::class.java).apply {
                // This key must match the one read back in initView.
                putExtras(Bundle().apply { putParcelable("action_data", bean) })
            })
        }
    }

    override fun attachPresenter(): CollectChoicePresenter {
        return iPresenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityCollectChoiceBinding {
        return ChatActivityCollectChoiceBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        val bean = intent.getParcelableExtra<ChatCollectChoiceBean>("action_data")
        // A missing bean or type falls back to FILE_IMAGE_VIDEO, so the title becomes the personal
        // file string.
        type = bean?.type ?: FXCollectType.FILE_IMAGE_VIDEO
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(
                when (type) {
                    FXCollectType.FILE_IMAGE_VIDEO -> {
                        getString(R.string.mine_personal_file)
                    }
                    FXCollectType.AUDIO -> {
                        getString(R.string.mine_personal_audio)
                    }
                    else -> {
                        getString(R.string.mine_personal_chat_history)
                    }
                }
            )
            .setLeftTxt(getString(R.string.common_cancel))
            .setLeftClick {
                finish()
            }
            .create()
        // Without a bean the list stays empty, so nothing can be selected and both actions do
        // nothing.
        bean?.beans?.let { adapter.submitData(it) }
        binding.recycler.adapter = adapter
        // onClickItem reads bean.isSelect as the item's new state, so that flag must already be
        // updated when this callback runs.
        adapter.onClickItem = {
            this.onClickItem(it)
        }


        binding.ivForward.singleOnClick {
            this.onClickForward()
        }
        binding.ivDelete.singleOnClick {
            this.onClickDelete()
        }
    }

    private fun onClickItem(bean: ChatCollectBean) {
        // Items without an id are ignored and never count toward the selection.
        bean.id?.let { id ->
            if (bean.isSelect) {
                ids.add(id)
            } else {
                ids.remove(id)
            }
            // An empty selection greys both icons and returns before the enable logic below.
            if (ids.size == 0) {
                binding.ivForward.setColorFilter(getColor(R.color.main_c3))
                binding.ivDelete.setColorFilter(getColor(R.color.main_c3))
                return
            }
            // Any selection of one or more items enables delete, whatever the type.
            binding.ivDelete.setColorFilter(getColor(R.color.main_c1))

            // audio items cannot be forwarded; forwarding needs exactly one selection
            if (type != FXCollectType.AUDIO) {
                // For example, selecting a second item greys forward again, and deselecting one of
                // the two enables it again.
                if (ids.size == 1) {
                    binding.ivForward.setColorFilter(getColor(R.color.main_c1))
                } else {
                    binding.ivForward.setColorFilter(getColor(R.color.main_c3))
                }
            }
        }
    }


    private fun onClickForward() {
        // An audio type forwards nothing, which matches its forward icon never being enabled.
        if (type != FXCollectType.AUDIO) {
            if (ids.size != 1) {
                return
            }
            // Finds the selected item in the adapter by id; if it is not there, nothing is
            // forwarded.
            val bean = adapter.items.find {
                it.id == ids.first()
            } ?: return
            // Sends the item as JSON over the Flutter chat message channel; this screen stays
            // open.
            BlsFlutter.flutterBoostBinding.chatMessageChannel.forwardCollection(bean.toJson())
        }
    }

    private fun onClickDelete() {
        // With nothing selected no dialog appears, which matches the greyed delete icon.
        if (ids.size == 0) {
            return
        }
        BlsAlertDialog(this, 0)
            .builder()
            .setMsg(R.string.fxchat_mine_collect_delete_title.getString())
            .setNegativeButtonTextColor(BLResUtils.getColor(R.color.theme_c3))
            .setNegativeButton(R.string.common_cancel.getString()) {
            }
            .setPositiveButton(R.string.common_ok.getString()) {
                // The result comes back through p2vBatchDeleteCollectionSuccess, or through the
                // presenter's message call on failure, which leaves this screen open.
                iPresenter.v2pBatchDeleteCollection(ids)
            }
            .show()
    }

    override fun p2vBatchDeleteCollectionSuccess(ids: List<Long>) {
        // Posts the deleted ids so event bus subscribers can drop those items, then closes.
        EventBusUtil.post(ChatCollectDeleteEvent(ids))
        finish()
    }
}
