/*
 * Carries the values that NiuAccountTagsView.setData reads. Every field is mutable and defaults to
 * null or false, so a caller sets only the values it has.
 */
package com.evretra.bls.uilib.niu.view

data class NiuAccountTagsBean(
    var flagUrl: String? = null,
    var serialNumber: String? = null,
    var brokerIconUrl: String? = null,
    var brokerName: String? = null,
    var accountType: Int? = null,
    var accountStatus: Int? = null,
    var connectionStatus : Int ?= null,
    var dataSyncStatus: Int?=null,
    var subPermissionUpdateSource: Int?=null,
    var isAccountDeleted: Boolean = false, //是否已删除
    var accountRating: Int? = null,
    var dataSyncPermission: Int? = null,
    var isAccountInvalid: Boolean = false,
    var showInvestorTag: Boolean = false,
)
