/*
 * Declares an internal TAG constant, visible to Java as class StlBaseLibraryPluginKt.
 */
@file:JvmName("StlBaseLibraryPluginKt")

package com.galvenia.base.stl_base_library

internal const val TAG: String = "StlBaseLibraryPlugin"
