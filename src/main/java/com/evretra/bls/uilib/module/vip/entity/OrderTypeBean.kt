/*
 * Serializable holder of strategy id, paging, ticket filters, end time and deposit flag; paging
 * starts at 1, ticket status at 2.
 */
package com.evretra.bls.uilib.module.vip.entity

import java.io.Serializable

class OrderTypeBean(var strategyId:String = "", var pageIndex:Int = 1, var ticketStatus:Int = 2, var ticketType:Int=0, var endTime:String = "", var isDeposit:Boolean = false):Serializable
