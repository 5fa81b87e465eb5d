/*
 * A result carries id, key, a 200–202 code, optional message and data.
 */
package com.galvenia.flutter_stl_oss.bean

const val RESULT_SUCCESS = 200
const val RESULT_FAIL = 201
const val RESULT_CANCEL = 202

data class STLOssResult(
    val id: String,
    val key: String,
    val code: Int,
    val msg: String?,
    val data: Any?
)
