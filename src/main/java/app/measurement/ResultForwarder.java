/*
 * Binds an app id and a result list to an AppMeasurement so that a network callback can pass its
 * response on to it.
 */
package app.measurement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ResultForwarder implements NetworkResponseCallback {
    public final String appId;
    public final List results;
    public final AppMeasurement owner;

    public ResultForwarder(AppMeasurement owner, String appId, ArrayList results) {
        this.appId = appId;
        this.results = results;
        this.owner = owner;
    }

    @Override
    public final void onNetworkResponse(String url, int responseCode, IOException error, byte[] body,
                                 Map headers) {
        // The url and headers are dropped; the first argument is always true, followed by the
        // code, error and body, then the stored app id and list.
        owner.dispatchUploadResult(true, responseCode, error, body, appId, results);
    }
}
