/*
 * Drives paging for the broker list and turns each response page into the rows the view shows. A
 * request starts at v2pQueryBrokerList, goes through the model, and comes back in
 * m2pQueryBrokerListSuccess or m2pQueryBrokerListError. mPageIndex is the shared state that picks
 * between first-page and load-more callbacks, and it advances only after a successful response.
 * pageType is set by the view before the first request and chooses how items are filtered and
 * grouped.
 */
package com.evretra.bls.market.account.broker.presenter

import com.evretra.bls.market.account.broker.bean.BrokerHotBean
import com.evretra.bls.market.account.broker.bean.BrokerListBean
import com.evretra.bls.market.account.broker.bean.BrokerListItemType
import com.evretra.bls.market.account.broker.contact.SelectBrokerContact
import com.evretra.bls.market.account.broker.model.SelectBrokerModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.niu.bean.NiuPageBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

class SelectBrokerPresenter(view: SelectBrokerContact.IView) : ImpBasePresenter2<SelectBrokerContact.IView>(view), SelectBrokerContact.IPresenter {

    private val model = SelectBrokerModel(this)

    /**
     * The next page to request, starting at 1. While it equals 1, any outcome is reported to the
     * view as a first-page result.
     */
    private var mPageIndex = 1

    private var mPageSize = 20

    var pageType = 0

    /**
     * A refresh resets to page 1, while a load-more reuses the current index, which already points
     * past the last page received.
     */
    override fun v2pQueryBrokerList(isLoadMore: Boolean) {
        if (!isLoadMore) {
            mPageIndex = 1
        }
        model.p2mQueryBrokerList(mPageIndex, mPageSize, pageType)
    }

    override fun m2pQueryBrokerListSuccess(returnModel: ReturnModel?) {
        if (returnModel != null && returnModel.isSubCodeSuccess()) {
            val niuPageBean = BvGsonParse.GSON.fromJson<NiuPageBean<BrokerListBean>>(
                    returnModel.bodyMessage,
                    object : TypeToken<NiuPageBean<BrokerListBean>>() {}.type
            )
            // This check runs on the raw page before filtering, so a page whose items are all
            // filtered out still reaches the success callback with an empty list.
            if (niuPageBean.items.isNotEmpty()) {
                val list = mutableListOf<BrokerListItemType>()
                // Type 0 and the else branch put brokers with hot == 1 first, wrapped in one
                // BrokerHotBean, followed by those with hot == 0, and they drop items with any
                // other hot value. Type 2 keeps server order and keeps only items with auth ==
                // true.
                when (pageType) {
                    0 -> {
                        // 只保留指定账户权限的券商
                        niuPageBean.items.removeAll { it.accountPermission !in setOf(1, 2, 3, 6, 5, 7) }
                        val brokerHotList = sortBrokerList(niuPageBean.items, 1)
                        val brokerList = sortBrokerList(niuPageBean.items, 0)
                        if (brokerHotList.isNotEmpty()) {
                            list.add(
                                    BrokerHotBean(brokerHotList)
                            )
                        }
                        list.addAll(brokerList)
                    }
                    2 -> {
                        list.addAll(
                                niuPageBean.items.filter { it.auth == true }
                        )
                    }
                    else -> {
                        val brokerList = sortBrokerList(niuPageBean.items, 1)
                        val brokerHotList = sortBrokerList(niuPageBean.items, 0)
                        if (brokerList.isNotEmpty()) {
                            list.add(
                                    BrokerHotBean(brokerList)
                            )
                        }
                        list.addAll(brokerHotList)
                    }
                }
                // Reads the index before the increment below, so the result for page 1 goes to the
                // first-page callback.
                if (mPageIndex != 1) {
                    view?.p2vLoadMoreSuccess(list)
                } else {
                    view?.p2vQueryBrokerListSuccess(list)
                }
            } else {
                if (mPageIndex != 1) {
                    view?.p2vLoadMoreSuccessNoData()
                } else {
                    view?.p2vQueryBrokerListSuccessNoData()
                }
            }
            // Advances after both data and no-data results, while errors leave it unchanged so a
            // failed load-more asks for the same page again. Example: once page 1 succeeds the
            // index becomes 2, and the next load-more requests page 2.
            mPageIndex++
        } else {
            if (mPageIndex != 1) {
                view?.p2vLoadMoreError()
            } else {
                view?.p2vQueryBrokerListError()
            }
            // Reached when returnModel is null or its sub code fails, and shows the server message
            // if there is one.
            view?.p2vShowMessage(returnModel?.message)
        }
    }

    /**
     * Network-level failures use the same first-page or load-more routing and also leave
     * mPageIndex unchanged.
     */
    override fun m2pQueryBrokerListError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (mPageIndex != 1) {
            view?.p2vLoadMoreError()
        } else {
            view?.p2vQueryBrokerListError()
        }
        view?.p2vShowMessage(strErrMsg)
    }

    /**
     *  把 brokerId 为 1 的券商放在最后
     * */
    private fun sortBrokerList(brokerList: MutableList<BrokerListBean>, isHot: Int): List<BrokerListBean> {
        // Example: items with ids [1, 4, 7] and a matching hot flag come out as [4, 7, 1]. If
        // several items have id 1, only the first one found is kept.
        val currentList = brokerList.filter { it.hot == isHot }
        val evretraData = currentList.find { it.brokerId == 1L }
        val currentListData = currentList.filter { it.brokerId != 1L }.toMutableList()
        // 如果存在，则添加到列表最后
        if (evretraData != null) {
            currentListData.add(evretraData)
        }
        return currentListData
    }
}
