/*
 * Shows a row of category tabs above a ViewPager2 that holds one child page per category, with an
 * ad slot beneath. The presenter loads the category list and calls back into showNavList or
 * showError. The state layout starts in loading, and its retry hook requests the list again. A
 * non-empty list builds the tab strip from category names (initView) and the pages from the same
 * list in the same order (initFragment), so tab index and page index always match.
 */
package com.evretra.bls.news.flashlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.NewsActivityFlashListBinding
import com.evretra.bls.news.entity.AINewsNavListBean
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SimpleRouterClassRegister(key = "MAIN_FLASH_LIST_FRAGMENT", type = 1)
class MainFlashListFragment : BaseFragment(), FlashListMVPContract.IView {
    private lateinit var binding: NewsActivityFlashListBinding
    /**
     * Built with this fragment as its view during field initialisation and handed to the base
     * class through attachPresenter.
     */
    private val mPresenter = FlashListMainPresenter(this)

    override fun attachPresenter(): IBasePresenter {
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_flash_list
    }

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        // binding must be assigned before the first fetch below, because the presenter's callbacks
        // read it.
        binding = NewsActivityFlashListBinding.bind(rootView)
        binding.flActionbar.visibility = View.GONE
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.initAndAdapter(viewLifecycleOwner)
        binding.stateLayout.showLoading()
        // Retry shows loading again and repeats the same request, so a later showNavList or
        // showError replaces the error state.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            mPresenter.getAINewsNavList()
        }
        mPresenter.getAINewsNavList()
        // The ad load is tied to lifecycleScope, so it goes with the fragment's lifecycle.
        AdManager.setAdById("320101", binding.viewAd, lifecycleScope)
    }

    private fun initView(dataList: List<AINewsNavListBean>) {
        val navList = dataList.map {
            IndicatorTypeBean(it.parentName)
        }

        val commonNavigator = CommonNavigator(mActivity)
        commonNavigator.isSkimOver = true
        // A tab tap jumps straight to the page without animation, and the indicator is told it
        // sits at that position with zero offset, so its line moves at once.
        val select = CommonNavigationAdapter.ISelect {
            binding.viewpager2.setCurrentItem(it, false)
            binding.indicator.onPageScrolled(it, 0f, 0)
        }
        commonNavigator.adapter = object : LineNavigationAdapter(navList, select) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = super.getTitleView(context, index)
                // Widens only title views that are real Views to 12dp on each side, keeping their
                // vertical padding.
                if (view is View) {
                    val padding = UIUtil.dip2px(context, 12.0)
                    view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
                }
                // Throws if the base adapter returns no title view.
                return view!!
            }
        }
        binding.indicator.navigator = commonNavigator
        // Forwards every pager event to the indicator, so swiping moves the tab line in step.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    private fun initFragment(dataList: List<AINewsNavListBean>) {
        val fs = dataList.map {
            // Each page gets a flag set to true and its own category bean under fixed keys, from
            // which the page reads its data.
            val bundle = Bundle().also { bundle ->
                bundle.putBoolean("action_tag", true)
                bundle.putParcelable("nav_data", it)
            }
            PageJumpUtil.getFragment("FLASH_FRAGMENT_KEY", bundle)
        }
        // Keeps every page alive. The list is never empty here because showNavList handles the
        // empty case first, so the limit is at least 1.
        binding.viewpager2.offscreenPageLimit = fs.size
        binding.viewpager2.adapter = Viewpager2Adapter(this, fs)

        //设置默认选中
        val currentIndex = dataList.indexOfFirst {
            it.defaultSelect == 1
        }
        // indexOfFirst returns -1 when no bean has defaultSelect 1, and page 0 is already current.
        // So only an index of 1 or more moves the pager: defaultSelect on index 2 opens page 2,
        // and none at all stays on page 0.
        if (currentIndex > 0) {
            binding.viewpager2.setCurrentItem(currentIndex, false)
        }
    }

    override fun showNavList(dataList: List<AINewsNavListBean>) {
        if (dataList.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            initView(dataList)
            initFragment(dataList)
        }
    }

    override fun showError(isServerError: Boolean) {
        // isServerError decides which kind of network error the state layout shows.
        binding.stateLayout.showNetError(isServerError)
    }
}
