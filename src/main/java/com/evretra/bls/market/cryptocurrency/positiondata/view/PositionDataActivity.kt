/*
 * Shows position data for one crypto symbol under spot and contract tabs. On presenter creation it
 * loads the symbol list, selects the first symbol and publishes it with its precision to the
 * shared PositionDataViewModel. It then asks which tabs to show, and that answer builds the
 * indicator and a ViewPager2 whose fragments are chosen by tab id. Picking another symbol in the
 * dialog runs the same select-then-load-tabs path, and the refresh button re-posts the current
 * symbol value.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.view

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.market.cryptocurrency.positiondata.contract.PositionDataContract
import com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view.ContractDataFragment
import com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view.SpotDataFragment
import com.evretra.bls.market.cryptocurrency.positiondata.presenter.PositionDataPresenter
import com.evretra.bls.market.databinding.MarketActivityPositionDataBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.indicatoradapter.TextSubTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.widget.statelayout.XStateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.fastcheck.BLFastClickLimit
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@SimpleRouterClassRegister(key = "MARKET_POSITION_DATA_ACTIVITY", type = 0)
class PositionDataActivity : BaseBindingActivity<MarketActivityPositionDataBinding>(), PositionDataContract.View {
    /**
     * Tab ids carried in IndicatorTypeBean; createFragment maps POSITION_PAGE_CONTRACT to the
     * contract page and any other id to spot.
     */
    companion object {
        const val POSITION_PAGE_SPOT = 0
        const val POSITION_PAGE_CONTRACT = 1
    }

    /**
     * Created in onPresenterCreate; it must exist before showSelectedSymbol or the refresh button
     * run, since both write vm.symbol.
     */
    private lateinit var vm: PositionDataViewModel
    private var xStateLayout: XStateLayout? = null
    private val iPresenter: PositionDataPresenter = PositionDataPresenter(this)
    /**
     * Copy of the last non-empty symbol reply, passed to SymbolDialog as its choices.
     */
    private val symbolList = mutableListOf<CryptoSymbolBean>()
    /**
     * Currently selected symbol text, sent as the currency of the tab request and handed to the
     * dialog.
     */
    private var symbol = ""
    /**
     * Kept so the previous callback can be unregistered when the pager is rebuilt for another
     * symbol.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun inflateViewBinding(inflater: LayoutInflater) =
        MarketActivityPositionDataBinding.inflate(LayoutInflater.from(this))

    override fun isInitSwipeBack() = false

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivRefresh.setOnClickListener {
            onClickRefresh()
            // Setting a LiveData to its own value still dispatches it to active observers, so
            // anything watching vm.symbol is notified again with the same symbol.
            vm.symbol.value = vm.symbol.value
        }
        // Retrying from the state layout shows loading and restarts from the symbol list request.
        xStateLayout = XStateLayout.default(binding.vp) {
            xStateLayout?.showLoading()
            iPresenter.v2pGetCryptoSymbol()
        }
        binding.llDataTitle.setOnClickListener {
            showDialog()
        }
        xStateLayout?.showLoading()
    }

    override fun onPresenterCreate() {
        vm = ViewModelProvider(this)[PositionDataViewModel::class.java]
        xStateLayout?.showLoading()
        iPresenter.v2pGetCryptoSymbol()
    }

    override fun attachPresenter(): IBasePresenter? {
        return iPresenter
    }

    override fun p2vGetCryptoSymbolSuccess(result: MutableList<CryptoSymbolBean>) {
        // An empty reply shows the empty state and leaves symbolList and the current selection
        // unchanged.
        if (result.isNotEmpty()) {
            xStateLayout?.showContent()
            showSelectedSymbol(result.first())
            symbolList.clear()
            symbolList.addAll(result)
        } else {
            xStateLayout?.showEmpty()
        }
    }

    override fun p2vGetCryptoSymbolError() {
        xStateLayout?.showError()
    }

    override fun p2vGetShowTabSuccess(showContract: Boolean, showSpot: Boolean) {
        initTab(showContract, showSpot)
    }

    override fun p2vGetShowTabError() {
        xStateLayout?.showError()
    }

    /**
     * 初始tab
     *
     */
    private fun initTab(showContract: Boolean, showSpot: Boolean) {
        val commonNavigator = CommonNavigator(this)
        val tabList = mutableListOf<IndicatorTypeBean>()
        if (showSpot) {
            tabList.add(IndicatorTypeBean(R.string.digital_position_data_instock.getString(), POSITION_PAGE_SPOT))
        }
        if (showContract) {
            tabList.add(
                IndicatorTypeBean(
                    R.string.digital_position_data_contract.getString(),
                    POSITION_PAGE_CONTRACT
                )
            )
        }
        // With both flags false no tab remains, so the empty state is shown and the pager and
        // indicator keep their previous setup.
        if (tabList.isEmpty()) {
            xStateLayout?.showEmpty()
            return
        }
        // Tapping a tab moves the pager and the indicator together, because swiping the pager is
        // disabled below.
        val tabAdapter = TextSubTabNavigationAdapter(tabList) { index: Int ->
            binding.vp.currentItem = index
            binding.indicator.onPageSelected(index)
        }
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = tabAdapter
        binding.indicator.navigator = commonNavigator
        initViewPager(tabList)
    }

    /**
     * 初始化viewpager
     *
     * @param tabList
     */
    private fun initViewPager(tabList: MutableList<IndicatorTypeBean>) {
        binding.vp.isUserInputEnabled = false
        // All tabs are kept off screen, so switching tabs does not recreate their fragments.
        binding.vp.offscreenPageLimit = tabList.size
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabList.size
            }

            override fun createFragment(position: Int): Fragment {
                // The fragment is picked by tab id, not position: with only the contract flag on,
                // tabList is [contract] and position 0 creates ContractDataFragment.
                return if (tabList[position].tabId == POSITION_PAGE_CONTRACT) {
                    ContractDataFragment.newInstance()
                } else {
                    // 默认展示spot tab
                    SpotDataFragment.newInstance()
                }
            }
        }
        // Without this, each symbol change would add one more callback forwarding pager events to
        // the indicator.
        pageChangeCallback?.let { binding.vp.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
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
        }
        binding.vp.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    /**
     * 选择当前的symbol
     *
     * @param data
     */
    private fun showSelectedSymbol(data: CryptoSymbolBean) {
        symbol = data.symbol.toString()
        // The precision travels in the same pair so observers get symbol and precision in one
        // update.
        vm.symbol.value = Pair(data.symbol.toString(), data.precision)
        binding.tvSymbol.text = data.symbol
        binding.tvName.text = data.name
        ImageLoadUtils.showImage(this, binding.ivCoin, data.icon)
        // Each selection reloads the tab switches, which in turn rebuilds the tabs and the pager.
        iPresenter.v2pGetShowTab(symbol)
    }

    @BLFastClickLimit
    private fun onClickRefresh() {
        // Spins the refresh icon one full turn, 0 to 360 degrees, over 500 ms at constant speed.
        val animator = ObjectAnimator.ofFloat(
            binding.ivRefresh,
            "rotation",
            0.0f,
            360.0f
        )
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    @BLFastClickLimit
    private fun showDialog() {
        // The dialog gets the current symbol and returns the picked symbol and its bean;
        // showSelectedSymbol then repeats the whole selection path.
        val dialog = SymbolDialog(this, symbolList, symbol) { symbol, data ->
            this.symbol = symbol
            showSelectedSymbol(data)
        }
        // The arrow icon is turned upside down while the dialog is open and reset when it closes.
        dialog.setOnShowListener {
            binding.iv1.rotation = 180f
        }
        dialog.setOnDismissListener {
            binding.iv1.rotation = 0f
        }
        dialog.show()
    }

}
