/*
 * Builds a swipe-back screen with a tab indicator over a ViewPager2 that holds one
 * BullCoinListFragment per tab from BullCoinDetailTabHelp. A tab tap moves the pager, and the
 * pager callbacks pass selection and scroll progress back to the indicator to keep the two in
 * step. Swipe-back works only on the first page. A top button, shown or hidden through
 * showTopView, scrolls the page lists back to the top.
 */
package com.evretra.bls.wallet.bull.view

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.viewpager2.ViewPagerStateAdapter
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.adapter.WalletNavigatorAdapter
import com.evretra.bls.wallet.bull.model.BullCoinDetailTabHelp
import com.evretra.bls.wallet.databinding.WalletActivityBullCoinDetailBinding

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class BullCoinListActivity : BaseSwipeBackActivity() {
    private lateinit var binding: WalletActivityBullCoinDetailBinding

    override fun getLayoutId() = R.layout.wallet_activity_bull_coin_detail

    override fun attachPresenter(): IBasePresenter? = null

    override fun bindView(saveInstance: Any?, rootView: View) {
        binding = WalletActivityBullCoinDetailBinding.bind(rootView)

        binding.ivBack.setOnClickListener { finish() }

        val tabs = BullCoinDetailTabHelp.initBullCoinTabs(this)
        val tabNames =
            tabs.map { it.tabName }
        // Moves the pager only when the tapped tab differs from the current page, so tapping the
        // selected tab does nothing.
        val listener: (Int) -> Unit = {
            if (binding.vpList.currentItem != it) {
                binding.vpList.currentItem = it
            }
        }
        val adapter = WalletNavigatorAdapter(this, tabNames, listener)
        val navigator = CommonNavigator(this).apply {
            isSkimOver = true
            this.adapter = adapter
        }
        binding.indicator.navigator = navigator

        binding.vpList.apply {
            this.adapter = ViewPagerStateAdapter(this@BullCoinListActivity, tabs.size){
                BullCoinListFragment.newInstance(tabs[it].tabId)
            }
            // Keeps every tab's fragment alive, so each list keeps its scroll position.
            offscreenPageLimit = tabs.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Swipe-back is enabled only at position 0, so horizontal swipes on later
                    // pages go to paging instead of closing the screen.
                    setSwipeBackEnable(position == 0)
                    binding.indicator.onPageSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    binding.indicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            })
        }

        binding.ivTop.setOnClickListener {
            jumpToTop()
        }
    }

    // Scrolls the list of each of the first four pages back to the top
    private fun jumpToTop() {
        // Covers positions 0 to 3 whatever tabs.size is. A position with no created
        // BullCoinListFragment fails the check below and is skipped.
        for (i in 0 until 4) {
            val fragment =
                (binding.vpList.adapter as ViewPagerStateAdapter).findFragment(supportFragmentManager, i)
            if(fragment != null && fragment is BullCoinListFragment) {
                fragment.scrollListToTop()
            }
        }
    }

    fun showTopView(isShow: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden button takes no layout space.
        binding.ivTop.visibility = if(isShow) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun openSelf(ctx: Context) {
            // The intent carries no extras, because bindView builds the tabs itself.
            ctx.startActivity(Intent(ctx, BullCoinListActivity::class.java))
        }
    }

}
