/*
 * Shows a confirmation screen for following a signal account: it reads launch extras, asks the
 * presenter for page data on the target account, and fills the price, tag, forecast and
 * follow-account views when the presenter calls back with a bean. Three subscription-cycle rows
 * act as a single-choice group. The pay button multiplies the stored subscribe price by the chosen
 * cycle's month count and opens the payment page. The extend flag read at bind time sets the title
 * and decides which account list is searched for the followed account.
 */
package com.evretra.bls.vip.copytrade.confirmcopytradeinfo

import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.GoogleRTextView
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.vip.R
import com.evretra.bls.vip.copytrade.CopyTradeUtil
import com.evretra.bls.vip.copytrade.confirmcopytradeinfo.contract.ConfirmCopyTradeContract
import com.evretra.bls.vip.copytrade.confirmcopytradeinfo.presenter.ImpConfirmCopyTradePresenter
import com.evretra.bls.vip.copytrade.selectcopytradeaccount.bean.PreSubscribeAccountBean
import com.evretra.bls.vip.databinding.VipActivityConfirmCopyTradeInfoBinding
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.ruffian.library.widget.RLinearLayout
import android.view.View

/**
 * 创建外汇牛信号跟单
 */
@SimpleRouterClassRegister(key = "VIP_CONFIRM_COPY_TRADE_INFO", type = 0)
class ConfirmCopyTradeInfoActivity : BaseSwipeBackActivity(), ConfirmCopyTradeContract.View {

    private lateinit var binding: VipActivityConfirmCopyTradeInfoBinding
    /**
     * Created together with the activity, with this activity as its view; attachPresenter returns
     * this same instance.
     */
    private val iPresenter: ImpConfirmCopyTradePresenter =
        ImpConfirmCopyTradePresenter(this)

    /**
     * cycleLayouts and cycleTvs are index-aligned, so position i in each list is the same cycle;
     * selectLayout depends on this.
     */
    private lateinit var cycleLayouts: List<RLinearLayout>
    private lateinit var cycleTvs: List<GoogleRTextView>

    // 检索关键数据
    private var isFollowExtend = false
    /**
     * Both ids fall back to 0 when the launch intent lacks the extra.
     */
    private var toAccountId: Long = 0
    private var accountNum: Long = 0

    //获取跟单创建加载页获取后台配置接口返回数据
    private var preSubscribeAccountBean: PreSubscribeAccountBean? = null

    override fun attachPresenter(): IBasePresenter {
        return iPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_activity_confirm_copy_trade_info
    }

    override fun bindView(mTitle: Any?, rootView: View) {
        binding = VipActivityConfirmCopyTradeInfoBinding.bind(rootView)
        // Read before the title is chosen, because the title and updateFollowAccount both branch
        // on this flag.
        isFollowExtend = intent.getBooleanExtra("isFollowExtend", false)

        val title = getString(
            if (isFollowExtend) R.string.fx_niu_pre_subscribe_add_extend
            else R.string.signal_tracking_order
        )

        ActionBar.Builder(this, binding.actionBar)
            .setTitle(title)
            .create()

        binding.ivFollowAccountMore.expendTouchArea(10)
        binding.ivFollowAccountMore.setOnClickListener {
            // The dialog only shows a message, and its acknowledge button has an empty action.
            val builder = BlsAlertDialog(this, 0)
            builder.builder()
                .setMsg(getString(R.string.fx_niu_no_shared_account))
                .setPositiveButton(getString(R.string.common_probability_known)) {}
                .show()
        }

        binding.ivSubscribeCycleMore.expendTouchArea(10)
        binding.ivSubscribeCycleMore.setOnClickListener {
            val builder = BlsAlertDialog(this, 0)
            builder.builder()
                .setMsg(getString(R.string.fx_niu_max_duration_warning))
                .setPositiveButton(getString(R.string.common_probability_known)) {}
                .show()
        }


        // Runs before the pay listener can fire, because selectedLayout is a lateinit that is
        // first assigned inside this setup.
        setupCycleLayouts()
        binding.btnGoToPay.setOnClickListener {
            // number of months = position of the selected cycle + 1
            val months = cycleLayouts.indexOf(selectedLayout) + 1
            // Falls back to 0.0 if page data has not arrived or has no price. Example: price 9.5
            // with the third row selected gives index 2, so months is 3 and pay is 28.5.
            var pay = preSubscribeAccountBean?.subscribePrice ?: 0.0
            pay *= months
            PageJumpUtil.startConfirmPayActivity(toAccountId, pay)
        }

        loadPageData()
    }

