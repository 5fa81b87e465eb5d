/*
 * Names the column-details view, presenter and model roles; each nested interface extends its base
 * counterpart and adds no members.
 */
package com.evretra.bls.news.columndetails

import com.evretra.bls.news.columndetails.base.BaseColumnDetailsContract

interface ColumnDetailsContract : BaseColumnDetailsContract {
    interface View : BaseColumnDetailsContract.View {
    }

    interface Presenter : BaseColumnDetailsContract.Presenter {
    }

    interface Model : BaseColumnDetailsContract.Model {
    }
}
