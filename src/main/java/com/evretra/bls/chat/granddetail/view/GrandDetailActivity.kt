/*
 * Shows the trading report of one account for a given period and lets the user share it. initView
 * reads the intent extras, builds the action bar with its share button and sets up the tip popup.
 * It also seeds the shared TradeReportAttachment with the time range and type, then starts two
 * presenter requests: the report and the account info. The p2v callbacks fill the views and the
 * attachment and set one success flag each. Sharing does nothing until both flags are set;
 * createLink then builds the web link from the stored report and linkUsername.
 */
package com.evretra.bls.chat.granddetail.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityGrandDetailBinding
import com.evretra.bls.chat.granddetail.contract.GrandDetailContract
import com.evretra.bls.chat.granddetail.presenter.ImpGrandDetailPresenter
import com.evretra.bls.chat.personal.tradingaccount.bean.TradingAccountItemInfoBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.CountDistribution
import com.evretra.bls.uilib.account.ProfitAndLossItem
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.chart.ChartColorUtil
import com.evretra.bls.uilib.chart.ColorTextItem
import com.evretra.bls.uilib.chat.customattachment.TradeReportAttachment
import com.evretra.bls.uilib.chat.customattachment.TradeReportBean
import com.evretra.bls.uilib.constants.ReportType
import com.evretra.bls.uilib.entity.AccountProfitReportItemBean
import com.evretra.bls.uilib.entity.ProfitReportTicketCntItemBean
import com.evretra.bls.uilib.ktx.expandTouchArea
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.FBColorUtils
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.arabic.ArabicUtils
import com.evretra.bls.uilib.utils.ext.SignType
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.ext.insertBreakBeforeFirstParentheses
import com.evretra.bls.uilib.utils.ext.orZero
import com.evretra.bls.uilib.utils.ext.toShortDate
import com.evretra.bls.uilib.utils.ext.toStringWithPercent
import com.evretra.bls.uilib.utils.ext.toStringWithPlusAndPercentSign
import com.evretra.bls.uilib.utils.format.BLFormat
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.FilterArrowView
import com.evretra.bls.uilib.widget.XPieData
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil

