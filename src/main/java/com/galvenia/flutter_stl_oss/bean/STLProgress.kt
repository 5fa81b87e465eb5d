/*
 * Current and total size pair used to report transfer progress.
 */
package com.galvenia.flutter_stl_oss.bean

data class STLProgress(val currentSize: Long, val totalSize: Long)
