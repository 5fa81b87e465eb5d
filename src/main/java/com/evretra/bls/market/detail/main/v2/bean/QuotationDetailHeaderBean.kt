/*
 * Holds one titled header value; id defaults to -1 when not given.
 */
package com.evretra.bls.market.detail.main.v2.bean

class QuotationDetailHeaderBean(val title: String,var value: String,val id:Int = -1)
