// Stand-in for com.huawei.agconnect.crash.AGConnectCrash (AppGallery Connect crash, not served). Reports go to
// AppGallery Connect, which this build cannot reach; the stand-in writes them to the Android log instead.
package com.huawei.agconnect.crash;

import android.util.Log;

public final class AGConnectCrash {
    private static final String TAG = "AGConnectCrash";
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private AGConnectCrash() {
    }

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception", throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
