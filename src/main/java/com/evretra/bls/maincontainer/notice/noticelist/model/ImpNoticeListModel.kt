/*
 * Model for the notice list contract, holding the presenter passed in at construction.
 */
package com.evretra.bls.maincontainer.notice.noticelist.model

import com.evretra.bls.maincontainer.notice.noticelist.contract.NoticeListContract

class ImpNoticeListModel(private val iPresenter: NoticeListContract.Presenter) : NoticeListContract.Model {
}
