/*
 * Binds the analyst header of the strategy detail list from an AnalystInfo: the name, a round
 * avatar, the signature and an ask button whose visibility comes from tvToAskVisible. The arrow
 * icon on that button is mirrored and placed on the left for Arabic, and placed on the right
 * otherwise. Online hours are shown as HH:mm start and end times, or left blank when both are 0.
 * Taps on the ask button call onShowAskListListener.
 */
package com.evretra.bls.vip.vipmain_ploy_detail.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.entity.vip.AnalystInfo
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.image.AyDrawableUtils
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityPloyDetailHeaderBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLResUtils

class VipPloyHeaderBinder : VipBaseItemBinder<AnalystInfo, BaseViewHolder>() {

    var onShowAskListListener: () -> Unit = {}

    var tvToAskVisible: Boolean = true;

    init {
        // Registering the id makes the base adapter route taps on tv_to_ask to onChildClick.
        addChildClickViewIds(R.id.tv_to_ask)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = VipActivityPloyDetailHeaderBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return BaseViewHolder(baseViewHolder.root)
    }

    override fun onConvertView(holder: BaseViewHolder, data: AnalystInfo) {
        val bind = VipActivityPloyDetailHeaderBinding.bind(holder.itemView)
        bind.tvUserName.text = data.name
        ImageLoadUtils.showNetRoundImage(
            context,
            data.headImage,
            bind.ivHeader,
            100f,
            ImageLoadUtils.DEFAULT_HEAD_ID
        )
        bind.tvDescription.text = data.signature
        // The flag is read only at bind time, so a change shows on items bound after it.
        bind.clOfficial.tvToAsk.visibility = if (tvToAskVisible) View.VISIBLE else View.GONE
        val drawableRight = BLResUtils.getDrawable(R.drawable.vip_icon_right_yellow)
        // The parameters are left, top, right, bottom, so for Arabic the mirrored arrow goes on
        // the left and points along right-to-left text.
        if (LanguageUtil.isAr()){
            bind.clOfficial.tvToAsk.setCompoundDrawablesWithIntrinsicBounds(AyDrawableUtils.drawableMirror(drawableRight,bind.clOfficial.tvToAsk.resources),null,null,null)
        }else{
            bind.clOfficial.tvToAsk.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null)
        }
        // Only the pair 0 and 0 clears the text. If just one time is 0, both times are still
        // formatted.
        if (data.startTime==0L && data.endTime==0L){
            bind.clOfficial.tvOnlineTime.setText("")
        }else{
            val startTime = DateUtils.date2Str(data.startTime, "HH:mm")
            val endTime = DateUtils.date2Str(data.endTime, "HH:mm")
            bind.clOfficial.tvOnlineTime.setText(String.format(BLResUtils.getString(R.string.vip_strategy_online_time), startTime, endTime))
        }
    }

    override fun onChildClick(holder: BaseViewHolder, view: View, data: AnalystInfo, position: Int) {
        if (view.id == R.id.tv_to_ask) {
            onShowAskListListener()
        }
    }
}
