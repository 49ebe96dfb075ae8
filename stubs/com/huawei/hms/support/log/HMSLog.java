// Stand-in for com.huawei.hms.support.log.HMSLog (HMS base, not served): HMS's logger, written to the Android log.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
