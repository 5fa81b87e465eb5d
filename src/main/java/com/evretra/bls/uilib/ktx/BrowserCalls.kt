package com.evretra.bls.uilib.ktx

import android.content.Context

// Call form openUrlInBrowser(context, url) of Context.openUrlInBrowser (ViewLayoutExt.kt), in its
// own file because both take the same JVM name and parameters.

fun openUrlInBrowser(context: Context?, url: String?) {
    context?.openUrlInBrowser(url)
}
