/*
 * Checks that SignatureChecker refuses every package info given here, for both includeAll values:
 * none at all, the app's own as Robolectric reports it, no signatures, a duplicated unknown
 * certificate and a single unknown one.
 */
package app.signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureCheckerTest {

    /**
     * Builds a bare PackageInfo whose signatures array holds exactly the arguments, or is empty
     * when none are given.
     */
    private static PackageInfo signedBy(Signature... signatures) {
        PackageInfo info = new PackageInfo();
        info.signatures = signatures;
        return info;
    }

    @Test
    public void packagesWithoutExactlyOneKnownCertificateAreRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getInstance with a context is called first and must return an object before the static
        // checks run.
        assertNotNull(SignatureChecker.getInstance(context));
        PackageInfo own = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature unknown = new Signature(new byte[]{0x30, (byte) 0x82, 0x01, 0x0a});
        for (boolean includeAll : new boolean[]{true, false}) {
            assertFalse(SignatureChecker.isSignatureValid(null, includeAll));
            assertFalse(SignatureChecker.isSignatureValid(own, includeAll));
            assertFalse(SignatureChecker.isSignatureValid(signedBy(), includeAll));
            assertFalse(SignatureChecker.isSignatureValid(signedBy(unknown, unknown), includeAll));
            assertFalse(SignatureChecker.isSignatureValid(signedBy(unknown), includeAll));
        }
    }
}
