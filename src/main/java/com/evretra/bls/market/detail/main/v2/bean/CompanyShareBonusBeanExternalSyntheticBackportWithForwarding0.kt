package com.evretra.bls.market.detail.main.v2.bean
