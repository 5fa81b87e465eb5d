/*
 * Gives Gson the String type through an anonymous TypeToken subclass.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.google.gson.reflect.TypeToken

class V2pSubscribeStrategyTypeToken  : TypeToken<String>() {}
