/*
 * Loads a user's accounts through the presenter and shows one tab page for each report type for
 * the chosen account. bindView reads the user id and the starting account id from the intent,
 * wires the back, account-bar and retry actions, and starts the load in the loading state. The
 * success callback stores the list and settles accountId and the title before initIndicator builds
 * the tabs and fragments. Picking another account in the dialog updates accountId and the title,
 * then passes the new id to every fragment.
 */
package com.evretra.bls.chat.grandlist.main.view

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityGrandListMainBinding
import com.evretra.bls.chat.grandlist.main.contract.GrandListMainContract
import com.evretra.bls.chat.grandlist.main.presenter.GrandListMainPresenter
import com.evretra.bls.chat.grandlist.tab.view.GrandListFragment
import com.evretra.bls.uilib.account.AccountImportantInfoBean
import com.evretra.bls.uilib.account.toAccountAndOrderBean
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.constants.ReportType
import com.evretra.bls.uilib.helper.BrokerExpiredManager
import com.evretra.bls.uilib.indicatoradapter.TextSubTabNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.TextSubTabTitleView
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.niu.select.SelectAccountDialog
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SimpleRouterClassRegister(key = "GRAND_LIST_ACTIVITY", type = 0)
class GrandListMainActivity : BaseActivity(), GrandListMainContract.View {

    private lateinit var binding: ChatActivityGrandListMainBinding
    /**
     * Created during construction with this activity as its view, and attachPresenter returns this
     * same instance.
     */
    private val presenter = GrandListMainPresenter(this)
    private var fragments: List<GrandListFragment> = emptyList()
    private var accountList: List<AccountImportantInfoBean> = emptyList()
    /**
     * This is 0 when the intent extra is missing, and it is replaced by the first account's id
     * when no loaded account has this id.
     */
    private var accountId: Long = 0L


    override fun getLayoutId() = R.layout.chat_activity_grand_list_main

    override fun attachPresenter(): IBasePresenter = presenter

    override fun bindView(data: Any, rootView: View) {
        binding = ChatActivityGrandListMainBinding.bind(rootView)
        val userId = intent.getStringExtra("action_tag") ?: ""
        accountId = intent.getLongExtra("action_flag", 0)

        // Without a user id, no request is made and no listeners are set, so the screen stays on
        // the empty state.
        if (userId.isEmpty()) {
            binding.stateLayout.showEmpty()
            return
        }

        // Retry repeats the same loading step as the first request below, for the same user id.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            presenter.v2pGetUserAccountList(userId)
        }


        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.llBar.setOnClickListener {
            onClickSelectAccount()
        }

        binding.stateLayout.showLoading()
        presenter.v2pGetUserAccountList(userId)

        BrokerExpiredManager.getExpiredBrokerList()
    }


    /**
     * The dialog receives the accounts converted to AccountAndOrderBean and the current id, and
     * its callback receives the picked account id.
     */
    private fun onClickSelectAccount() {
        SelectAccountDialog(
            this,
            accountList.map { it.toAccountAndOrderBean() },
            accountId
        ) {
            accountId = it
            binding.tvTitle.setText(accountList.find { item -> item.accountId == it }?.accountNum.toString())
            // Fragments are not recreated here, and each existing page is given the new account id
            // as a string.
            fragments.forEach { fragment -> fragment.changeAccount(accountId.toString()) }
        }.show()


    }

    override fun p2vGetUserAccountListSuccess(accountList: List<AccountImportantInfoBean>) {
        // An empty list shows the empty state and leaves the tabs and fragments unbuilt.
        if (accountList.isEmpty()) {
            binding.stateLayout.showEmpty()
            return
        }
        binding.stateLayout.showContent()

        this.accountList = accountList

        //设置初始账户
        run {
            // The intent's account is kept when it is in the list. For example, accountId 0 with
            // list ids [5, 7] falls back to 5, the first entry.
            val item = accountList.find { it.accountId == accountId }
            if (item != null) {
                accountId = item.accountId
                binding.tvTitle.setText(item.accountNum.toString())
            } else {
                accountId = accountList[0].accountId
                binding.tvTitle.setText(accountList[0].accountNum.toString())
            }
        }

        initIndicator()
    }

    override fun p2vGetUserAccountListFail(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    private fun initIndicator() {
        // Each value yields one tab title and one fragment at the same index, so tab i selects
        // page i.
        val types = listOf(1, 2, 4)
        val indicatorItemList = types.map {
            IndicatorTypeBean(ReportType.getTitle(it), it)
        }

        fragments = types.map {
            GrandListFragment(it, accountId.toString())
        }

        // Tapping a tab jumps the pager there without animation and moves the indicator straight
        // to that index.
        val mAdapter = object : TextSubTabNavigationAdapter(indicatorItemList, { index ->
            binding.viewpager2.setCurrentItem(index, false)
            binding.indicator.onPageScrolled(index, 0f, 0)
        }) {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = super.getTitleView(context, index)
                // Only the first title gets a 20dp start padding, which relies on the base adapter
                // returning a TextSubTabTitleView. The other titles keep the adapter's own
                // padding.
                if (index == 0) {
                    titleView as TextSubTabTitleView
                    titleView.setPaddingRelative(
                        20.dp(),
                        0,
                        titleView.paddingEnd,
                        0,
                    )
                }
                return titleView

            }
        }

        val mCommonNavigator = CommonNavigator(this).apply {
            this.isSkimOver = true
            this.adapter = mAdapter
        }
        binding.indicator.navigator = mCommonNavigator

        // Forwards pager scroll, selection and state changes to the indicator, so swiping keeps
        // the indicator in step with the page.
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })
        binding.viewpager2.adapter = Viewpager2Adapter(this, fragments)
        binding.viewpager2.isUserInputEnabled = true
        // The limit equals the number of fragments, so pages are kept alive once created rather
        // than being dropped when off screen.
        binding.viewpager2.offscreenPageLimit = fragments.size
    }

}
