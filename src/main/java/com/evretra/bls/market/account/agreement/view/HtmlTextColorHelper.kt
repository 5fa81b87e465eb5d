/*
 * Wraps an HTML fragment in a full page whose stylesheet forces the theme's text color onto every
 * element in the wrapper except links and anything inside them.
 */
package com.evretra.bls.market.account.agreement.view

import com.evretra.bls.uilib.helper.ThemeHelper

object HtmlTextColorHelper {
    fun contentAddColor(content: String): String {

        val isDark = ThemeHelper.isDark()

        val textColor = if (isDark) {
            "#ffffff"
        } else {
            "#1f2533"
        }
        // The content is inserted as-is, so any markup in it is rendered, and !important lets the
        // color override inline colors in that markup.
        val resultStr = """
            <html>
                <head>
                    <style>
                        .rich-text *:not(a):not(a *) { color: $textColor !important; }
                    </style>
                </head>
                <body>
                    <div class="rich-text">
                        <p>$content</p>
                    </div>
                </body>
            </html>
        """.trimIndent()

        return resultStr
    }
}
