/*
 * Pairs a column's BaseInfo with its page of related news items.
 */
package com.evretra.bls.news.columndetails

import java.io.Serializable

data class TopicNewsColumnDetailBean(
    var baseInfo: BaseInfo = BaseInfo(),
    var refNewsModelPageModel: RefNewsModelPageModel = RefNewsModelPageModel()
) : Serializable
