/*
 * Shows the flash news screen as an indicator tab row above a ViewPager2 that holds one fragment
 * per navigation item. bindView shows the loading state and asks the presenter for the navigation
 * list. The presenter answers through showNavList or showError. showNavList builds the tabs and
 * the pages from the same list, so a tab index and a page index always refer to the same item. The
 * indicator and the pager are kept in step both ways: tab clicks move the pager, and pager
 * callbacks are forwarded to the indicator.
 */
package com.evretra.bls.news.flashlist

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsActivityFlashListBinding
import com.evretra.bls.news.entity.AINewsNavListBean
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 快讯列表
 */
@SimpleRouterClassRegister(key = "FLASH_LIST_ACTIVITY_KEY", type = 0)
class FlashListActivity : BaseSwipeBackActivity(), FlashListMVPContract.IView {
    private lateinit var binding: NewsActivityFlashListBinding
    /**
     * The request is only started in bindView after binding is assigned, so the view callbacks
     * that touch binding run once it exists.
     */
    private val presenter = FlashListMainPresenter(this)

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_flash_list
    }

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        setSwipeBackEnable(false)
        binding = NewsActivityFlashListBinding.bind(rootView)
        val flActionBar = findViewById<FrameLayout>(R.id.fl_actionbar)
        ActionBar.Builder(this, flActionBar).setTitle(R.string.news_flash).create()
        // The action bar is hidden while isShowFreeFormState is true, and the same flag also turns
        // off swipe-back in isInitSwipeBack.
        flActionBar.visibility = if (isShowFreeFormState) View.GONE else View.VISIBLE
        binding.stateLayout.showLoading()
        presenter.getAINewsNavList()
        // Retry repeats the first load: the loading state first, then a new request whose answer
        // again goes to showNavList or showError.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            presenter.getAINewsNavList()
        }
        AdManager.setAdById("320101", binding.viewAd, lifecycleScope)
    }

    private fun initView(dataList: List<AINewsNavListBean>) {
        val indicatorList = dataList.map {
            IndicatorTypeBean(it.parentName)
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        // A tab click jumps the pager without animation and also pushes a zero-offset scroll to
        // the indicator, so the indicator lands on the tapped position.
        commonNavigator.adapter = object : LineNavigationAdapter(indicatorList,
            CommonNavigationAdapter.ISelect { position ->
                binding.viewpager2.setCurrentItem(position, false)
                binding.indicator.onPageScrolled(position, 0f, 0)
            }
        ) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = super.getTitleView(context, index)
                if (titleView is View) {
                    // Only the horizontal padding changes, to 12dp on each side, and the base
                    // adapter's vertical padding is kept. A title view that is not a View is
                    // returned untouched.
                    val padding = UIUtil.dip2px(context, 12.0)
                    titleView.setPadding(padding, titleView.paddingTop, padding, titleView.paddingBottom)
                }
                return titleView
            }
        }
        binding.indicator.navigator = commonNavigator
        // All three pager callbacks are relayed unchanged to the indicator, so swiping between
        // pages updates the tabs too.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    private fun initFragment(dataList: List<AINewsNavListBean>) {
        val fragments = dataList.map { data ->
            val bundle = Bundle().apply {
                // Each page fragment gets the action_tag flag and its own navigation item.
                putBoolean("action_tag", true)
                putParcelable("nav_data", data)
            }
            PageJumpUtil.getFragment("FLASH_FRAGMENT_KEY", bundle)
        }
        // The limit equals the page count, so all pages stay alive. showNavList never calls this
        // with an empty list, which matters because ViewPager2 rejects a limit of 0.
        binding.viewpager2.offscreenPageLimit = fragments.size
        binding.viewpager2.adapter = Viewpager2Adapter(this, fragments)
        // The first item with defaultSelect 1 is opened. A result of -1 (none found) or 0 (already
        // the first page) needs no jump. For example, flags [0,0,1] open page 2.
        val defaultIndex = dataList.indexOfFirst { it.defaultSelect == 1 }
        if (defaultIndex > 0) {
            binding.viewpager2.setCurrentItem(defaultIndex, false)
        }
    }

    override fun isInitSwipeBack(): Boolean {
        // In free-form state swipe-back is not set up at all, whatever the base class would
        // decide.
        if (isShowFreeFormState) return false
        return super.isInitSwipeBack()
    }

    /**
     * An empty list shows the empty state and builds nothing. Otherwise initView runs first, so
     * its page callback is already registered when initFragment selects the default page, and that
     * selection reaches the indicator.
     */
    override fun showNavList(dataList: List<AINewsNavListBean>) {
        if (dataList.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            initView(dataList)
            initFragment(dataList)
        }
    }

    /**
     * Only the server-versus-network flag reaches the screen, because the presenter drops the
     * model's message.
     */
    override fun showError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }
}
