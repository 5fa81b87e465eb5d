package com.galvenia.sim.base.callback
