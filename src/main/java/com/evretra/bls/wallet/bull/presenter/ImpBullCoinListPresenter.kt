/*
 * Drives the bill list screen. It asks the model for pages of bills filtered by type and month,
 * then flattens each page into rows in which a month title row comes before each run of bills from
 * that month. A load starts with v2pGetUserBill for page 1 or v2pGetMoreUserBill for the next
 * page. The model answers through m2pGetUserBillSuccess, m2pGetUserBillFail and
 * m2pGetUserBillCompleted. Those callbacks share the page counter, the accumulated rows and five
 * per-month total maps. Totals from a reply's extra info are merged before its rows are built,
 * because title rows read them.
 */
package com.evretra.bls.wallet.bull.presenter

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.wallet.bull.interfaces.IBullCoinListPresenter
import com.evretra.bls.wallet.bull.interfaces.IBullCoinListView
import com.evretra.bls.wallet.bull.model.BillType
import com.evretra.bls.wallet.bull.model.BalanceEvent
import com.evretra.bls.wallet.bull.model.BullCoinListBean
import com.evretra.bls.wallet.bull.model.BullCoinListItem
import com.evretra.bls.wallet.bull.model.BullCoinListType
import com.evretra.bls.wallet.bull.model.BullCoinTitleBean
import com.evretra.bls.wallet.bull.model.ImpBullCoinListModel
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil

/**
 * 钱包牛币明细
 */
class ImpBullCoinListPresenter(view: IBullCoinListView): ImpBasePresenter2<IBullCoinListView>(view), IBullCoinListPresenter {

    /**
     * The model receives this presenter so it can call back with results.
     */
    private val model: ImpBullCoinListModel = ImpBullCoinListModel(this)

    /**当前页数*/
    private var curPageIndex = 1
    /** 账单类型 */
    private var curType = BillType.BILL_ALL_BULL

    /**
     * The month filter sent with every request, as set by the last v2pUpdateSelectTime call.
     */
    private var selectTime: String = ""

    // 历史总的条目
    private val dates:MutableList<BullCoinListItem> = ArrayList()

    /**
     * Per-month totals keyed in the buildTimeKey format. They are cleared on page 1 and filled
     * from extra info; disburse feeds outComeMap.
     */
    private val incomeMap = LinkedHashMap<String, Double>()
    private val withdrawMap = LinkedHashMap<String, Double>()
    private val rechargeMap = LinkedHashMap<String, Double>()
    private val outComeMap = LinkedHashMap<String, Double>()
    private val refundMap = LinkedHashMap<String, Double>()

    override fun v2pUpdateSelectTime(year: Int, month: Int) {
        // Zero-pads months below 10, so month 3 becomes "-03", which matches the keys of the total
        // maps.
        selectTime = if (month < 10) {
            "$year" + "-0$month"
        } else {
            "$year" + "-$month"
        }
    }

    /**
     * 获取用户账单列表
     * @param type 明细类型
     */
    override fun v2pGetUserBill(type: Int) {
        // Resetting to page 1 makes the success callback clear both the rows and the totals.
        curPageIndex = 1
        curType = type

        model.p2mGetUserBill(type, curPageIndex, selectTime)
    }

    override fun v2pGetMoreUserBill() {
        // curPageIndex already points past the last page that loaded, so this requests the next
        // one using curType and the current month filter.
        model.p2mGetUserBill(curType, curPageIndex, selectTime)
    }

    /**
     * 获取列表成功
     * @param pageIndex 页数
     * @param bullCoinListBean 列表bean
     */
    override fun m2pGetUserBillSuccess(pageIndex: Int, bullCoinListBean: BullCoinListBean, selectTime: String) {

        // Drops any reply for a page other than the expected one, for example an old load-more
        // reply that arrives after a refresh has reset the counter to 1.
        if (curPageIndex != pageIndex) {
            LogUtil.e("EVM", "订单列表 ： cur = $curPageIndex ;; pageIndex = $pageIndex")
            return
        }

        // Totals must be merged before items are processed, because buildTitleBean reads them from
        // the maps.
        // The first page starts the totals over, with or without extra info. Later pages merge in,
        // and a month key that is already present is overwritten by the newer value.
        if (pageIndex == 1) {
            incomeMap.clear()
            withdrawMap.clear()
            rechargeMap.clear()
            outComeMap.clear()
            refundMap.clear()
        }
        val extra = bullCoinListBean.extraInfo
        if (extra != null) {
            processExtraInfo(extra)
        }

        processItems(pageIndex, bullCoinListBean.items, selectTime)

    }

