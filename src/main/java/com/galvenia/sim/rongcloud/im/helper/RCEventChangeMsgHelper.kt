package com.galvenia.sim.rongcloud.im.helper
