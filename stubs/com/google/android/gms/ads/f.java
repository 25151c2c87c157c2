package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's ad request, which no registry here serves. */
public class f {
    /** Its builder; d() builds. */
    public static class a_2 {
        public f d() {
            return new f();
        }
    }
}
