/*
 * Int constants naming the three tab categories: main, quote and news.
 */
package com.evretra.bls.maincontainer.tab.bean

@Retention(AnnotationRetention.SOURCE)
annotation class ClassType{
    companion object {
        const val MAIN = 0;
        const val QUOTE = 1;
        const val NEWS = 2;
    }
}
