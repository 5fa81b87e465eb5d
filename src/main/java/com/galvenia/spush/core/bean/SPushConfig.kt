/*
 * Immutable push-service settings that can only be created through the nested Builder, because the
 * constructor is private. Callers create a Builder with the required appId and chain setters, each
 * of which changes one field and returns the same Builder. They then call build() to copy the
 * current values into a new SPushConfig.
 */
package com.galvenia.spush.core.bean

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class SPushConfig private constructor(
    val appId: String,
    val isDebug: Boolean,
    val isGlobal: Boolean,

    val enableBadge: Boolean,
    val enableLog: Boolean,
    val smallIcon: Int = 0,
    val smallIconBgColor: Int = Color.WHITE,
    val enableCustomNotification: Boolean = false,
) {
    /**
     * Unless a setter changes them, builds get debug off, global off, badges on, logging off,
     * smallIcon 0 and a white icon background.
     */
    class Builder(val appId: String) {
        private var isDebug: Boolean = false
        private var isGlobal: Boolean = false
        private var enableBadge: Boolean = true
        private var enableLog: Boolean = false

        private var smallIcon: Int = 0
        private var smallIconBgColor: Int = Color.WHITE

        /**
         * 是否启用本地测试环境
         */
        fun setDebug(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        /**
         * 是否作为全局消息推送服务
         */
        fun setGlobal(isGlobal: Boolean): Builder {
            this.isGlobal = isGlobal
            return this
        }

        /**
         * 是否开启badge显示
         */
        fun enableBadge(enableBadge: Boolean): Builder {
            this.enableBadge = enableBadge
            return this
        }

        /**
         * 设置消息log（建议：debug模式下开启，用于分析接入问题）
         */
        fun enableLog(enableLog: Boolean): Builder {
            this.enableLog = enableLog
            return this
        }

        /**
         * 设置推送消息的默认小图标
         */
        fun setSmallIcon(@DrawableRes iconId: Int): Builder {
            this.smallIcon = iconId
            return this
        }

        /**
         * 设置推送消息的默认小图标背景色
         */
        fun setSmallIconBgColor(@ColorInt color: Int): Builder {
            this.smallIconBgColor = color
            return this
        }

        /**
         * Each call makes a new config from the Builder's state at that moment, so later setter
         * calls do not affect configs already built.
         */
        fun build(): SPushConfig {
            return SPushConfig(
                appId = appId,
                isDebug = isDebug,
                isGlobal = isGlobal,
                enableBadge = enableBadge,
                enableLog = enableLog,
                smallIcon = smallIcon,
                smallIconBgColor = smallIconBgColor
            )
        }
    }
}
