/*
 * Supplies a one-row RecyclerView section whose only row is an auto-turning banner of guide cards.
 * The holder sets everything up once in its constructor, so binding does nothing. Card taps either
 * open the account-provider or login page, or go out through the two callbacks the host registers
 * with setCallback.
 */
package com.evretra.bls.vip.niu.signal.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.ktx.setViewHeight
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.vip.databinding.SignalViewNiuSignalListBannerBinding
import com.evretra.commonlib.utils.ScreenUtil
import com.to.aboomy.pager2banner.IndicatorView

class NiuSignalListBannerAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept here rather than handed straight to the holder. The holder gets wrappers that read
     * these fields at tap time, so setCallback works whether it is called before or after the
     * holder exists.
     */
    private var followCallback: (() -> Unit)? = null
    private var analysisCallback: (() -> Unit)? = null

    fun setCallback(followCallback: () -> Unit, analysisCallback: () -> Unit) {
        this.followCallback = followCallback
        this.analysisCallback = analysisCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(
            SignalViewNiuSignalListBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            context,
            followCallback = {
                followCallback?.invoke()
            },
            analysisCallback = {
                analysisCallback?.invoke()
            }
        )
    }

    /**
     * Left empty because the single banner row is fully configured in BannerViewHolder's init and
     * carries no per-position data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * Always one row: the whole banner is one list item.
     */
    override fun getItemCount(): Int {
        return  1
    }


    class BannerViewHolder(
        val binding: SignalViewNiuSignalListBannerBinding,
        context: Context,
        followCallback: () -> Unit,
        analysisCallback: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // banner高度
            if (LanguageUtil.isZh() || LanguageUtil.isAr()) {
                // Height scales with screen width against a 375-wide design. On a 1080 px screen
                // this branch gives 1080 * 80 / 375 = 230 px after integer division, and the other
                // branch gives 279 px.
                binding.root.setViewHeight(ScreenUtil.getWidth() * 80 / 375)
            } else {
                binding.root.setViewHeight(ScreenUtil.getWidth() * 97 / 375)
            }
            // banner 指示器
            val indicatorView =
                IndicatorView(context).setIndicatorColor(0xFFFFFFFF.toInt())
                    .setIndicatorSelectorColor(Color.WHITE)
                    .setIndicatorRadius(2.0F)
                    .setIndicatorSpacing(1.0F)
                    .setIndicatorSelectedRatio(2F)
                    .setIndicatorStyle(3)
            // binding.root is the banner view itself, and its cards advance every 3000 ms.
            binding.root.setAutoTurningTime(3000L)

            binding.root.setLayoutDirection(LinearLayout.HORIZONTAL)
            binding.root.setIndicator(indicatorView)

            val adapter = NiuSignalListGuideAdapter()
            binding.root.setAdapter(adapter)
            // Feeds two items, so the guide adapter renders its position 0 and 1 cards; the Int
            // values do not pick the content.
            adapter.submitData(listOf(0,1))
            adapter.setOnItemClickListener { position, item ->
                when (position) {
                    0 -> {
                        // The provider page opens only for a logged-in user; otherwise the login
                        // page is shown.
                        if (LoginUtil.isLogin()) {
                            PageJumpUtil.startTradeAccountProviderActivity()
                        } else {
                            PageJumpUtil.startLogin(0)
                        }
                    }
                    1 -> {
                        followCallback.invoke()
                    }
                    2 -> {
                        analysisCallback.invoke()
                    }
                }
            }

        }
    }


}
