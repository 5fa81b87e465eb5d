package com.galvenia.sim.fastbull.core.im.manager
