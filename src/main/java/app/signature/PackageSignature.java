package app.signature;

/** The signing certificate of an installed package. */
final class PackageSignature extends SignatureData {
    /**
     * Equal to any other SignatureData that holds the same bytes.
     */
    PackageSignature(byte[] bytes) {
        super(bytes);
    }
}
