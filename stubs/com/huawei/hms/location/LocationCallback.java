// Stand-in for com.huawei.hms.location.LocationCallback (HMS location, not served): receives location updates.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
        // The base class keeps nothing; subclasses take the result.
    }
}
