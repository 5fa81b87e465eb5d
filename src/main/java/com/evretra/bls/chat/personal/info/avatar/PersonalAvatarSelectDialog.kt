/*
 * Shows a bottom sheet grid of default avatars fetched from the server and hands the tapped one
 * back to the caller. onCreate sizes the sheet, wires close, retry and item clicks, then starts
 * getAvatarData. getAvatarData parses the response into PersonalAvatarBean items and passes them
 * to setAvatarData. setAvatarData flags the item whose url equals the current avatarUrl before
 * submitting the list to the inner adapter. The adapter then draws a check mark only on flagged
 * items, and the stateLayout switches between loading, error and empty views.
 */
package com.evretra.bls.chat.personal.info.avatar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.chat.databinding.ChatDialogPersonalAvatarBinding
import com.evretra.bls.chat.databinding.ChatDialogPersonalAvatarItemBinding
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 头像选择 dialog
 */
class PersonalAvatarSelectDialog(
    context: Context,
    private val avatarUrl: String,
    private val onClick: (avatar: PersonalAvatarBean)->Unit
) : BottomSheetDialog(context, R.style.cornerBottomSheetDialog) {
    private val binding = ChatDialogPersonalAvatarBinding.inflate(LayoutInflater.from(context), null, false)
    private val adapter = PersonalAvatarAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root is given a fixed height of 90% of the screen before it is attached, so a 2000
        // px tall screen yields an 1800 px sheet.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ScreenUtil.getHeight() * 0.90f).toInt()
        )
        setContentView(binding.root)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // With hiding turned off the sheet cannot be dragged shut. The peek height matches the
        // content height, so the sheet opens at its full size rather than half-collapsed.
        behavior.isHideable = false
        behavior.peekHeight = (ScreenUtil.getHeight() * 0.9f).toInt()
        binding.ivClose.setOnClickListener { dismiss() }
        // Retry shows the loading state first, so the error view is replaced while the new request
        // runs.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            getAvatarData()
        }
        binding.recycler.layoutManager = GridLayoutManager(context, 4)
        binding.recycler.adapter = adapter
        // The sheet is dismissed on every tap, but the callback fires only for a non-null item.
        adapter.setOnItemClickListener { _, item ->
            dismiss()
            if (item != null) {
                onClick(item)
            }
        }
        getAvatarData()
    }

    private fun getAvatarData() {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getDefaultHead, 2)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // A reply that arrives but fails the sub-code check is shown as a server-side
                // network error, the same view as an onError with isServerError true.
                if (returnModel.isSubCodeSuccess()) {
                    val list = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage,
                        PersonalAvatarBean::class.java
                    )
                    setAvatarData(list)
                } else {
                    binding.stateLayout.showNetError(true)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                binding.stateLayout.showNetError(isServerError)
            }
        })
    }

    /**
     * Only items whose url exactly equals avatarUrl are marked; the rest keep their default false,
     * so none is marked when the current avatar is not in the list.
     */
    private fun setAvatarData(list: List<PersonalAvatarBean>) {
        if (list.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            list.forEach {
                if (it.url == avatarUrl) {
                    it.isSelect = true
                }
            }
            adapter.submitData(list)
        }
    }

    /**
     * Grid cell adapter: loads each avatar image and shows the select mark from isSelect alone.
     */
    class PersonalAvatarAdapter : BindingAdapter<PersonalAvatarBean, ChatDialogPersonalAvatarItemBinding>() {

        override fun binding(parent: ViewGroup): ChatDialogPersonalAvatarItemBinding {
            return ChatDialogPersonalAvatarItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }

        override fun onBind(
            holder: BindingViewHolder<ChatDialogPersonalAvatarItemBinding>,
            position: Int,
            item: PersonalAvatarBean,
            payloads: List<Any>
        ) {
            holder.binding.ivAvatar.loadImage(item.url)
            holder.binding.ivSelect.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        }

    }
}
