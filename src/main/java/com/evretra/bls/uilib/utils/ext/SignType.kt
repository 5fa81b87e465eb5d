package com.evretra.bls.uilib.utils.ext
