/*
 * Holds a name and a value as strings, and either one may be null.
 */
package com.evretra.bls.market.detail.main.tab.forex

data class ForexBasicCurrencyPolicyBean(val name: String?, val value: String?)
