/*
 * Types the shared index-paged return bean for short-interest records.
 */
package com.evretra.bls.market.detail.main.v2.bean

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean

class ShortInterestPageBean : PageByIndexReturnBean<ShortInterestBean>()
