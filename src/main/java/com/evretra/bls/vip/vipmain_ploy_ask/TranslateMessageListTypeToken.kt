package com.evretra.bls.vip.vipmain_ploy_ask

import com.evretra.bls.vip.vipmain_ploy_ask.entity.TranslationBean
import com.google.gson.reflect.TypeToken

/**
 * desc   : 确保泛型不被擦除
 */
class TranslateMessageListTypeToken : TypeToken<List<TranslationBean>>()
