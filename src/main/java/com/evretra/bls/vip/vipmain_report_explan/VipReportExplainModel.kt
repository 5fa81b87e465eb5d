/*
 * Model for the report explanation screen. It adds nothing to the Contract's Model.
 */
package com.evretra.bls.vip.vipmain_report_explan

class VipReportExplainModel : VipReportExplainContract.Model {

}
