package com.evretra.bls.market.qa.adapter
