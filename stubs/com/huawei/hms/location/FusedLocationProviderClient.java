// Stand-in for com.huawei.hms.location.FusedLocationProviderClient (HMS location, not served). Location comes from
// HMS Core, which this build has no access to (see HuaweiApiAvailability): every call fails as on a device without
// Huawei services, with an ApiException carrying SERVICE_MISSING, and no update is ever delivered.
package com.huawei.hms.location;

import android.content.Context;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return Tasks.fromException(serviceMissing());
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.fromException(serviceMissing());
    }

    private ApiException serviceMissing() {
        return new ApiException(HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context),
                "HMS Core is not available on this device");
    }
}
