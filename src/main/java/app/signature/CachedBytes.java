/*
 * Base for signature data whose bytes a subclass produces on demand. The bytes are cached only
 * through a weak reference, so the garbage collector may drop them and they are rebuilt on the
 * next request.
 */
package app.signature;

import java.lang.ref.WeakReference;

abstract class CachedBytes extends SignatureData {
    /**
     * One shared empty reference makes the first get() return null, which forces the first
     * computation.
     */
    private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);
    private WeakReference<byte[]> cachedBytes = EMPTY_REF;

    CachedBytes(byte[] bytes) {
        super(bytes);
    }

    protected abstract byte[] computeBytes();

    // Computes the bytes lazily and keeps them only weakly reachable
    @Override
    final byte[] getBytes() {
        byte[] bytes;
        // The lock makes check-then-compute atomic, so concurrent callers share one array instead
        // of each building their own.
        synchronized (this) {
            bytes = this.cachedBytes.get();
            if (bytes == null) {
                bytes = computeBytes();
                this.cachedBytes = new WeakReference<>(bytes);
            }
        }
        return bytes;
    }
}
