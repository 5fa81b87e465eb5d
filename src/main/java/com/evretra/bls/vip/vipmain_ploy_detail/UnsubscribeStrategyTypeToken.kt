/*
 * Same as its subscribe counterpart: a Gson TypeToken subclass whose captured type is String.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.google.gson.reflect.TypeToken

class UnsubscribeStrategyTypeToken : TypeToken<String>() {}
