package app.signature;

/** The second known signing certificate. */
final class SecondarySignature extends CachedBytes {
    SecondarySignature(byte[] bytes) {
        super(bytes);
    }

    /**
     * Like the primary one, returns the bytes field with nothing derived from it.
     */
    @Override
    protected byte[] computeBytes() {
        return bytes;
    }
}
