/*
 * Lets an implementer supply a ChatTopMenuExpand on request.
 */
package com.evretra.bls.uilib.shortcut

interface IChatTopMenu{
        fun getChatTopMenu(): ChatTopMenuExpand
    }
