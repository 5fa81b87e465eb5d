/*
 * A model for the strategy map contract that adds nothing to IBaseModel.
 */
package com.evretra.bls.vip.vipmain_ploy_map

class VipPloyMapModel :VipPloyMapContract.Model{
}
