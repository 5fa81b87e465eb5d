/*
 * Gives Gson the Any type that AddCollectCallBack parses replies into.
 */
package com.evretra.bls.news.columndetails.base

import com.google.gson.reflect.TypeToken

class AddCollectTypeToken : TypeToken<Any>()
