/*
 * Pages the pending settlement list from the model and turns each page into view rows, inserting a
 * month header wherever the month changes. curPageIndex starts at 1 and is reset by a refresh. It
 * advances only after a non-empty page is processed, so a failed or empty page is asked for again
 * at the same index. dates holds every row shown so far: page 1 replaces it, and later pages
 * append to it and send only their new rows.
 */
package com.evretra.bls.wallet.settlement.presenter

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListBean
import com.evretra.bls.uilib.module.niu.entity.PendingSettlementListItem
import com.evretra.bls.wallet.settlement.interfaces.IPendingSettlementPresenter
import com.evretra.bls.wallet.settlement.interfaces.IPendingSettlementView
import com.evretra.bls.wallet.settlement.model.ImpPendingSettlementModel
import com.evretra.bls.wallet.settlement.model.PendingSettlementTitleBean
import com.evretra.commonlib.utils.LogUtil

class ImpPendingSettlementPresenter(view: IPendingSettlementView) :
    ImpBasePresenter2<IPendingSettlementView>(view), IPendingSettlementPresenter {

    companion object {
        private const val PAGE_SIZE = 20
    }

    private val model = ImpPendingSettlementModel(this)

    //当前页码
    private var curPageIndex = 1

    private val dates = mutableListOf<PendingSettlementListItem>()


    override fun v2pGetPendingSettlementList() {
        curPageIndex = 1
        getPendingSettlementList()
    }

    override fun v2pGetMorePendingSettlementList() {
        getPendingSettlementList()
    }

    override fun m2pGetPendingSettlementListSuccess(bean: PendingSettlementListBean) {
        // A reply for any page other than the expected one, such as a stale reply arriving after a
        // refresh reset the index, is logged and dropped.
        if (bean.pageIndex != curPageIndex) {
            LogUtil.e("EVM", "待结算页面 ： cur = $curPageIndex ;; pageIndex = ${bean.pageIndex}")
            return
        }

        //更新头部统计资料
        bean.extraInfo?.let {
            view?.p2vUpdateHeadInfo(it)
        }

        // A page holding all 20 rows implies more may exist, and a shorter page turns load-more
        // off.
        view?.p2vLoadMore(bean.items.size >= PAGE_SIZE)

        processItems(bean.items)


    }

    private fun processItems(items: List<PendingSettlementListBean.PendingSettlementBean>) {
        if (items.isEmpty()) {
            if (curPageIndex == 1) {
                view?.p2vShowEmpty()
            }
            return
        }

        // start marks where this page's rows begin in dates, so an append sends only them.
        var start = 0
        if (curPageIndex == 1) {
            dates.clear()
        } else {
            start = dates.size
        }


        for (item in items) {

            // settlementTime positions 0-3 are read as the year and 5-6 as the month. A shorter or
            // non-numeric string throws here.
            val year = item.settlementTime.substring(0, 4).toInt()

            val month = item.settlementTime.substring(5, 7).toInt()

            if (dates.isEmpty()) {
                dates.add(PendingSettlementTitleBean(year, month))
            } else {
                val last = dates[dates.size - 1]
                // The last row is either a header of type 0 or a data row. Either way, a header is
                // added only when the year or month differs, so a month spanning two pages gets no
                // second header.
                if (last.getListItemType() == 0) {
                    val lastTitle = last as PendingSettlementTitleBean
                    if (year != lastTitle.year || month != lastTitle.month) {
                        dates.add(PendingSettlementTitleBean(year, month))
                    }
                } else {
                    val lastTime = (last as PendingSettlementListBean.PendingSettlementBean).settlementTime
                    val lastTimeYear = lastTime.substring(0, 4).toInt()
                    val lastTimeMonth = lastTime.substring(5, 7).toInt()

                    if (year != lastTimeYear || month != lastTimeMonth) {
                        dates.add(PendingSettlementTitleBean(year, month))
                    }
                }
            }

            dates.add(item)

        }

        if (curPageIndex == 1) {
            view?.p2vGetPendingSettlementListSuccess(dates)
        } else {
            val newItems = mutableListOf<PendingSettlementListItem>()
            for (i in start until dates.size) {
                newItems.add(dates[i])
            }

            view?.p2vGetMorePendingSettlementListSuccess(newItems)
        }

        curPageIndex++
    }

    override fun m2pGetPendingSettlementListFail(isServerError: Boolean, msg: String) {
        view?.p2vShowMessage(msg)
        // Later-page failures show only the message and keep the rows already shown. Page 1 also
        // shows the error state.
        if (curPageIndex == 1) {
            view?.p2vShowError(isServerError)
        }
    }

    override fun m2pGetPendingSettlementListCompleted() {

        view?.p2vGetPendingSettlementListCompleted()
    }

    private fun getPendingSettlementList() {
        model.p2mGetPendingSettlementList(curPageIndex, PAGE_SIZE)
    }
}
