/*
 * Hosts the VIP category screen inside a StateLayout that shows loading, empty, error and
 * VIP-limit states. A lazy load asks the presenter for categories, and a successful result arrives
 * in p2vShowFragment. That method sets the tab labels and builds the metal, crude oil and forex
 * child pages from categories 1, 2 and 0. Selecting a tab shows one child page, hides the other
 * two and makes it currentFragment. checkFace then reapplies the basic or tech face picked in the
 * filter, so the choice survives tab switches.
 */
package com.evretra.bls.vip.vipmain_kind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyBindingFragment
import com.evretra.bls.uilib.utils.FragmentUtils
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.crudeoil.main.view.CrudeOilFragment
import com.evretra.bls.vip.databinding.VipFragmentKindBinding
import com.evretra.bls.vip.forex.main.view.ForexFragment
import com.evretra.bls.vip.metal.main.view.MetalFragment
import com.evretra.bls.vip.vipmain.entity.ReferIdBean
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

@SimpleRouterClassRegister(key = "VIP_KIND_FRAGMENT", type = 1)
class VipKindFragment : StatisticsBaseLazyBindingFragment<VipFragmentKindBinding>(), VipKindContract.View {

    companion object {

        private const val KEY_CATEGORY_LIST = "KEY_CATEGORY_LIST"

        /**
         * These are the two fixed tab positions. Every later tab position minus two is an index
         * into the currency list of category 0.
         */
        private const val INDEX_METAL = 0
        private const val INDEX_OIL = 1

        @JvmStatic
        fun newInstance(referIdBeans: ArrayList<ReferIdBean>):VipKindFragment{
            val fragment = VipKindFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_CATEGORY_LIST,referIdBeans)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun attachPresenter(): IBasePresenter? {
        return presenter
    }

    /*** data ***/
    private val presenter = VipKindPresenter(this)
    /**
     * Assigned only in p2vShowFragment when at least three categories arrive; the tab handler
     * switches between them only once they exist.
     */
    private lateinit var crudeOilFragment: CrudeOilFragment
    private lateinit var metalFragment: MetalFragment
    private lateinit var forexFragment: ForexFragment

    /**
     * This is the child page whose face the filter controls. It stays null until the pages are
     * built, so a face change before then does nothing.
     */
    private var currentFragment: VipKindContract.ChildBasicTech? = null
    /**
     * 0 means basic and 1 means tech, matching the positions in faceTypes.
     */
    private var currentFace: Int = 0
    /**
     * Category 0 is kept so that currency tabs can look up their CurrencyBean by tab position.
     */
    private var currencyCategory: ReferIdBean? = null

    private var stateLayout: StateLayout? =null
    private val faceTypes = arrayListOf(
        ListDialogBean(BLStringUtils.getString(R.string.vip_forex_basics)),
        ListDialogBean(BLStringUtils.getString(R.string.vip_forex_tech)))

    /*** view ***/

    override fun initView() {
        binding.fvFace.setImageTint(BLResUtils.getColor(R.color.yellow_d4))
        binding.fvFace.setTextColor(BLResUtils.getColor(R.color.yellow_d4))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val createView = super.onCreateView(inflater, container, savedInstanceState)
        // The state layout wraps the inflated view and is returned as the root, so its state
        // screens replace the content. Retry reruns the whole lazy load.
        stateLayout =  StateLayout
            .Builder(createView)
            .setOnRetryClick { onLazyLoad() }
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .create()
        stateLayout?.showLoadingData()
        return stateLayout!!
    }

    override fun initListener() {
        binding.fvFace.setFilter(faceTypes, 0) {
            currentFace = it
            when (it) {
                0 -> vShowCurrentFragment4Basic()
                1 -> vShowCurrentFragment4Tech()
            }

        }

        // The three pages are initialized together, so checking metalFragment covers them all. For
        // example, tab 3 shows forex and selects currency index 3 - 2 = 1.
        binding.mtbTabCate.onTabSelectListener = {
            if (::metalFragment.isInitialized) when (it) {
                INDEX_METAL -> vShowMetalFragment()
                INDEX_OIL -> vShowOilFragment()
                else -> vShowCurrencyFragment(it - 2)
            }
        }
    }



    /********************************************************************* p2v  */

    override fun vShowCurrentFragment4Basic() {
        currentFragment?.showBasicFragment()
    }

    override fun vShowCurrentFragment4Tech() {
        currentFragment?.showTechFragment()
    }


    override fun onLazyLoad() {
        stateLayout?.showLoadingData()
        presenter.v2pRequestCategory()
    }

    override fun p2vShowCategoryTab(tabList: List<String>) {
        binding.mtbTabCate.setData(tabList)
    }


    override fun vShowOilFragment() {
        currentFragment = crudeOilFragment
        FragmentUtils.showHide(crudeOilFragment, metalFragment, forexFragment)
        checkFace()
    }

    override fun vShowMetalFragment() {
        currentFragment = metalFragment
        FragmentUtils.showHide(metalFragment, crudeOilFragment, forexFragment)
        checkFace()
    }

    override fun vShowCurrencyFragment(index: Int) {
        currentFragment = forexFragment
        FragmentUtils.showHide(forexFragment, metalFragment, crudeOilFragment)
        checkFace()

        currencyCategory?.also {
            val list = it.list
            // If the tab is past the end of the list, or no currency category is stored, forex is
            // shown with its currency unchanged.
            if (BLCollectionUtils.isNotEmpty(list) && list.size > index){
                val bean = list[index]
                forexFragment.changeCurrency(bean)
            }
        }
    }


    private var categoryList: MutableList<ReferIdBean> = arrayListOf()

    override fun p2vShowFragment(referIdBeans: List<ReferIdBean>) {
        stateLayout?.showContent()
        /*** 加载分类 ***/
        this.categoryList = referIdBeans.toMutableList()
        // Tabs are set before the size check, so they appear even when no child pages are built.
        presenter.v2pConvertCategory(this.categoryList)

        // 分类顺序: 0 外汇, 1 贵金属, 2 原油
        if (this.categoryList.size >= 3) {
            metalFragment = MetalFragment().also {fregment ->
                Bundle().also { bundle->
                    bundle.putSerializable("action_tag", this.categoryList[1])
                    fregment.arguments = bundle
                }
            }

            crudeOilFragment = CrudeOilFragment().also {fragment ->
                Bundle().also { bundle->
                    bundle.putSerializable("action_tag", this.categoryList[2])
                    fragment.arguments = bundle
                }
            }

            forexFragment = ForexFragment().also {fragment ->
                Bundle().also { bundle->
                    currencyCategory=this.categoryList[0]
                    bundle.putSerializable("action_tag", currencyCategory)
                    fragment.arguments = bundle
                }
            }

            // Metal is added with a different last flag from the other two and becomes
            // currentFragment, matching the first tab, INDEX_METAL.
            FragmentUtils.add(childFragmentManager, metalFragment, R.id.fl_page, false)
            FragmentUtils.add(childFragmentManager, crudeOilFragment, R.id.fl_page, true)
            FragmentUtils.add(childFragmentManager, forexFragment, R.id.fl_page, true)
            currentFragment = metalFragment
        }
    }

    override fun p2vShowEmpty() {
        stateLayout?.showEmptyData()
    }

    override fun p2vShowContent() {
        stateLayout?.showContent()
    }

    override fun p2vShowError(isServerError: Boolean) {
        stateLayout?.showNoNetwork(isServerError)
    }

    override fun p2vShowVipLimit() {
        stateLayout?.showCustomizeData()
    }

    /**
     * Each child page keeps its own face, so a newly shown page may disagree with the filter. For
     * example, with tech picked on metal, switching to an oil page that still shows basic calls
     * showTechFragment on it.
     */
    private fun checkFace() {
        val curr = currentFragment ?: return

        if (currentFace == 0 && !curr.isBasicShowing()) {
            curr.showBasicFragment()
        }
        if (currentFace == 1 && curr.isBasicShowing()) {
            curr.showTechFragment()
        }
    }


}
