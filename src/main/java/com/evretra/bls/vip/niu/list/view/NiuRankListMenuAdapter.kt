/*
 * Shows a one-row account-statistics card in a RecyclerView, with no row until setShow(true) is
 * called. The adapter keeps the visibility flag and the latest statistics bean, and each setter
 * forces a full rebind. onBindViewHolder passes the bean to the holder only when one has been set.
 * The holder attaches its navigation click listeners once, when it is created. Its setData writes
 * the account counts, the signed changes, the percentages and the choice of ratio layout,
 * colouring them with the market up and down colours.
 */
package com.evretra.bls.vip.niu.list.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.SignalViewNiuRankListMenuBinding
import com.evretra.bls.vip.niu.list.model.NiuRankAccountStatisticsBean
import java.io.Serializable
import kotlin.math.roundToInt

class NiuRankListMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts false, so the adapter has no row even if data has already been set.
     */
    private var isShow = false

    /**
     * Stays null until setData is called; binding while it is null leaves the views unchanged.
     */
    private var data: NiuRankAccountStatisticsBean? = null
    fun setShow(value: Boolean) {
        this.isShow = value
        // A full notify is needed here because the item count switches between 0 and 1.
        notifyDataSetChanged()
    }

    fun setData(bean: NiuRankAccountStatisticsBean) {
        this.data = bean
        // Rebinds the single row so it shows the new bean, but only while isShow is true.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (isShow) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SignalViewNiuRankListMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuViewHolder(binding)

    }

    /**
     * With no data yet, the holder keeps its inflated or previously bound values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuViewHolder) {
            data?.let { holder.setData(it) }
        }
    }


    class MenuViewHolder(val binding: SignalViewNiuRankListMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are attached once per holder rather than on each bind, because none of them
         * depends on the bound bean.
         */
        init {
            binding.weekBg.setOnClickListener {
                BlsFlutter.openFlutterActivity(
                    "/niu/ranking/MostOfNiuPage",
                )
            }
            binding.sentimentButton.setOnClickListener {
                PageJumpUtil.startSpeculative(emptyMap<String, Any>() as Serializable)
            }
            binding.recommendedButton.setOnClickListener {
                BlsFlutter.openFlutterActivity(
                    "/niu/find/TransactionVanePage",
                )
            }
            binding.preferenceButton.setOnClickListener {
                BlsFlutter.openFlutterActivity(
                    "/niu/find/TradingPreferencesPage",
                )
            }
            binding.reportButton.setOnClickListener {
                PageJumpUtil.startPendAndPosition(emptyMap<String, Any>() as Serializable)
            }
        }


        /**
         * Each field is written only when it is non-null, so a missing field keeps the text from
         * the layout or from an earlier bind.
         */
        fun setData(data: NiuRankAccountStatisticsBean) {
            //账户总数
            data.totalCnt?.let {
                binding.accountAllText.text = it.toInt().toString()
            }
            // A positive change gets upColor and a negative one gets downColor. Zero sets no
            // colour, so the text keeps its previous colour. The arrow comes from the bean's
            // getArrowIcon, using the same int.
            data.totalChangeVal?.let {
                val changeValue = it.toInt()
                binding.accountAllChangeText.text = changeValue.toString()
                if (changeValue > 0) {
                    binding.accountAllChangeText.setTextColor(MarketUiHelper.getInstance().upColor)
                } else if (changeValue < 0) {
                    binding.accountAllChangeText.setTextColor(MarketUiHelper.getInstance().downColor)
                }
                binding.accountAllChangeIcon.setImageResource(data.getArrowIcon(changeValue))

            }


            //盈利账户
            data.profitCnt?.let {
                binding.accountProfitText.text = it.toInt().toString()
            }
            // Follows the same sign-to-colour and arrow rule as the total change above.
            data.profitChangeVal?.let {
                val changeValue = it.toInt()
                binding.accountProfitChangeText.text = changeValue.toString()
                if (changeValue > 0) {
                    binding.accountProfitChangeText.setTextColor(MarketUiHelper.getInstance().upColor)
                } else if (changeValue < 0) {
                    binding.accountProfitChangeText.setTextColor(MarketUiHelper.getInstance().downColor)
                }
                binding.accountProfitChangeIcon.setImageResource(data.getArrowIcon(changeValue))
            }

            //亏损账户
            data.lossCnt?.let {
                binding.accountLossText.text = it.toInt().toString()
            }
            // Uses upColor for a rise in loss accounts as well, because the colour follows the
            // sign of the change and not whether the change is good.
            data.lossChangeVal?.let {
                val changeValue = it.toInt()
                binding.accountLossChangeText.text = changeValue.toString()
                if (changeValue > 0) {
                    binding.accountLossChangeText.setTextColor(MarketUiHelper.getInstance().upColor)
                } else if (changeValue < 0) {
                    binding.accountLossChangeText.setTextColor(MarketUiHelper.getInstance().downColor)
                }
                binding.accountLossChangeIcon.setImageResource(data.getArrowIcon(changeValue))
            }


            //盈利账户占比
            data.profitPercent?.let {
                // The value is treated as a fraction: 0.634 becomes 63.4, which rounds to 63 and
                // shows "63%".
                binding.tvRatioProfit.text = "${(it.toDouble() * 100).roundToInt()}%"

            }
            // The colours are applied even when profitPercent is null, so the label and tip always
            // use the up colour.
            binding.tvRatioProfit.setTextColor(MarketUiHelper.getInstance().upColor)
            binding.tvRatioProfitTip.setTextColor(MarketUiHelper.getInstance().upColor)
            //亏损账户占比

            data.lossPercent?.let {
                binding.tvRatioLoss.text = "${(it.toDouble() * 100).roundToInt()}%"

            }
            binding.tvRatioLoss.setTextColor(MarketUiHelper.getInstance().downColor)
            binding.tvRatioLossTip.setTextColor(MarketUiHelper.getInstance().downColor)
            //占比大小
            if (data.profitPercent != null && data.lossPercent != null) {
                // The raw values are compared, not the rounded text. For example, 0.501 against
                // 0.499 shows the "big" layout even though both labels read "50%".
                if (data.profitPercent!! > data.lossPercent!!) {
                    binding.clAccountRatioSame.isVisible = false
                    binding.clAccountRatioBig.isVisible = true
                    binding.clAccountRatioSmall.isVisible = false
                } else if (data.profitPercent!! < data.lossPercent!!) {
                    binding.clAccountRatioSame.isVisible = false
                    binding.clAccountRatioBig.isVisible = false
                    binding.clAccountRatioSmall.isVisible = true
                } else {
                    binding.clAccountRatioSame.isVisible = true
                    binding.clAccountRatioBig.isVisible = false
                    binding.clAccountRatioSmall.isVisible = false
                }
            }

            // Under the red-up/green-down scheme, the left and right tints and the red vs image
            // are used. The else branch swaps the same two colours between left and right and uses
            // the green vs image, for all three layouts alike.
            if (MarketUiHelper.getInstance().isRedUpGreenDown()) {
                binding.vSameLeft.helper.setBackgroundColorNormal(Color.parseColor("#14ef5350"))
                binding.vSameRight.helper.setBackgroundColorNormal(Color.parseColor("#1426A69A"))
                binding.ivSameVs.setImageResource(R.drawable.vip_niu_list_ratio_vs_red)

                binding.vBigLeft.helper.setBackgroundColorNormal(Color.parseColor("#14ef5350"))
                binding.vBigRight.helper.setBackgroundColorNormal(Color.parseColor("#1426A69A"))
                binding.ivBigVs.setImageResource(R.drawable.vip_niu_list_ratio_vs_red)

                binding.vSmallLeft.helper.setBackgroundColorNormal(Color.parseColor("#14ef5350"))
                binding.vSmallRight.helper.setBackgroundColorNormal(Color.parseColor("#1426A69A"))
                binding.ivSmallVs.setImageResource(R.drawable.vip_niu_list_ratio_vs_red)
            } else {
                binding.vSameLeft.helper.setBackgroundColorNormal(Color.parseColor("#1426A69A"))
                binding.vSameRight.helper.setBackgroundColorNormal(Color.parseColor("#14ef5350"))
                binding.ivSameVs.setImageResource(R.drawable.vip_niu_list_ratio_vs_green)

                binding.vBigLeft.helper.setBackgroundColorNormal(Color.parseColor("#1426A69A"))
                binding.vBigRight.helper.setBackgroundColorNormal(Color.parseColor("#14ef5350"))
                binding.ivBigVs.setImageResource(R.drawable.vip_niu_list_ratio_vs_green)

                binding.vSmallLeft.helper.setBackgroundColorNormal(Color.parseColor("#1426A69A"))
                binding.vSmallRight.helper.setBackgroundColorNormal(Color.parseColor("#14ef5350"))
                binding.ivSmallVs.setImageResource(R.drawable.vip_niu_list_ratio_vs_green)
            }
        }

    }
}
