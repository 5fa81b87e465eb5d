/*
 * Shows one market's stock list as one tab and pager page per stock type, with the type list
 * fetched by the presenter. A caller starts it through newInstance with a market id, an optional
 * type code and an optional sub-class. initData asks the presenter for the types, and
 * p2vGetStockTypeSuccess or p2vGetStockTypeFail reports the answer. Both callbacks use binding and
 * stateLayout, so initView must have run before either arrives. The page-change callback writes
 * curPage, and the refresh button reads it to refresh only the visible fragment.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityStockListDetailContainerBinding
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.databinding.MarketTabTextBinding
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.XTabLayoutMediator
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.google.android.material.tabs.TabLayout
import com.galvenia.common.utils.BLResUtils

/**
 * 行情股票列表详情页，按类型分Tab展示
 */
class StockListDetailActivity : BaseSwipeBackActivity(),StockListDetailMVP.IView {
    lateinit var presenter: StockListDetailPresenter
    lateinit var binding: MarketActivityStockListDetailContainerBinding
    lateinit var stateLayout: StateLayout

    var marketId:String? = null
    /**
     * Index of the currently selected pager page; it starts at 0 and is kept in step by the
     * page-change callback.
     */
    var curPage = 0

    companion object{
        const val keyMarketId = "marketId"
        const val KEY_CODE = "key_code"
        const val KEY_SUB_CODE = "key_sub_code"

        /**
         * @param code 类型对应的codeKey
         */
        fun newInstance(context: Context, marketId:String, code:String?, child: StockTypeChildBean?) {
            val intent = Intent()
            intent.setClass(context, StockListDetailActivity::class.java)
            intent.putExtra(keyMarketId, marketId)
            intent.putExtra(KEY_CODE, code)
            intent.putExtra(KEY_SUB_CODE, child)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.market_activity_stock_list_detail_container
    override fun attachPresenter() = StockListDetailPresenter(this).also {
        this.presenter = it
    }

    override fun bindView(box: Any?, rootView: View?) {
        super.bindView(box, rootView)
        rootView?.run {
            binding = MarketActivityStockListDetailContainerBinding.bind(rootView)
        }
        initView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    private fun initData() {
        // A missing extra becomes an empty string, and that empty string is what every later
        // presenter and fragment call receives.
        marketId= intent.getStringExtra(keyMarketId)?:""
        //准备请求数据
        presenter.v2pGetStockType(marketId?:"")
    }

    private fun initView() {
        ActionBar.Builder(this, findViewById(R.id.fl_actionbar)).setTitle(id2String(R.string.market_stock_list_title))
            .setRightImg1(R.drawable.uilib_ic_top_search) {
                PageJumpUtil.startSearch(2) //搜索界面
            }.setRightImg2(R.drawable.ic_market_refresh){
                // Until types load, the pager has no Viewpager2Adapter, so tapping refresh does
                // nothing.
                if (binding.vpContent.adapter is Viewpager2Adapter) {
                    val adapter = binding.vpContent.adapter
                    //当前Fragment刷新
                    if (adapter!!.itemCount>curPage) {
                        val item = (adapter as Viewpager2Adapter).getItem(curPage)
                        if (item is StockListDetailFragment) {
                            item.doRefresh()
                        }
                    }
                }
            }.create()
        // The state layout wraps the pager, so loading, error and content states replace the tab
        // pages; retry repeats the same type request.
        stateLayout = StateLayout.Builder(binding.vpContent).setOnRetryClick {
            //网络失败重新请求
            presenter.v2pGetStockType(marketId?:"") //重新加载tab项
        }.create()

        stateLayout.showLoadingData()
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                curPage = position // 记录当前选中
                //不是第一页时禁用 swipe back
                setSwipeBackEnable(curPage == 0)
            }
        })
    }

    override fun p2vGetStockTypeSuccess(data: List<StockTypeBean>) {
        val types  = mutableListOf<String>().apply {
            data.forEach {
                add(it.name)
            }
        }
        //跟指定值显示哪个数据
        val subClsCode = intent.getParcelableExtra<StockTypeChildBean>(KEY_SUB_CODE)
        val code = intent.getStringExtra(KEY_CODE)
        // Each type gets its own fragment, and only the type whose code equals the KEY_CODE extra
        // also gets the sub-class. For example, with codes [A, B] and extra B, page 1 gets the
        // child and page 0 gets null.
        binding.vpContent.adapter =
            Viewpager2Adapter(this@StockListDetailActivity,
                data.map {
                    StockListDetailFragment.newInstance(
                        marketId?:"", it,
                        if (it.code == code) subClsCode else null
                    )
                })
        // Keeps every page alive off screen; the floor of 1 covers an empty type list, because
        // ViewPager2 rejects a limit of 0.
        binding.vpContent.offscreenPageLimit = types.size.coerceAtLeast(1)
        binding.tlTab.addOnTabSelectedListener(
            itemTabChange
        )
        //关联频道
        XTabLayoutMediator(binding.tlTab, binding.vpContent, object :
            XTabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                val rootBinding = MarketTabTextBinding.inflate(
                    LayoutInflater.from(this@StockListDetailActivity),null,false
                )
                // itemTabChange restyles the tab only when this custom view is a TextView, so the
                // root of this layout decides whether selection styling applies.
                tab.customView = rootBinding.root

                // Titles come from types, which is built in the same order as data, so tab
                // position n shows the name of the type on page n.
                rootBinding.tvTab.text = types[position]
            }
        }).attach()
        stateLayout.showContent()
        //默认选中
        val intExtra = intent.getStringExtra(KEY_CODE)
        var selectIndex = 0
        // The labeled run lets return@loop stop at the first matching code; with codes [A, B, C]
        // and extra C, selectIndex becomes 2, and no match leaves it at 0.
        run loop@{
            data.forEachIndexed { index, stockTypeBean ->
                if (stockTypeBean.code == intExtra) {
                    selectIndex = index
                    return@loop
                }
            }
        }
        // Jumps straight to the chosen page without a scroll animation.
        binding.vpContent.setCurrentItem(if (selectIndex == -1) 0 else selectIndex, false)
    }

    /**
     * tab切换监听
     */
    val itemTabChange = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val customView = tab?.customView
            if (customView is TextView) {
                customView.typeface = Typeface.DEFAULT_BOLD
                customView.setTextColor(BLResUtils.getColor(R.color.main_c1))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val customView = tab?.customView
            if (customView is TextView) {
                customView.typeface = Typeface.DEFAULT
                customView.setTextColor(BLResUtils.getColor(R.color.main_c2))
            }
        }
    }

    override fun p2vGetStockTypeFail(error: String?) {
        //网络失败
        stateLayout.showNoNetwork(true)
    }

    /**
     * Turns swipe-back off entirely while the activity is in free-form window state.
     */
    override fun isInitSwipeBack() = if (isShowFreeFormState()) false else super.isInitSwipeBack()

    override fun canShowSmallWindow() = true
}
