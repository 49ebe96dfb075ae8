// Stand-in for com.huawei.hms.api.HuaweiApiAvailability (HMS base, not served): tells whether HMS Core can be used.
// The connection to HMS Core is part of the Huawei SDK, which this build does not have, so HMS is missing on every
// device: the answer is SERVICE_MISSING, as on a device without Huawei services, and the app takes its other branch.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** ConnectionResult.SERVICE_MISSING of HMS. */
    private static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
