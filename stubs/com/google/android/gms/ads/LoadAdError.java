// Stand-in for the Google Mobile Ads SDK (no ad network here): only the members this app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    /** The SDK's code for a request that no ad filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** With no ad network, every load ends in no fill, on the main thread after the call returns. */
    public static void postNoFill(Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.accept(new LoadAdError(ERROR_CODE_NO_FILL, "No fill: no ad network is available")));
    }

}