    /**
     * Posts the balance on the event bus, then merges each non-empty month map into its total map.
     */
    private fun processExtraInfo(extraBean: BullCoinListBean.ExtraBean) {
        // 更新账户牛币余额
        EventBusUtil.post(BalanceEvent(extraBean.userAmount))

        if (!extraBean.income.isNullOrEmpty()) {
            incomeMap.putAll(extraBean.income)
        }
        if (!extraBean.withdraw.isNullOrEmpty()) {
            withdrawMap.putAll(extraBean.withdraw)
        }
        if (!extraBean.recharge.isNullOrEmpty()) {
            rechargeMap.putAll(extraBean.recharge)
        }
        if (!extraBean.disburse.isNullOrEmpty()) {
            outComeMap.putAll(extraBean.disburse)
        }
        if (!extraBean.refund.isNullOrEmpty()) {
            refundMap.putAll(extraBean.refund)
        }
    }

    private fun buildTimeKey(year: Int, month: Int): String {
        return if (month < 10) {
            "$year" + "-0$month"
        } else {
            "$year" + "-$month"
        }
    }

    /**
     * Returns 0.0 when the month is absent or mapped to null. The four lookups below follow the
     * same rule.
     */
    private fun getInComeByTime(year: Int, month: Int): Double {
        val key = buildTimeKey(year, month)
        return if (incomeMap.containsKey(key)) {
            incomeMap[key] ?: 0.0
        } else 0.0
    }

    private fun getWithdrawByTime(year: Int, month: Int): Double {
        val key = buildTimeKey(year, month)
        return if (withdrawMap.containsKey(key)) {
            withdrawMap[key] ?: 0.0
        } else 0.0
    }

    private fun getRechargeByTime(year: Int, month: Int): Double {
        val key = buildTimeKey(year, month)
        return if (rechargeMap.containsKey(key)) {
            rechargeMap[key] ?: 0.0
        } else 0.0
    }

    private fun getOutComeByTime(year: Int, month: Int): Double {
        val key = buildTimeKey(year, month)
        return if (outComeMap.containsKey(key)) {
            outComeMap[key] ?: 0.0
        } else 0.0
    }

    private fun getRefundByTime(year: Int, month: Int): Double {
        val key = buildTimeKey(year, month)
        return if (refundMap.containsKey(key)) {
            refundMap[key] ?: 0.0
        } else 0.0
    }

    private fun processItems(pageIndex: Int, items: List<BullCoinListBean.BullCoinBean>, selectTime: String) {
        // Clears the selected-month header before the page is shown.
        view?.p2vShowSelectTime(null)
        // A page of 20 or more items is treated as possibly having a next page; fewer items turn
        // load-more off.
        view?.p2vLoadMoreEnable(items.size >= 20)

        if (items.isEmpty()) {
            if (pageIndex == 1) {
                // An empty first page still gets a header for the selected month, built from
                // selectTime because there is no bill to take a month from.
                view?.p2vShowSelectTime(buildTitleBeanBySelectTime(selectTime))

                view?.p2vShowEmpty()
            }
            return
        }
        // 需要将查询到的数据按年月数据截取
        var startPosition = 0
        if (pageIndex == 1) {
            dates.clear()
        } else {
            // Later pages append after the existing rows, and only the rows from this index on are
            // sent to the view.
            startPosition = dates.size
        }
        var year: Int
        var month: Int

        items.indices.forEach { index ->
            val bean = items[index]
            // billTime must begin with a four-digit year, one separator and a two-digit month;
            // shorter or non-numeric text throws here.
            year = bean.billTime.substring(0, 4).toInt()
            month = bean.billTime.substring(5, 7).toInt()

            if (dates.isEmpty()) { // dates中没有数据
                dates.add(buildTitleBean(year, month))
            } else {
                val last = dates[dates.size - 1]
                // The comparison is always with the last row, so a month that spans two pages gets
                // no second title: the first bill of page 2 is compared with the last bill of page
                // 1.
                if (last.listItemType == BullCoinListType.TYPE_TITLE) {// 上一条是title bean
                    val lastTitleItemBean = last as BullCoinTitleBean
                    val lastYear = lastTitleItemBean.year
                    val lastMonth = lastTitleItemBean.month
                    if (year != lastYear || month != lastMonth) {
                        dates.add(buildTitleBean(year, month))
                    }
                } else {
                    val lastItemBean = last as BullCoinListBean.BullCoinBean
                    val lastYear = lastItemBean.billTime.substring(0, 4).toInt()
                    val lastMonth = lastItemBean.billTime.substring(5, 7).toInt()
                    if (year != lastYear || month != lastMonth) {
                        dates.add(buildTitleBean(year, month))
                    }
                }
            }

            dates.add(bean)
        }

        if (pageIndex == 1) {
            view?.p2vGetUserBillSuccess(dates)
        } else {
            val more = ArrayList<BullCoinListItem>()
            for (i in startPosition until dates.size) {
                more.add(dates[i])
            }

            view?.p2vGetMoreUserBillSuccess(more)
        }

        // The counter advances only here, so after a failed or empty page the next load-more asks
        // for the same page again.
        this.curPageIndex = pageIndex + 1
    }

