/*
 * Lazily created singleton plus static checks that tell whether a package is signed with one of
 * the known signatures. isSignatureValid picks either every known entry or only the first.
 * matchSignature then requires exactly one package signature and compares it with each candidate
 * in order.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

@CheckReturnValue
public class SignatureChecker {
    @Nullable
    private static SignatureChecker instance;

    private SignatureChecker(Context context) {
        context.getApplicationContext();
    }

    public static SignatureChecker getInstance(Context context) {
        // A null context fails here, before the class lock is taken.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        synchronized (SignatureChecker.class) {
            // Only the first caller runs CertificateStore.init and builds the instance; later
            // callers get that instance and their context is ignored.
            if (instance == null) {
                CertificateStore.init(context);
                instance = new SignatureChecker(context);
            }
        }
        return instance;
    }

    @Nullable
    private static SignatureData matchSignature(PackageInfo packageInfo, SignatureData... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }
        int length = signatures.length;
        if (length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        // The single certificate is wrapped so it can be compared with the candidates through
        // their equals.
        PackageSignature actual = new PackageSignature(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            // The first matching candidate in array order is returned.
            if (candidates[i].equals(actual)) {
                return candidates[i];
            }
        }
        return null;
    }

    public static boolean isSignatureValid(PackageInfo packageInfo, boolean includeAll) {
        SignatureData matchSignature;
        // A null package, or one without signature data, gives false without any search.
        if (!(packageInfo == null || packageInfo.signatures == null)) {
            if (includeAll) {
                matchSignature = matchSignature(packageInfo, KnownSignatures.KNOWN_SIGNATURES);
            } else {
                matchSignature = matchSignature(packageInfo, KnownSignatures.KNOWN_SIGNATURES[0]);
            }
            if (matchSignature != null) {
                return true;
            }
        }
        return false;
    }
}
