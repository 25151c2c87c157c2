package app.signature;

import android.content.Context;

/** Keeps the application context for the signature checks. */
final class CertificateStore {
    private static Context context;

    /**
     * Only the first call stores a context, and the application context is kept rather than the
     * caller's.
     */
    static synchronized void init(Context context) {
        if (CertificateStore.context == null) {
            CertificateStore.context = context.getApplicationContext();
        }
    }
}
