package com.evretra.bls.uilib.chat.helper
