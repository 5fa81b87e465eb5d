/*
 * Hosts a writer list and an analyst ranking list in one container under a two-tab indicator. Both
 * fragments are added once and then only shown or hidden, so each keeps its loaded data when tabs
 * change. A tab click goes through the navigator adapter, which moves the indicator through the
 * container helper and then swaps the visible fragment.
 */
package com.evretra.bls.news.column.columnist

import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.evretra.bls.news.R
import com.evretra.bls.news.databinding.ActivityColumnistDetailBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@SimpleRouterClassRegister(
    key = "NEWS_COLUMNIST_ACTIVITY",
    type = 0
)
class ColumnistListActivity : BaseBindingActivity<ActivityColumnistDetailBinding>() {
    /**
     * Replaced in initView with a helper tied to the indicator container.
     */
    private var helper = FragmentContainerHelper()
    private var mIndicatorList = ArrayList<IndicatorTypeBean>()
    /**
     * Both defaults are overwritten in initView by the fragment found by tag or obtained through
     * the router.
     */
    private var writerListFragment: Fragment = WriterListFragment()
    private var analystRankingListFragment: Fragment = AnalystRankingListFragment()
    override fun inflateViewBinding(inflater: LayoutInflater) =
        ActivityColumnistDetailBinding.inflate(inflater, null, false)

    override fun onPresenterCreate() {}
    override fun attachPresenter(): com.evretra.bls.uilib.base.mvp.IBasePresenter? = null

    override fun initView() {
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(BLStringUtils.getString(R.string.web_opinion_authorList))
            .create()
        helper = FragmentContainerHelper(binding.indicatorContainer)
        // The order of adding sets the tab indexes, 0 for the followed authors and 1 for the
        // ranking, which switchFragment relies on.
        mIndicatorList.add(IndicatorTypeBean(BLResUtils.getString(R.string.column_attention_authors)))
        mIndicatorList.add(IndicatorTypeBean(BLResUtils.getString(R.string.web_opinion_author_rank)))
        // Looking up by tag first reuses fragments the fragment manager has already restored, for
        // example after a configuration change, so no second copy is created.
        writerListFragment =
            supportFragmentManager.findFragmentByTag("NEWS_COLUMNIST_WRITER_FRAGMENT")
                ?: PageJumpUtil.getFragment("NEWS_COLUMNIST_WRITER_FRAGMENT")
        analystRankingListFragment =
            supportFragmentManager.findFragmentByTag("NEWS_COLUMNIST_RANKING_FRAGMENT")
                ?: PageJumpUtil.getFragment("NEWS_COLUMNIST_RANKING_FRAGMENT")
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The isAdded checks keep a reused fragment from being added to the container twice.
        if (!writerListFragment.isAdded) {
            ft.add(binding.flContainer.id, writerListFragment, "NEWS_COLUMNIST_WRITER_FRAGMENT")
        }
        if (!analystRankingListFragment.isAdded) {
            ft.add(binding.flContainer.id, analystRankingListFragment, "NEWS_COLUMNIST_RANKING_FRAGMENT")
        }
        // The first tab starts visible, matching the indicator's first entry.
        ft.show(writerListFragment)
        ft.hide(analystRankingListFragment)
        ft.commit()
        initViewPage()
    }

    /**
     * 初始化ViewPage
     */
    private fun initViewPage() {
        //设置适配器
        val commonNavigator = CommonNavigator(p2vGetContext())
        commonNavigator.isSkimOver = true

        // The index is the tab's position in mIndicatorList; the indicator moves first, then the
        // fragment is swapped.
        commonNavigator.adapter = LineNavigationAdapter({ index ->
            helper.handlePageSelected(index)
            switchFragment(index);
        }, mIndicatorList)

        binding.indicatorContainer.navigator = commonNavigator
    }

    /**
     * 切换fragment
     */
    private fun switchFragment(index: Int) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Only indexes 0 and 1 change anything; any other index commits an empty transaction.
        if (index == 0) {
            ft.hide(analystRankingListFragment)
            ft.show(writerListFragment)
        }
        if (index == 1) {
            ft.hide(writerListFragment)
            ft.show(analystRankingListFragment)
        }
        ft.commit()
    }


}
