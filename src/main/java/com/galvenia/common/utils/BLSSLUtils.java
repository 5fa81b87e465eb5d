/*
 * Builds a TLS socket factory whose trust store holds only the certificates read from the given
 * streams. The result is returned inside SSLParams.
 */
package com.galvenia.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * TLS set-up that trusts given certificates (certificate pinning).
 */
public class BLSSLUtils {

    private BLSSLUtils() {
    }

    /** What getSslSocketFactory builds. */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
    }

    /**
     * A socket factory that trusts exactly the X.509 certificates read from the streams (each
     * stream is closed afterwards). Failures throw.
     */
    public static SSLParams getSslSocketFactory(InputStream... certificates) throws Exception {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null initialises an empty keystore. A keystore must be loaded before
        // setCertificateEntry accepts entries.
        keyStore.load(null, null);
        int index = 0;
        for (InputStream in : certificates) {
            try {
                for (Certificate certificate : certificateFactory.generateCertificates(in)) {
                    // One stream may hold several certificates. The index runs across all streams,
                    // so two certificates in the first stream and one in the second get the
                    // aliases certificate0, certificate1 and certificate2.
                    keyStore.setCertificateEntry("certificate" + index++, certificate);
                }
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust managers come from this keystore alone; the system CA store is not added.
        trustManagerFactory.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and a null SecureRandom uses
        // the default source.
        sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        SSLParams params = new SSLParams();
        params.sSLSocketFactory = sslContext.getSocketFactory();
        return params;
    }
}
