/*
 * Subclass that fixes SimpleSessionBean as the generic type Gson's TypeToken captures.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.google.gson.reflect.TypeToken
import com.galvenia.sim.fastbull.core.bean.SimpleSessionBean

class SimpleSessionBeanTypeToken : TypeToken<SimpleSessionBean>()
