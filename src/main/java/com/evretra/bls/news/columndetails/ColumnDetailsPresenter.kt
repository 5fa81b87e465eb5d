/*
 * Concrete column-details presenter: it hands the view to BaseColumnDetailsPresenter and adds no
 * behaviour of its own.
 */
package com.evretra.bls.news.columndetails

import com.evretra.bls.news.columndetails.base.BaseColumnDetailsContract
import com.evretra.bls.news.columndetails.base.BaseColumnDetailsPresenter

class ColumnDetailsPresenter(view: BaseColumnDetailsContract.View) : BaseColumnDetailsPresenter(view), BaseColumnDetailsContract.Presenter {
}
