package com.evretra.bls.vip.ai.detail
