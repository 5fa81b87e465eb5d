/*
 * Event that wraps a list of AccountOrderZmqBean quotes in one object.
 */
package com.evretra.bls.uilib.module.niu.order

data class AccountOrderEvent(
    val beanList:List<AccountOrderZmqBean>
)
