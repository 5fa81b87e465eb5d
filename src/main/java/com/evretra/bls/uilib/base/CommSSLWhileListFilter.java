/*
 * Puts a URL on the while-list when it contains the upload, front-service or certificate-info path
 * from the current locale's API table.
 */
package com.evretra.bls.uilib.base;

import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.commonlib.net.SSLCertificateManager;

public class CommSSLWhileListFilter implements SSLCertificateManager.WhileListFilter {

    @Override
    public boolean isInWhileList(String s) {
        return s.contains(CurLocales.instance().API.Universal.postUploadFile) ||
                s.contains(CurLocales.instance().API.Universal.getFrontServiceUrl) ||
                s.contains(CurLocales.instance().API.Universal.getDInfo);
    }
}
