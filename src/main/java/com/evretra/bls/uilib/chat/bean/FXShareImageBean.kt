/*
 * Value holder for a shared image with its text and link; every field defaults to an empty string.
 */
package com.evretra.bls.uilib.chat.bean

data class FXShareImageBean(val content: String = "",
                            val linkUrl: String = "",
                            val imagePath: String = "",
                            val imageUrl: String = ""
                            )
