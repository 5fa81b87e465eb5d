package com.evretra.bls.uilib.chat.manager
