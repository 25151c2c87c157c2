package app.signature;

/** The first known signing certificate. */
final class PrimarySignature extends CachedBytes {
    PrimarySignature(byte[] bytes) {
        super(bytes);
    }

    /**
     * Returns the bytes field as it is, with nothing derived from it.
     */
    @Override
    protected byte[] computeBytes() {
        return bytes;
    }
}
