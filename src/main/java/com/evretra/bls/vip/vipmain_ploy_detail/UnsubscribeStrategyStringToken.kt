/*
 * Supplies Gson with the String type through a TypeToken subclass.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.google.gson.reflect.TypeToken

open class UnsubscribeStrategyStringToken : TypeToken<String>()
