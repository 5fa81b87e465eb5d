/*
 * Share capability of an SDK; STLAnySDK keeps share-capable SDKs in shareMap.
 */
package com.galvenia.any.interfaces;

import com.galvenia.any.param.STLAnyShareParam;

public interface ISTLAnyShare {
    void share(STLAnyShareParam stlAnyShareParam);
}
