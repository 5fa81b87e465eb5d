/*
 * Pairs a request id with its typed payload for channel messages.
 */
package com.galvenia.flutter_stl_oss.protocol

data class STLArguments<T>(var id: String, var args: T)
