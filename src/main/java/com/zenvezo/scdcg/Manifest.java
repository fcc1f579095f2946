/*
 * Holds the custom permission name string as a compile-time constant for lookup from code.
 */
package com.zenvezo.scdcg;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.zenvezo.segjbs.openadsdk.permission.TT_PANGOLIN";
    }
}
