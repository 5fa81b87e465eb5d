/*
 * Integer codes for a call's media: none, audio or video.
 */
package com.galvenia.sim.base.bean.avchat

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class SIMAVMediaType {
    companion object {
        //无视频无音频
        const val UNDEFINE = 0

        //音频
        const val Audio = 1

        //视频
        const val Video = 2
    }
}