    private fun setupCycleLayouts() {
        cycleLayouts = listOf(
            binding.llOneMonth,
            binding.llTwoMonth,
            binding.llThreeMonth
        )

        cycleTvs = listOf(
            binding.tvOneMonth,
            binding.tvTwoMonth,
            binding.tvThreeMonth
        )

        // Receives the three rows in their one-, two-, three-month order.
        CopyTradeUtil.adjustItemSizes(cycleLayouts)

        // Selects one month by default, so exactly one row is always marked and selectedLayout is
        // set.
        selectLayout(binding.llOneMonth)

        cycleLayouts.forEach { layout ->
            layout.setOnClickListener {
                selectLayout(layout)
            }
        }
    }

    private fun loadPageData() {
        toAccountId = intent.getLongExtra("toAccountId", 0)
        accountNum = intent.getLongExtra("accountNum", 0)
        // The result comes back through p2vSetDataToUI.
        iPresenter.v2pGetPageData(toAccountId)
    }

    private lateinit var selectedLayout: RLinearLayout

    /**
     * The layout must be one of cycleLayouts, otherwise indexOf gives -1 and the cycleTvs lookup
     * throws.
     */
    private fun selectLayout(layout: RLinearLayout) {
        // Clears every row first, so only the new row stays selected and highlighted.
        clearSelection()

        layout.isSelected = true
        selectedLayout = layout
        val index = cycleLayouts.indexOf(layout)
        cycleTvs[index].setTextColor(R.color.main_c1.getColor())
    }

    private fun clearSelection() {
        cycleLayouts.forEach { it.isSelected = false }
        cycleTvs.forEach { it.setTextColor(R.color.main_c3.getColor()) }
    }

    override fun p2vSetDataToUI(preSubscribeAccountBean: PreSubscribeAccountBean?) {
        // A null result leaves the views and the stored bean unchanged, so pay keeps using 0.0 if
        // no data ever arrives.
        if (preSubscribeAccountBean == null) return

        // Kept so the pay click can use the latest subscribe price.
        this.preSubscribeAccountBean = preSubscribeAccountBean

        CopyTradeUtil.bindAccountInfo(
            this,
            binding.tvName,
            binding.ivHead,
            preSubscribeAccountBean
        )

        CopyTradeUtil.updateTagsView(
            binding.tagsView,
            preSubscribeAccountBean
        )

        CopyTradeUtil.updatePrice(
            binding.tvPrice,
            binding.ivCoin,
            preSubscribeAccountBean
        )

        updateCyclicalPrice(preSubscribeAccountBean)

        updateProfitForecast(preSubscribeAccountBean)

        updateFollowAccount(preSubscribeAccountBean)

    }

    private fun updateCyclicalPrice(preSubscribeAccountBean: PreSubscribeAccountBean) {
        val subscribePrice = preSubscribeAccountBean.subscribePrice ?: 0.0
        // Prints the raw Double, so a price of 9.5 shows "9.5", "19.0" and "28.5".
        binding.tvOneMonthPrice.text = "${subscribePrice}"
        binding.tvTwoMonthPrice.text = "${subscribePrice * 2}"
        binding.tvThreeMonthPrice.text = "${subscribePrice * 3}"
    }

    private fun updateProfitForecast(preSubscribeAccountBean: PreSubscribeAccountBean) {
        binding.tvExpectedProfit.text =
            CopyTradeUtil.formatPercentage(preSubscribeAccountBean.expectedEarning)

        binding.tvMaxRisk.text =
            CopyTradeUtil.formatPercentage(preSubscribeAccountBean.topRisk)

    }

    private fun updateFollowAccount(preSubscribeAccountBean: PreSubscribeAccountBean) {
        // Always shows the account number from the intent, even when neither list has a matching
        // entry.
        binding.tvFollowAccountNum.text = accountNum.toString()

        if (isFollowExtend) {
            // In extend mode the subscribed list is searched and the end time is also filled. Each
            // match overwrites the previous one, so the last matching entry wins, and a null list
            // changes nothing.
            preSubscribeAccountBean.subscribeAccountInfoVOList?.forEach { value ->
                if (value.accountNum != null && value.accountNum == accountNum) {
                    CopyTradeUtil.updateTagsView(binding.tagsviewFollowAccount, value)
                    binding.tvEndTime.text = value.endTime
                }
            }

        } else {
            // For a new follow the unsubscribed list is searched, and the end-time text is left as
            // it is.
            preSubscribeAccountBean.unsubscribeAccountInfoVOList?.forEach { value ->
                if (value.accountNum != null && value.accountNum == accountNum) {
                    CopyTradeUtil.updateTagsView(binding.tagsviewFollowAccount, value)
                }
            }
        }

    }

}