@SimpleRouterClassRegister(key = "GRAND_DETAIL_ACTIVITY", type = 0)
class GrandDetailActivity : BaseBindingActivity<ChatActivityGrandDetailBinding>(),
    GrandDetailContract.View {


    /**
     * Built with this view when the activity is constructed; attachPresenter returns this same
     * instance.
     */
    private val iPresenter = ImpGrandDetailPresenter(this)
    override fun attachPresenter() = iPresenter
    /**
     * Set only when the report request succeeds; createLink reads it, and while it is null the
     * non-flavor link is an empty string.
     */
    private var reportItemBean: AccountProfitReportItemBean? = null

    /**
     * Filled in three stages: the time range in initView, the totals in p2vGetReportItemResult and
     * the account fields in p2vGetAccountMsgSuccess. It is serialized with toJson when the user
     * shares.
     */
    private val attachment = TradeReportAttachment()
    /**
     * Both flags start false and are only ever set to true; the share button checks both.
     */
    private var reportRequestSuccess = false
    private var accountRequestSuccess = false
    /**
     * Empty until a successful report builds the share text from the shown values.
     */
    private var shareContent = ""
    /**
     * Holds the default of 1 only until initView reads the extra. A type of 1 gives a single-date
     * title; any other value gives a start~end range.
     */
    private var reportType = 1
    /**
     * Filled from the account result and sent as a query parameter of the share link.
     */
    private var linkUsername = ""


    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityGrandDetailBinding {
        return ChatActivityGrandDetailBinding.inflate(inflater)
    }

    /**
     * Reused for the filter label and inside the share title.
     */
    private var tradeTitle = ""
    override fun initView() {
        val accountId = intent.extras?.getString("accountId").orEmpty()
        val startTime = intent.extras?.getString("startTime").orEmpty()
        val endTime = intent.extras?.getString("endTime").orEmpty()
        // A missing extra, or no extras at all, gives 0. That value is not 1, so the title takes
        // the range form.
        reportType = intent.extras?.getInt("reportType").orZero()
        //tab头
        val tabView = View.inflate(this, R.layout.uilib_actionbar_title_style3, null)
        tabView.findViewById<TextView>(R.id.tv_title).text = ReportType.getDes(reportType)
        val filterView = tabView.findViewById<FilterArrowView>(R.id.filter_view)
        tradeTitle = if (reportType == 1) {
            BLDateFormat.getFormatTime(BLDateFormat.toTimestamp(startTime), BLDateFormat.formatYMD)
        } else {
            val start =
                BLDateFormat.getFormatTime(BLDateFormat.toTimestamp(startTime), BLDateFormat.formatYMD)
            val end =
                BLDateFormat.getFormatTime(BLDateFormat.toTimestamp(endTime), BLDateFormat.formatYMD)
            "$start~$end"
        }
        // The filter view is used only as a label here; its arrow image is cleared just below.
        filterView.getTextView().text = tradeTitle

        //修改样式 隐藏小箭头
        filterView.setImage(null)
        ActionBar.Builder(this@GrandDetailActivity, binding.actionBar)
            .setCenterCustomView(tabView)
            .setRightImg1(R.drawable.ic_share_no_mirror) {
                // Tapping share before both requests succeed, or after either failed, does nothing
                // and shows no message.
                if (reportRequestSuccess && accountRequestSuccess) {
                    // The title is the type description filled into a template, with the period in
                    // full-width parentheses. A fixed brand word in the template is replaced by
                    // the app_name string.
                    val title = "${
                        R.string.uilib_trading_report_title.getString(ReportType.getDes(reportType))
                    }（$tradeTitle）".replace("FastBull", R.string.app_name.getString())

                    AndroidShareUtils.nativeShare(
                        1,
                        ShareBean().apply {
                            type = 1
                            this.title = title
                            content = shareContent
                            // Kotlin evaluates arguments from left to right, so createLink writes
                            // shareLink into the attachment before attachment.toJson() is
                            // serialized.
                            linkUrl = createLink()
                            imageUrl = ShareHelper.getLogo()
                        }, attachment.toJson()
                    )
                }
            }
            .create()
        // Enlarges the tap target of the small tip icon by 16dp.
        binding.ivTip.expandTouchArea(dp(16))
        binding.ivTip.setOnClickListener {
            binding.ivTipTriangle.visibility = View.VISIBLE
            binding.tvTipContent.visibility = View.VISIBLE
        }
        // Moves the tip bubble 12dp toward the start edge, mirrored for right-to-left layouts.
        binding.tvTipContent.translationX = if (ScreenUtil.isRtl()) dp(12).toFloat() else -dp(12).toFloat()

        // Any tap on the content or any scroll hides an open tip.
        binding.layoutContent.setOnClickListener {
            hideTip()
        }
        binding.scrollview.setOnScrollChangeListener { _, _, _, _, _ ->
            hideTip()
        }
        // The time range and type go into the attachment before either request returns, so they
        // are present even if a request fails.
        val tradeReportBean = TradeReportBean()
        tradeReportBean.startTime = startTime
        tradeReportBean.endTime = endTime
        tradeReportBean.tradeReportType = reportType
        attachment.tradeReportBean = tradeReportBean
        // Both requests are started together, and nothing here relies on which callback arrives
        // first.
        iPresenter.v2pGetReportItem(accountId, reportType, startTime)
        iPresenter.v2pGetAccountMsg(accountId)
    }

    private fun hideTip() {
        // Only the triangle is checked, because the triangle and the text are always shown and
        // hidden together.
        if (binding.ivTipTriangle.visibility == View.VISIBLE) {
            binding.ivTipTriangle.visibility = View.GONE
            binding.tvTipContent.visibility = View.GONE
        }
    }


    override fun onPresenterCreate() {

    }

    override fun p2vGetReportItemResult(
        isSuccess: Boolean,
        bean: AccountProfitReportItemBean?,
        msg: String?,
    ) {
        // A successful call that returns no bean is treated like a failure.
        if (isSuccess && bean != null) {
            binding.ivTip.visibility = View.VISIBLE
            binding.ll1.visibility = View.VISIBLE
            binding.ll3.visibility = View.VISIBLE
            binding.stateProfitLossChart.showContent()
            binding.stateTradeDist.showContent()
            binding.tvProfitLossValue.text = bean.netProfit.getFormattedAmount()
            binding.tvProfitLossValue.setTextColor(FBColorUtils.getUpDownColor(bean.netProfit, R.color.main_c1.getColor()))
            // This flag and reportItemBean are set only on this path; the failure branch leaves
            // them unchanged.
            reportRequestSuccess = true
            reportItemBean = bean
            binding.tvProfitLossFormat.text =
                R.string.fxchat_chat_group_niu_profit_and_loss.getString(bean.currency)
            binding.tvSwapFeeTitle.text =
                R.string.fx_common_battle_report_order_inventory.getString(bean.currency)
            binding.tvFeeTitle.text =
                R.string.fx_common_battle_report_order_service_charge.getString(bean.currency)

            // post runs after layout, so lineCount is known here. If the title wraps, its text is
            // rebuilt through insertBreakBeforeFirstParentheses.
            binding.tvSwapFeeTitle.post {
                if (binding.tvSwapFeeTitle.layout.lineCount > 1) {
                    binding.tvSwapFeeTitle.text = R.string.fx_common_battle_report_order_inventory.getString(
                        bean.currency
                    ).insertBreakBeforeFirstParentheses()
                }
            }

            binding.tvFeeTitle.post {
                if (binding.tvFeeTitle.layout.lineCount > 1) {
                    binding.tvFeeTitle.text = R.string.fx_common_battle_report_order_service_charge.getString(
                        bean.currency
                    ).insertBreakBeforeFirstParentheses()
                }
            }
            binding.tvRoi.text = bean.twr.orZero().toStringWithPlusAndPercentSign()
            binding.tvTradeCount.text = bean.ticketCnt.orZero().toString()
            binding.tvSwapFee.text = bean.swap.orZero().getFormattedAmount()
            binding.tvWinRate.text = bean.winRate.orZero().toStringWithPercent()
            binding.tvLotTotal.text = bean.lots.orZero().getFormattedAmount(SignType.UNSIGN)
            binding.tvFee.text = bean.commission.orZero().getFormattedAmount()

            // region profit and loss distribution
            bean.profitLossDistribution?.map {
                ProfitAndLossItem(
                    bean.startTime.orEmpty(),
                    bean.endTime.orEmpty(),
                    it.variety.orEmpty(),
                    it.netProfit.orZero(),
                    bean.currency.orEmpty(),
                    0.0,
                    0.0,
                    it.buyTicketCnt.orZero(),
                    it.sellTicketCnt.orZero(),
                    it.buyLots.orZero(),
                    it.sellLots.orZero()
                )
            }?.let {
                binding.chartProfitLoss.setData(it, true)
            }
            //endregion

            bean.ticketCountDistribution?.let {
                setPieData(bean, it)
                setLegendData(it)
            }

            // Joins net profit, TWR, win rate and trade count into one line. TWR uses two
            // decimals, and the percent values are wrapped with setTextNotRtl so they keep their
            // order in right-to-left text.
            shareContent = "${R.string.fx_niu_profit_and_loss.getString()}：${binding.tvProfitLossValue.text}${bean.currency}，" +
                    "${R.string.niu_common_twr.getString()}：${ArabicUtils.setTextNotRtl(BLFormat.formatPercent(bean.twr.orZero(),2,true))}，" +
                    "${R.string.chat_group_account_trade_twr.getString()}：${ArabicUtils.setTextNotRtl(binding.tvWinRate.text.toString())}，" +
                    R.string.uilib_trading_count.getString(
                        bean.ticketCnt.orZero().toString(),
                    )

            // Copies the totals into the attachment that is serialized when the user shares.
            attachment.tradeReportBean.apply {
                totalProfit = bean.netProfit
                twr = bean.twr
                winRate = bean.winRate
                orderCount = bean.ticketCnt
                currency = bean.currency

            }
        } else {
            // Shows the server message or a generic no-data text, hides the summary sections and
            // switches both charts to their empty state.
            ToastUtil.show(msg ?: R.string.uilib_no_data.getString())
            binding.ivTip.visibility = View.GONE
            binding.ll1.visibility = View.GONE
            binding.ll3.visibility = View.GONE
            binding.stateProfitLossChart.showEmpty()
            binding.stateTradeDist.showEmpty()
        }
    }

    /**
     * Slices and legend entries both take their color from ChartColorUtil.getColor(index) over the
     * same list. As a result, the entry at index 2 has the same color in the pie and in the
     * legend.
     */
    private fun setPieData(
        bean: AccountProfitReportItemBean,
        data: List<ProfitReportTicketCntItemBean>
    ) {
        //饼图
        data.mapIndexed { index, it ->
            val countDistribution = CountDistribution(
                bean.endTime.orEmpty(),
                false,
                it.percent.orZero(),
                bean.startTime.orEmpty(),
                it.total.orZero().toDouble(),
                it.variety.orEmpty(),
                it.varietyTicketCnt.orZero()
            )
            val item = XPieData(
                it.percent.orZero(),
                ChartColorUtil.getColor(index),
                it.percent.toStringWithPercent(),
                countDistribution
            )
            item
        }.let {
            binding.chartTradeDist.setData(it)
            // Tapping a slice shows the marker with the period, the variety and its ticket count,
            // drawn with a shadow background.
            binding.chartTradeDist.onClickListener = { xdata ->
                binding.layoutMarker.layoutMarkerRoot.visibility = View.VISIBLE
                val tData = xdata.data as CountDistribution
                binding.layoutMarker.tvMarkerTime.text =
                    TimeUtils.formatYmdRange(tData.startTime, tData.endTime)
                binding.layoutMarker.tvMarkerName.text = "${tData.variety}:"
                binding.layoutMarker.tvMarkerValue.text =
                    "${tData.varietyTicketCnt} ${R.string.vip_strategy_order.getString()}"

                binding.layoutMarker.layoutMarkerRoot.setShadowDrawable(
                    getColor(com.evretra.bls.uilib.R.color.white),
                    dp(2),
                    getColor(com.evretra.bls.uilib.R.color.gray_mc_T0_16),
                    dp(6),
                    dp(1.5),
                    dp(2.5)
                )
            }
        }
    }

    private fun setLegendData(data: List<ProfitReportTicketCntItemBean>) {
        data.mapIndexed { index, it ->
            ColorTextItem(ChartColorUtil.getColor(index), it.variety.orEmpty())
        }.toMutableList().let {
            // The legend is made visible only when there is distribution data to show.
            binding.legendTradeDist.visibility = View.VISIBLE
            binding.legendTradeDist.setData(it)
        }
    }

    override fun p2vGetAccountMsgSuccess(accountBean: TradingAccountItemInfoBean) {
        // toString on a nullable value gives the text "null" when linkUsername is null, and that
        // text then goes into the link.
        linkUsername = accountBean.linkUsername.toString()
        accountRequestSuccess = true
        attachment.tradeReportBean.apply {
            avatarUrl = accountBean.avatarUrl
            // A missing userId is stored as 0.
            userId = accountBean.userId ?: 0L
            username = accountBean.username
            serialNumber = accountBean.serialNumber.orZero()
            accountId = accountBean.accountId
            flagUrl = accountBean.flagUrl
            brokerIconUrl = accountBean.brokerIconUrl.orEmpty()
            accountType = accountBean.accountType
            accountRating = accountBean.accountRating
            accountStatus = accountBean.accountStatus
            connectionStatus = accountBean.connectionStatus
            subPermissionUpdateSource = accountBean.subPermissionUpdateSource
        }
    }

    /**
     * Only a toast is shown; accountRequestSuccess stays false, so sharing stays disabled.
     */
    override fun p2vGetAccountMsgFailure(strErrMsg: String?) {
        ToastUtil.show(strErrMsg)
    }

    private fun createLink(): String {
        // For the isFBCJ flavor the link is always the official site string, and shareLink on the
        // attachment is not set.
        return if (ProductFlavorsManager.isFBCJ) {
            R.string.mine_about_app_official_url.id2String()
        } else {
            reportItemBean?.let {
                // Builds the report URL with the account id as the last path segment.
                // appendQueryParameter encodes each value, so currency or usernames with special
                // characters stay valid.
                val builder = Uri.parse("${H5Api.getTraderReport()}/${it.accountId}").buildUpon()
                builder.appendQueryParameter("reportType", reportType.toString())
                builder.appendQueryParameter("datetime", it.startTime.toShortDate())
                builder.appendQueryParameter("unit", it.currency)
                builder.appendQueryParameter("startTime", it.startTime)
                builder.appendQueryParameter("endTime", it.endTime)
                builder.appendQueryParameter("linkUsername", linkUsername)

                builder.build().toString()
            }?.let {
                attachment.tradeReportBean.shareLink = it
                it
            }.orEmpty()
        }
    }
}
