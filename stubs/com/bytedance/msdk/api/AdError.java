/* Stand-in for the ad-mediation SDK (no registry serves it): why a load failed. */
package com.bytedance.msdk.api;

public class AdError {
    /** The stand-in's code for a request that can't be filled. */
    public static final int ERROR_CODE_INVALID_REQUEST = 40001;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
