/*
 * Balance screen with a collapsible app bar over a ViewPager2 of coin-list fragments, one per tab
 * from BullCoinDetailTabHelp. bindView wires the tab strip and the pager both ways: tab clicks set
 * the pager item, and pager callbacks drive the indicator. The app bar offset is turned into a
 * 0..1 fraction that blends the status bar and root colour from the balance background to white.
 * Near full collapse that fraction also shows the title and the back-to-top button. The balance
 * text comes from BalanceEvent messages delivered on the main thread. Every callback uses binding,
 * which exists only after bindView.
 */
package com.evretra.bls.wallet.balance

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.ktx.initStatusNavigationBar
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.ext.toThousandth
import com.evretra.bls.uilib.widget.viewpager2.ViewPagerStateAdapter
import com.evretra.bls.wallet.R
import com.evretra.bls.wallet.adapter.WalletNavigatorAdapter
import com.evretra.bls.wallet.bull.model.BalanceEvent
import com.evretra.bls.wallet.bull.model.BullCoinDetailTabHelp
import com.evretra.bls.wallet.bull.view.BullCoinListFragment
import com.evretra.bls.wallet.databinding.WalletActivityBalanceBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "WALLET_BALANCE_ACTIVITY", type = 0)
class BalanceActivity : BaseSwipeBackActivity() {

    companion object {
        @JvmStatic
        fun openSelf(ctx: Context) {
            ctx.startActivity(Intent(ctx, BalanceActivity::class.java))
        }
    }

