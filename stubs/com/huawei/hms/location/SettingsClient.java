// Stand-in for com.huawei.hms.location.SettingsClient (HMS location, not served). The settings check runs in HMS Core,
// which this build has no access to (see HuaweiApiAvailability): it fails as on a device without Huawei services,
// with an ApiException carrying SERVICE_MISSING.
package com.huawei.hms.location;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<Void> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.fromException(new ApiException(
                HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context),
                "HMS Core is not available on this device"));
    }
}
