/*
 * Binds one question-and-answer row of a strategy list for a BaseItemBinder adapter.
 * onCreateViewHolder inflates the row layout. convert fills in the user name, question, reply and
 * time, adds translations when the item's flag is set, and resets the translate button. A tap on
 * that button greys it out, makes it unclickable and passes the bound item to the constructor
 * callback. The button stays in that state until convert runs for the row again.
 */
package com.evretra.bls.vip.vipmain_ploy_ask.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipFragmentPloyAnswerItemBinding
import com.evretra.bls.vip.vipmain_ploy_ask.entity.VipPloyDetailAskBean
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils

/**
 * onTranslationListener defaults to an empty lambda, so a binder built without one still greys out
 * the button on tap but does nothing else.
 */
class VipPloyDetailAskBinder(private val onTranslationListener: ((VipPloyDetailAskBean) -> Unit) = {}) : BaseItemBinder<VipPloyDetailAskBean, BaseViewHolder>() {

    init {
        // Registering this id makes the library route taps on tv_translate to onChildClick.
        addChildClickViewIds(R.id.tv_translate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            VipFragmentPloyAnswerItemBinding.inflate(LayoutInflater.from(context), parent, false).root
        )
    }

    override fun convert(holder: BaseViewHolder, data: VipPloyDetailAskBean) {
        VipFragmentPloyAnswerItemBinding.bind(holder.itemView).run {
            tvName.text = data.userName

            // Rows are recycled, so every bind resets the button: default label and colour,
            // clickable again, shown. This undoes the translating state set in onChildClick.
            tvTranslate.text = BLResUtils.getString(R.string.vip_strategy_translate)
            tvTranslate.visibility = View.VISIBLE
            tvTranslate.setTextColor(BLResUtils.getColor(R.color.font_9))
            tvTranslate.isClickable = true

            tvAskText.setText(data.askContent)
            tvAnswerText.setText(data.replyContent)
            // Index 0 of translateList is the question's translation and index 1 is the reply's. A
            // one-item list translates only the question, and an empty list leaves both texts
            // plain even when the flag is true.
            if (data.isShowTranslation) {
                //翻译
                if (data.translateList.isNotEmpty()) {
                    // The text_enter resource is filled with the original text first and the
                    // translation second.
                    tvAskText.setText(String.format(
                        BLResUtils.getString(R.string.text_enter),
                        data.askContent,
                        data.translateList[0]
                    ))
                    if (data.translateList.size > 1) {
                        tvAnswerText.setText(String.format(
                            BLResUtils.getString(R.string.text_enter),
                            data.replyContent,
                            data.translateList[1]
                        ))
                    }
                }
            } else {
                tvAskText.setText(data.askContent)
                tvAnswerText.setText(data.replyContent)
            }
            tvTime.text = DateUtils.date2Str(data.createTime, BlsDateFormat.FORMAT_MM_ddHHmm)
        }
    }

    override fun onChildClick(holder: BaseViewHolder, view: View, data: VipPloyDetailAskBean, position: Int) {
        when (view.id) {
            R.id.tv_translate -> {
                (view as TextView).apply {
                    // The grey colour and unclickable state stop further taps until convert resets
                    // them.
                    setTextColor(BLResUtils.getColor(R.color.color_c2c5cc))
                    text = BLResUtils.getString(R.string.vip_strategy_translating)
                    isClickable = false
                }
                // The callback gets the same bean that convert bound to this row.
                onTranslationListener.invoke(data)
            }
        }
    }
}
