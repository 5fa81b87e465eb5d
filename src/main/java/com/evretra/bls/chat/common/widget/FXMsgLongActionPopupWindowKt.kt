package com.evretra.bls.chat.common.widget