    /**
     * Assigned in bindView; any offset or event callback that runs earlier would throw because the
     * property is not yet initialised.
     */
    private lateinit var binding: WalletActivityBalanceBinding

    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_balance
    }

    override fun initStatusBar() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.wallet_balance_bg))
    }

    /**
     * Runs on every app bar offset change as well as at start-up, so the bars are reapplied with
     * each newly blended colour.
     */
    private fun setStatusBarColor(statusBarColor: Int) {
        // In free-form state an empty list is passed as mostScreenModel, otherwise null;
        // initStatusNavigationBar decides what each means.
        val screenFlags = if (isShowFreeFormState()) {
            emptyList<Any>()
        } else {
            null
        }
        initStatusNavigationBar(
            activity = this,
            statusBarColor = statusBarColor,
            navigationBarColor = ContextCompat.getColor(this, R.color.main_c5),
            mostScreenModel = screenFlags,
            noLightStatus = emptyList<Any>()
        )
    }

    override fun bindView(savedInstanceState: Any?, viewContentView: View) {
        super.bindView(savedInstanceState, viewContentView)
        binding = WalletActivityBalanceBinding.bind(viewContentView)
        binding.ivBack.setOnClickListener { finish() }

        // Reserve space for the navigation bar on API 35+
        if (Build.VERSION.SDK_INT >= 35) {
            binding.vBottom.visibility = View.VISIBLE
            binding.vBottom.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The spacer's height is set to the navigation bar height so the list's bottom is
                // not drawn under the bar.
                height = ScreenUtil.getNavigationBarHeight()
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            updateAppBarView(verticalOffset)
        })

        binding.ivTop.setOnClickListener {
            jumpToTop()
        }

        val tabList = BullCoinDetailTabHelp.initBalanceTabs(this)
        val navigator = WalletNavigatorAdapter(this, tabList.map { it.tabName }) {
            // The guard skips setCurrentItem when the tapped tab is already showing.
            if (binding.vpList.currentItem != it) {
                binding.vpList.setCurrentItem(it)
            }
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = navigator
        binding.indicator.navigator = commonNavigator

        // Each page's fragment is created on demand with the tabId at that position.
        val viewPagerAdapter = ViewPagerStateAdapter(this, tabList.size) {
            BullCoinListFragment.newInstance(tabList[it].tabId)
        }
        binding.vpList.adapter = viewPagerAdapter
        // Keeping every page alive lets jumpToTop find each list fragment through findFragment.
        binding.vpList.offscreenPageLimit = tabList.size
        binding.vpList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swipe-back is enabled only on the first page, so horizontal swipes on later
                // pages move the pager instead of closing the screen.
                setSwipeBackEnable(position == 0)
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and negative as it collapses, so the
     * numerator is -verticalOffset. For example, with appBarHeight 600, topHeight 200 and offset
     * -380, the fraction is 380/399 ≈ 0.952. That is at least 0.95, so the title and the top
     * button appear.
     */
    private fun updateAppBarView(verticalOffset: Int) {
        val appBarHeight = binding.appBarLayout.height
        val topHeight = binding.clHeadTop.height + binding.indicator.height
        var offsetP = (appBarHeight - (appBarHeight + verticalOffset)) * 1F /
                (appBarHeight - (topHeight + 1))
        // Caps the fraction at 1, because the collapsible range used as the divisor can be smaller
        // than the actual offset.
        offsetP = if (offsetP > 1F) 1F else offsetP
        binding.tvTitle.visibility = if (offsetP >= 0.95f) View.VISIBLE else View.GONE
        binding.ivTop.visibility = if (offsetP >= 0.95f) View.VISIBLE else View.GONE

        // The status bar and the root background share the same blended colour, so they stay
        // visually joined while scrolling.
        val statusBarColor = FBColorUtils.calculateColorGradient(
            offsetP,
            ContextCompat.getColor(this, R.color.wallet_balance_bg),
            ContextCompat.getColor(this, R.color.white)
        )
        setStatusBarColor(statusBarColor)
        binding.clRoot.setBackgroundColor(statusBarColor)

        // White with alpha scaled by the fraction: the header is transparent when expanded and
        // opaque white when collapsed.
        val headBgColor = FBColorUtils.getColorWithAlpha(
            offsetP,
            ContextCompat.getColor(this, R.color.white)
        )
        binding.clHeadTop.setBackgroundColor(headBgColor)
    }

    private fun jumpToTop() {
        // Scrolls the lists at pager positions 0 to 2 back to the top, skipping any position whose
        // fragment is not a BullCoinListFragment.
        for (i in 0 until 3) {
            val pagerAdapter = binding.vpList.adapter as ViewPagerStateAdapter
            val fragment = pagerAdapter.findFragment(supportFragmentManager, i)
            if (fragment is BullCoinListFragment) {
                fragment.scrollListToTop()
            }
        }
        val layoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is AppBarLayout.Behavior) {
            // A non-zero offset means the app bar is partly or fully collapsed, so it is animated
            // back to 0.
            val top = behavior.topAndBottomOffset
            if (top != 0) {
                smoothScrollToTop(top)
            }
        }
    }

    private fun smoothScrollToTop(targetDis: Int) {
        val abs = abs(targetDis)
        ValueAnimator.ofInt(targetDis, 0).apply {
            // The duration in milliseconds equals the pixel distance, a constant 1 px per ms. An
            // offset of -400 therefore takes 400 ms with the linear interpolator.
            duration = abs.toLong()
            interpolator = LinearInterpolator()

            addUpdateListener {
                // The boxed animated value is converted to Int through its string form.
                val h = it.animatedValue.toString().toInt()
                val lp = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                val set = lp.behavior
                if (set is AppBarLayout.Behavior) {
                    set.topAndBottomOffset = h
                    // On the last frame the header is recomputed for the fully expanded position,
                    // restoring the balance background colour and hiding the title.
                    if (h == 0) {
                        updateAppBarView(0)
                    }
                }
            }
            start()
        }
    }

    /**
     * The screen uses no presenter.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    /**
     * Delivered on the main thread, so the view can be updated directly. userAmount is formatted
     * with thousand separators by toThousandth.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun acceptBalanceEvent(balanceEvent: BalanceEvent) {
        binding.tvBalanceValue.text = balanceEvent.userAmount.toThousandth()
    }
}
