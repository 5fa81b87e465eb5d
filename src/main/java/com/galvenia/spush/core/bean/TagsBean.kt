/*
 * Pairs a set of tags with a registration ID.
 */
package com.galvenia.spush.core.bean

data class TagsBean(val tags: Set<String>, val regId: String)
