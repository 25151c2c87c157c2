/*
 * Fixed signature candidates; callers use index 0 alone for narrow checks.
 */
package app.signature;

final class KnownSignatures {
    static final SignatureData[] KNOWN_SIGNATURES = {new PrimarySignature(SignatureData.toBytes("")),
            new SecondarySignature(SignatureData.toBytes(""))};
}