    private fun buildTitleBeanBySelectTime(selectTime: String): BullCoinTitleBean? {
        if (selectTime.isEmpty()) return null

        try {
            val split = selectTime.split("-")
            // Expects "year-month". A value without a dash or with non-numeric parts throws, is
            // logged, and gives null.
            return buildTitleBean(split[0].toInt(), split[1].toInt())
        } catch (e:Exception) {
            LogUtil.e("BullCoinList", "error = ${e.message}")
        }
        return null
    }

    private fun buildTitleBean(year: Int, month: Int): BullCoinTitleBean {
        // Only the totals for curType are filled, and the rest stay null. For example,
        // BILL_ALL_BULL sets only rechargeTotal and expenditureTotal.
        val titleBean = BullCoinTitleBean(curType, year, month)

        when (curType) {
            BillType.BILL_ALL_BULL -> {// 充值、支出
                titleBean.rechargeTotal = getRechargeByTime(year, month)
                titleBean.expenditureTotal = getOutComeByTime(year, month)
            }
            BillType.BILL_ALL_BALANCE -> {// 收益、提现
                titleBean.incomeTotal = getInComeByTime(year, month)
                titleBean.withdrawTotal = getWithdrawByTime(year, month)
            }
            BillType.BILL_RECHARGE -> {// 充值
                titleBean.rechargeTotal = getRechargeByTime(year, month)
            }
            BillType.BILL_EXPENDITURE -> {// 支出
                titleBean.expenditureTotal = getOutComeByTime(year, month)
            }
            BillType.BILL_INCOME -> {// 收益
                titleBean.incomeTotal = getInComeByTime(year, month)
            }
            BillType.BILL_WITHDRAW -> {// 提现
                titleBean.withdrawTotal = getWithdrawByTime(year, month)
            }
            BillType.BILL_REFUND -> {// 退款
                titleBean.refundTotal = getRefundByTime(year, month)
            }
        }

        return titleBean
    }

    /**
     * 获取列表失败
     * @param isServerError 是否服务器错误
     * @param msg 错误信息
     */
    override fun m2pGetUserBillFail(isServerError: Boolean, msg: String?) {
        view?.p2vShowMessage(msg)

        // The error state is shown only while the first page is pending; a failed load-more shows
        // just the message.
        if (curPageIndex == 1) {
            view?.p2vShowError(isServerError)
        }
    }

    /**
     * 获取列表结束
     */
    override fun m2pGetUserBillCompleted() {
        view?.p2vShowCompleted()
    }

    override fun v2pGetTopTitle(position: Int, dates: List<BullCoinListItem>): BullCoinTitleBean? {
        // Walks back from position to the nearest title row, which is the month header for that
        // row. Returns null if no title precedes it. position must be a valid index in dates.
        for (pos in position downTo 0) {
            if (dates[pos].listItemType == BullCoinListType.TYPE_TITLE) {
                return dates[pos] as BullCoinTitleBean
            }
        }
        return null
    }

}
