/*
 * Shows a video page of category tabs, each tab backed by a VideoSecondClassifyFragment page, with
 * an ad banner above them. bindView looks up the views first; on lazy load the fragment sets up
 * the ad and asks the presenter for data. The presenter answers through the p2v callbacks:
 * p2vShowVideoData builds the tabs, and the failure callbacks switch the state layout or show a
 * message. The lateinit views are read in initView and initData, so bindView must run before
 * onLazyLoad.
 */
package com.evretra.bls.video.videomain.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.widget.AdView
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.indicatoradapter.TextTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.TextTabTitleView
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.ViewPagerHelper2
import com.evretra.bls.uilib.utils.banner.BannerBean
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.bls.video.R
import com.evretra.bls.video.videolist.second_classify.VideoSecondClassifyFragment
import com.evretra.bls.video.videomain.entity.VideoMainBean
import com.evretra.bls.video.videomain.interfaces.VideoMainMVP
import com.evretra.bls.video.videomain.presenter.ImpVideoMainPresenter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SimpleRouterClassRegister(key = "VIDEO_SUB_FRAGMENT_KEY", type = 1)
open class VideoSubFragment : StatisticsBaseLazyFragment(), VideoMainMVP.IView {
    /**
     * Built at construction with this view. The same instance goes to the base class through
     * attachPresenter and is used for both the first load and retries.
     */
    private val iPresenter: VideoMainMVP.IPresenter = ImpVideoMainPresenter(this)
    lateinit var viewPager: ViewPager2
    private var stateLayout: StateLayout? = null
    lateinit var magicIndicator: MagicIndicator
    private lateinit var adView: AdView

    override fun bindView(data: Any, rootView: View) {
        adView = rootView.findViewById(R.id.view_ad)
        viewPager = rootView.findViewById(R.id.vp)
        magicIndicator = rootView.findViewById(R.id.magic_indicator)

        // The state layout wraps the content area, and its retry button asks the presenter for the
        // data again.
        stateLayout = StateLayout.Builder(rootView.findViewById(R.id.ll_content))
            .setOnRetryClick {
                iPresenter.v2pGetData()
            }
            .create()
    }

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.video_fragment_sub
    }

    private fun initView() {
        CommentSwitchManager.syncSwitch()
        // Sets the ad height from a 335:188 width-to-height ratio.
        adView.setHeightRate(335, 188)
        // The ad loads using this fragment's lifecycleScope.
        AdManager.setAdById("311305", adView, lifecycleScope)
    }

    override fun onLazyLoad() {
        initView()
        iPresenter.v2pGetData()
    }

    override fun p2vShowBanner(list: List<BannerBean>) {
    }

    override fun p2vShowVideoData(beans: List<VideoMainBean>) {
        if (beans.isEmpty()) {
            stateLayout?.showEmptyData()
            return
        }
        stateLayout?.showContent()
        // Wraps every bean returned into a root bean with id -1 and an empty name, so each
        // returned bean becomes one tab. For example, three beans give three tabs, and each tab
        // keeps that bean's own categoryList.
        initData(VideoMainBean(-1,"").apply {
            categoryList = beans.map {
                VideoMainBean.CategoryListBean(it.id, it.name, it.categoryList)
            }
        })
    }

    private fun initData(data: VideoMainBean) {
        // Falls back to a single page for the bean itself when it has no categories. This also
        // means pageList below is never empty.
        if (data.categoryList.isEmpty()) {
            data.categoryList = mutableListOf(VideoMainBean.CategoryListBean(data.id, data.name))
        }
        val types = data.categoryList.map { IndicatorTypeBean(it.name) }
        val pageList: List<Fragment> = data.categoryList.map { createFragment(it) }

        val commonNavigator = CommonNavigator(p2vGetContext())
        commonNavigator.isSkimOver = true
        // Clicking a tab jumps to its page without animation and moves the indicator at once.
        commonNavigator.adapter = object : TextTabNavigationAdapter(types, { i ->
            viewPager.setCurrentItem(i, false)
            magicIndicator.onPageScrolled(i, 0f, 0)
        }) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Only the first tab gets a 20dp start padding and keeps its own end padding. The
                // cast relies on the base adapter returning a TextTabTitleView.
                if (index == 0) {
                    return (super.getTitleView(context, index) as TextTabTitleView).apply {
                        setPaddingRelative(dp(20), 0, paddingEnd, 0)
                    }
                } else {
                    return super.getTitleView(context, index)
                }
            }
        }
        magicIndicator.navigator = commonNavigator
        // Keeps every page alive offscreen. The value is always at least 1 because of the fallback
        // above.
        viewPager.offscreenPageLimit = pageList.size
        val adapter = Viewpager2Adapter(this, pageList)
        viewPager.adapter = adapter
        ViewPagerHelper2.bind(magicIndicator, viewPager)

        // Passes the pager's scroll, selection and state events on to the indicator.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
        // With a single category the tab bar is hidden, so a list of one gives GONE.
        magicIndicator.visibility = if (types.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * Each page receives its category as a Serializable under "action_data".
     */
    private fun createFragment(category: VideoMainBean.CategoryListBean): Fragment {
        return VideoSecondClassifyFragment().apply {
            arguments = Bundle().apply {
                putSerializable("action_data", category)
            }
        }
    }

    override fun p2vInitDataFail(isServerError: Boolean) {
        // The flag tells the state layout whether the failure came from the server or from the
        // network.
        stateLayout?.showNoNetwork(isServerError)
    }

    override fun p2vLoadingFail(error: String) {
        // Only shows the error text and leaves the state layout as it is.
        p2vShowMessage(error)
    }
}
