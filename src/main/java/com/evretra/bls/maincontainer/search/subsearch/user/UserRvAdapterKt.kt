package com.evretra.bls.maincontainer.search.subsearch.user
