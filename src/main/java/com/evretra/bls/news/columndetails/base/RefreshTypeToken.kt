/*
 * Gives Gson the TopicNewsColumnDetailBean type that RefreshCallBack parses replies into.
 */
package com.evretra.bls.news.columndetails.base

import com.evretra.bls.news.columndetails.TopicNewsColumnDetailBean
import com.google.gson.reflect.TypeToken

class RefreshTypeToken : TypeToken<TopicNewsColumnDetailBean>()
