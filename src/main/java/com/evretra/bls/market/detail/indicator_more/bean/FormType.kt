/*
 * List-dialog entry that pairs a numeric id with its display name.
 */
package com.evretra.bls.market.detail.indicator_more.bean

import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean

class FormType(
    var id: Int? = 0,
    name: String? = "",
) : ListDialogBean(name)
