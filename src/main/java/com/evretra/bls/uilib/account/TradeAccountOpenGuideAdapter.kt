/*
 * Binds broker detail beans into open-account guide cards, filling the logo, title, tip and
 * action-button styling for each row. Broker ids 1 and 2 take fixed colours, logos and strings
 * from resources, and every other id takes colours, text and logo from the bean's own fields.
 * After layout, a tip that wraps past one line triggers lineCallback. The close icon calls
 * closeCallback, and tapping the card reaches the item click only for a logged-in user.
 */
package com.evretra.bls.uilib.account

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.databinding.UilibItemAccountOpenGuideBinding
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.galvenia.common.utils.BLResUtils

/**
 * The owner supplies both callbacks. lineCallback can fire again on every bind whose tip wraps, so
 * it may be called repeatedly for the same row.
 */
class TradeAccountOpenGuideAdapter(
    private val lineCallback: () -> Unit,
    private val closeCallback: () -> Unit
) : BindingAdapter<SdkBrokerDetailInfoBean, UilibItemAccountOpenGuideBinding>() {

    override fun binding(parent: ViewGroup): UilibItemAccountOpenGuideBinding {
        return UilibItemAccountOpenGuideBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun onBind(
        holder: BindingViewHolder<UilibItemAccountOpenGuideBinding>,
        position: Int,
        item: SdkBrokerDetailInfoBean,
        payloads: List<Any>
    ) {
        holder.binding.apply {
            // This is set on every bind, in both directions, so a row with isProp false hides the
            // tag rather than keeping an earlier state.
            tvProp.isVisible = item.isProp
            // Only ids 1L and 2L get the built-in look. Any other id, including an unknown one,
            // falls to the else branch and relies on the bean's colour, logo and text fields.
            when (item.brokerId) {
                //demo
                1L -> {
                    root.helper.setBackgroundColorNormal(Color.parseColor("#1A01E0AF"))
                    rtvAction.helper.setBackgroundColorNormal(Color.parseColor("#01E0AF"))
                    rtvAction.helper.setTextColorNormal(BLResUtils.getColor(R.color.main_c1_1))
                    rtvAction.text = BLResUtils.getString(R.string.mine_open_account)
                    // Which logo appears depends only on the product flavor, not on anything in
                    // the bean.
                    ivLogo.setImageResource(
                        if (ProductFlavorsManager.isFBCJ()) R.drawable.uilib_logo_fbcj
                        else R.drawable.uilib_logo_fastbull
                    )
                    tvTitle.text = R.string.app_name.getString()
                    tvTip.text = BLResUtils.getString(R.string.market_open_account_experience_demo)
                }
                //bm
                2L -> {
                    root.helper.setBackgroundColorNormal(Color.parseColor("#1AFBDC1B"))
                    rtvAction.helper.setBackgroundColorNormal(Color.parseColor("#FBDC1B"))
                    rtvAction.helper.setTextColorNormal(BLResUtils.getColor(R.color.main_c1_1))
                    rtvAction.text = BLResUtils.getString(R.string.mine_open_account)
                    ivLogo.setImageResource(R.drawable.ic_account_bm_logo)
                    tvTitle.text = "BeeMarkets"
                    tvTip.text = BLResUtils.getString(R.string.market_open_account_bm_tip)
                }

                else -> {
                    // Colours in this branch come from bean strings passed through
                    // FBColorUtils.safeGetColor. The fixed branches use Color.parseColor on
                    // literals instead.
                    root.helper.setBackgroundColorNormal(
                        FBColorUtils.safeGetColor(
                            item.backgroundColor
                        )
                    )
                    rtvAction.helper.setBackgroundColorNormal(
                        FBColorUtils.safeGetColor(item.buttonColor)
                    )
                    rtvAction.helper.setTextColorNormal(
                        FBColorUtils.safeGetColor(item.buttonMsgColor)
                    )
                    rtvAction.text = item.buttonDescription
                    ivLogo.loadImage(item.logo, 8.dp)
                    tvTitle.text = item.name
                    tvTip.text = item.shortDescription
                }
            }

            //处理换行
            tvTip.post {
                // TextView.getLineCount returns 0 until a layout exists. Posting the check to the
                // view's queue lets it run after the new text is laid out.
                if (tvTip.lineCount > 1) {
                    lineCallback.invoke()
                }
            }

            ivClose.setOnClickListener { closeCallback.invoke() }

            // The listener is replaced on each bind and captures this bind's position, which it
            // uses to read items at click time.
            root.setOnClickListener {
                if (LoginUtil.isLogin()) {
                    onItemClick(position, items[position])
                } else {
                    // A logged-out tap only opens the login screen with argument 0. The item click
                    // is not delivered, so the user must tap again after logging in.
                    PageJumpUtil.startLogin(0)
                }
            }
        }
    }
}
