/*
 * Enumerates the kinds of shared content: Unknown, Text and Image.
 */
package com.evretra.bls.uilib.flutter.channels

enum class FXShareType{
    Unknown,Text, Image
}
