/*
 * Shows one category's subcategories as a row of text tabs above a ViewPager2 that cannot be
 * swiped, with one VideoListFragment per subcategory. bindView reads the category from the
 * arguments and builds the tab titles and the pages from the same list in the same order, so tab
 * index always equals page index. Clicking a tab moves the pager. The pager's page-change callback
 * passes scroll and selection events back to the indicator, which keeps the highlight in step.
 */
package com.evretra.bls.video.videolist.second_classify

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.uilib.base.BaseLazyFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.TextSubTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.TextSubTabTitleView
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.bls.video.R
import com.evretra.bls.video.videolist.list.view.VideoListFragment
import com.evretra.bls.video.videomain.entity.VideoMainBean
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class VideoSecondClassifyFragment: BaseLazyFragment(){


    override fun getLayoutId(): Int {
        return R.layout.video_fragment_video_second_classify;
    }

    lateinit var indicator: MagicIndicator
    lateinit var viewpager2: ViewPager2

    override fun bindView(o: Any, rootView: View) {
        indicator = rootView.findViewById(R.id.indicator)
        viewpager2 = rootView.findViewById(R.id.viewpager2)
        // A missing or wrongly typed argument falls back to a placeholder category with id -1 and
        // an empty name. Having no children, it then becomes its own only page, so the screen
        // shows a single list with no tab strip.
        val data = arguments?.getSerializable("action_data") as? VideoMainBean.CategoryListBean
                ?: VideoMainBean.CategoryListBean(-1,"")
        // 没有子分类时，把当前分类本身作为唯一的一页
        if(data.categoryList.isEmpty()){
            data.categoryList= mutableListOf(data)
        }
        var indicators = data.categoryList.map { IndicatorTypeBean(it.name) }
        val createFragment=data.categoryList.map { createFragment(it.id) }
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setSkimOver(true)
        commonNavigator.adapter = object : TextSubTabNavigationAdapter(indicators
        ,{
            // The jump has no animation. The indicator is also told directly, so the highlight
            // moves when the tab is clicked.
            viewpager2.setCurrentItem(it,false)
            indicator.onPageSelected(it)
        }
        ) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Only the first tab gets a 20dp start padding; it keeps its end padding, and its
                // top and bottom padding are set to 0.
                if(index==0){
                    val v=super.getTitleView(context, index) as TextSubTabTitleView
                    v.setPaddingRelative(20.dp,0,v.paddingEnd,0)
                    return v
                }
                return super.getTitleView(context, index)
        }
        }

        indicator.setNavigator(commonNavigator)
        viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
        viewpager2.adapter = Viewpager2Adapter(this, createFragment)
        // With swiping off, pages change only through tab clicks. The offscreen limit equals the
        // page count, for example 4 for four subcategories, so every list stays alive once it is
        // created. The limit is never below 1, because the list is made non-empty above.
        viewpager2.isUserInputEnabled = false
        viewpager2.offscreenPageLimit = createFragment.size
        // The tab strip is hidden when there is only one page, as in the fallback case.
        indicator.visibility = if (indicators.size> 1) View.VISIBLE else View.GONE
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    /**
     * Each page gets its category id under "action_tag", stored as a serializable Int.
     */
    private fun createFragment(id: Int): Fragment {
        val fragment=VideoListFragment()
        val bundle= Bundle()
        bundle.putSerializable("action_tag",id)
        fragment.arguments=bundle
        return fragment
    }

}
