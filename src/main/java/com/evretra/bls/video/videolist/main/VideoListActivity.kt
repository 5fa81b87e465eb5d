/*
 * Shows one video category as swipeable tab pages. The VideoMainBean passed in the intent supplies
 * the action bar title and one VideoSecondClassifyFragment per sub-category. The ViewPager2 and
 * MagicIndicator are kept in step both ways: tapping a tab moves the pager, and pager callbacks
 * are forwarded to the indicator. initData needs both lateinit views to be assigned in bindView
 * before it runs. Other screens open this one through openSelf.
 */
package com.evretra.bls.video.videolist.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.uilib.adapter.CommonNavigationAdapter
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ViewPagerHelper2
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.bls.video.R
import com.evretra.bls.video.videolist.second_classify.VideoSecondClassifyFragment
import com.evretra.bls.video.videomain.entity.VideoMainBean
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.fastcheck.BLFastClickLimit

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class VideoListActivity : BaseSwipeBackActivity() {

    private lateinit var viewPager: ViewPager2
    private lateinit var magicIndicator: MagicIndicator

    override fun getLayoutId() = R.layout.video_activity_video_list

    override fun bindView(o: Any, rootView: View) {
        viewPager = rootView.findViewById(R.id.vp)
        magicIndicator = rootView.findViewById(R.id.magic_indicator)
    }

    /**
     * Reads the intent extra again on every access. A missing extra, or one of another type, falls
     * back to id -1 with an empty name. onCreate reads it once, so the title and initData use the
     * same instance.
     */
    private val videoData get() = intent.getSerializableExtra("action_data") as? VideoMainBean ?: VideoMainBean(-1, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = videoData
        ActionBar.Builder(this, findViewById<FrameLayout>(R.id.fl_actionbar))
            .setTitle(bean.name)
            .setRightImg1(R.drawable.uilib_ic_top_search) { clickSearch() }
            .create()

        initData(bean)
    }

    private fun initData(bean: VideoMainBean) {
        // Without sub-categories the bean itself becomes the only tab
        if (bean.categoryList.isEmpty()) {
            bean.categoryList = mutableListOf(VideoMainBean.CategoryListBean(bean.id, bean.name))
        }
        // tabs and fragments come from the same list, so index i in each refers to the same
        // category. Tab clicks and pager callbacks rely on these indices matching.
        val tabs = bean.categoryList.map { item ->
            IndicatorTypeBean(item.name)
        }
        val fragments = bean.categoryList.map { item ->
            createFragment(item)
        }

        val navigator = CommonNavigator(p2vGetContext())
        navigator.isSkimOver = true
        navigator.adapter = object : CollectNavigationAdapter(object : CommonNavigationAdapter.ISelect {
            override fun doSelect(pos: Int) {
                // Jumps to the page without animation, then moves the indicator straight to pos
                // with zero offset.
                viewPager.setCurrentItem(pos, false)
                magicIndicator.onPageScrolled(pos, 0f, 0)
            }
        }, tabs) {
            override fun getTitleView(context: Context, pos: Int): IPagerTitleView {
                val titleView = super.getTitleView(context, pos)
                (titleView as BlsNavigationTitleView).setPadding(ScreenUtil.dp2px(8f), 0, ScreenUtil.dp2px(8f), 0)
                return titleView
            }
        }
        magicIndicator.navigator = navigator
        // Keeps every page alive, so swiping never recreates a fragment. The value is always at
        // least 1 because the fallback above guarantees one category, and ViewPager2 rejects a
        // limit of 0.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = Viewpager2Adapter(this, fragments)
        ViewPagerHelper2.bind(magicIndicator, viewPager)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Swipe-back works only on the first page, so on later pages a horizontal swipe
                // moves the pager instead of closing the screen.
                setSwipeBackEnable(position == 0)
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })

        // The indicator is hidden when there is a single category, for example when the fallback
        // built the only tab.
        magicIndicator.isVisible = tabs.size > 1
    }

    @BLFastClickLimit
    private fun clickSearch() {
        PageJumpUtil.startSearch(4)
    }

    private fun createFragment(bean: VideoMainBean.CategoryListBean): Fragment {
        return VideoSecondClassifyFragment().apply {
            arguments = Bundle().apply {
                // Passes the category under the same "action_data" key that this activity uses for
                // its own intent.
                putSerializable("action_data", bean)
            }
        }
    }

    override fun attachPresenter(): IBasePresenter? = null

    companion object {
        @JvmStatic
        fun openSelf(activity: Activity, bean: VideoMainBean) {
            val intent = Intent(activity, VideoListActivity::class.java).apply {
                putExtra("action_data", bean)
            }
            activity.startActivity(intent)
        }
    }
}
