/*
 * Gson type token for parsing JSON into a VipPloyDetailBean.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.google.gson.reflect.TypeToken

class VipPloyDetailTypeToken : TypeToken<VipPloyDetailBean>() {

}
