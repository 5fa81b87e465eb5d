/*
 * Builds a three-tab ranking screen: a MagicIndicator tab strip with week, month and year titles
 * above a ViewPager2 whose pages are RankingFragment instances. A tab click jumps the pager
 * straight to its page. The pager's page-change callback passes selection, scroll state and
 * offsets back to the indicator, so the tab highlight follows the visible page. Swiping is off, so
 * pages change through tab clicks or setViewpagerSelect. All pages stay alive offscreen, so
 * setViewpagerSelect can find an existing page by the tag ViewPager2 gives it.
 */
package com.evretra.bls.vip.ai.ranking

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.indicatoradapter.BlsScaleTitleView
import com.evretra.bls.uilib.indicatoradapter.VipStrategyNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipFragmentAiSignalRankingBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@SimpleRouterClassRegister(key = "AI_SIGNAL_FRAGMENT_RANKING", type = 1)
class RankingMainFragment : StatisticsBaseLazyFragment() {

    /**
     * Assigned in bindView. onViewCreated, the tab callbacks and setViewpagerSelect all read it,
     * so using it before bindView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VipFragmentAiSignalRankingBinding

    override fun getLayoutId(): Int = com.evretra.bls.vip.R.layout.vip_fragment_ai_signal_ranking

    override fun bindView(o: Any, rootView: View) {
        binding = VipFragmentAiSignalRankingBinding.bind(rootView)
    }

    /**
     * No presenter is attached because this container only wires tabs to pages and makes no data
     * requests itself.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tab order fixes page order: index 0 is week, 1 is month and 2 is year, and
        // createFragment maps indexes back to RankingType the same way. Reordering the titles
        // means changing that mapping too.
        val list: ArrayList<IndicatorTypeBean> = arrayListOf<IndicatorTypeBean>().apply {
            add(IndicatorTypeBean(getString(R.string.web_common_author_W_rank)))
            add(IndicatorTypeBean(getString(R.string.web_common_author_M_rank)))
            add(IndicatorTypeBean(getString(R.string.web_common_author_Y_rank)))
        }

        val commonNavigator = CommonNavigator(p2vGetContext()).apply {
            setSkimOver(true)
            // On a tab click the pager jumps to the page without smooth scrolling. The indicator
            // is also told it sits exactly on that tab with zero offset, so its line moves at
            // once.
            adapter = object : VipStrategyNavigationAdapter(list, { position ->
                binding.viewpager2.setCurrentItem(position, false)
                //手动滚动
                binding.indicator.onPageScrolled(position, 0f, 0)
            }) {
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val commonPagerTitleView =
                        super.getTitleView(context, index) as BlsScaleTitleView
                    commonPagerTitleView.setSelectTextSize(14, 14)
                    commonPagerTitleView.gravity = Gravity.TOP
                    commonPagerTitleView.setPadding(ScreenUtil.dp2px(12f), 0, ScreenUtil.dp2px(12f), 0)

                    return commonPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at the fixed 32dp lineWidth instead of
                        // matching each title's width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                        lineWidth = UIUtil.dip2px(context, 32.0).toFloat()
                        roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                        setColors(ContextCompat.getColor(context, R.color.system_1))
                    }
                }
            }
        }
        binding.indicator.navigator = commonNavigator
        //关闭手势滑动
        binding.viewpager2.isUserInputEnabled = false
        // A limit equal to the tab count (3) keeps every page alive once it is created, so
        // switching tabs does not recreate pages and lookups by tag keep working.
        binding.viewpager2.offscreenPageLimit = list.size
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
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        // The adapter is built on this fragment, so its pages live in childFragmentManager under
        // the tag "f" plus item id. With default ids that id equals the position, which is the tag
        // setViewpagerSelect builds.
        binding.viewpager2.adapter = object : FragmentStateAdapter(this@RankingMainFragment) {
            override fun getItemCount() = list.size

            override fun createFragment(position: Int): Fragment {
                return RankingFragment.newInstance(
                    when (position) {
                        // Any position other than 1 or 2, including 0, yields a week ranking page.
                        1 -> RankingType.RANKING_MONTH
                        2 -> RankingType.RANKING_YEAR
                        else -> RankingType.RANKING_WEEK
                    }
                )
            }
        }
    }

    /**
     * Scrolls the page at position to its top if that page's fragment exists, then selects it.
     */
    fun setViewpagerSelect(position: Int) {
        (childFragmentManager.findFragmentByTag("f$position") as? RankingFragment)?.scrollToTop()
        // If the page was never created, the lookup gives null, so no scroll to top happens and
        // only the selection does.
        binding.viewpager2.setCurrentItem(position, false)
    }
}
