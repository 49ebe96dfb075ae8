/*
 * Holds one delegate whose type is fixed by the constructor used, and each method casts it to the
 * one type it needs. reportFirstOpen picks an event name and referral info from a link-service
 * response and passes them to reportHaEvent. reportHaEvent builds a Bundle and fires it through an
 * HaBridge delegate. The other methods complete a PendingTask, check a context's logging, forward
 * network results or index a list of spring specs, and calling one whose cast does not match the
 * delegate throws ClassCastException.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.agconnect.common.api.HaBridge;
import com.huawei.agconnect.common.api.Logger;

import animation.FloatSpec;
import animation.ResultCallback;
import animation.SpringFloatSpec;
import animation.ValueVector;
import evreto.HttpRequest;
import evreto.HttpResponse;
import evreto.ReferralInfo;
import collections.CollectionSizes;
import common.Defaults;
import ranges.IntegerRange;
import ranges.IntegerRangeIterator;
import ranges.Ranges;
import tasks.PendingTask;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppLinkReporter
        implements ReportCallback, ResultCallback {

    public final Object delegate;

    public AppLinkReporter(AppMeasurementSettings settings) {

        super();
        this.delegate = settings;
    }

    public final void reportFirstOpen(HttpRequest request, HttpResponse response) {

        String url = request.url;
        String reportUrl;

        ReferralInfo info;
        String eventName;

        // Only the first-open endpoint can yield the two first-open event names; any other URL is
        // treated as a reopen.
        if ("http://localhost/agc/apigw/dlm/dlm-service/v2/usage/first-open-link".equals(url)) {

            // For a UnifiedLinking response the referral comes from the unified result; with no
            // unified result, nothing is reported.
            if ("UnifiedLinking".equals(response.getType())) {

                if (response.getUnifiedResult() != null) {
                    info = response.getUnifiedResult().getReferralInfo();
                } else {
                    return;
                }

                reportUrl = response.getLink();
                eventName = "$FirstDownloadFromAppLink";
            } else if (response.getResult() != null) {
                info = response.getResult().getReferralInfo();
                reportUrl = response.getLink();
                eventName = "$OpenAppFromEvreTo";
            } else {
                return;
            }
        } else {

            // Example: any other request URL with a non-null result reports $ReOpenAppFromEvreTo,
            // while a null result returns with no event.
            if (response.getResult() != null) {
                info = response.getResult().getReferralInfo();
                reportUrl = response.getLink();
                eventName = "$ReOpenAppFromEvreTo";
            } else {
                return;
            }
        }

        // info may still be null here, in which case reportHaEvent skips the referral fields.
        this.reportHaEvent(eventName, info, reportUrl);
    }

    /**
     * Passes every argument unchanged to the delegate, which must be a MeasurementEventSink.
     */
    @Override
    public final void onRequestFailed(String url, int responseCode, IOException throwable, byte[] response, Map headers) {
        ((MeasurementEventSink) delegate).handleNetworkResult(url, responseCode, throwable, response, headers);
    }

    /**
     * Source, medium and promotion name are added only when non-empty, and $ProductId only when
     * reportUrl is non-empty; the delegate must be an HaBridge.
     */
    public void reportHaEvent(String eventName, ReferralInfo info, String reportUrl) {

        Logger.d("EvreToSDK", "evreto report ha event : ".concat(eventName));
        Bundle bundle = new Bundle();

        // Writing the source
        if (info != null && !TextUtils.isEmpty(info.getSource())) {
            bundle.putString("$Source", info.getSource());
        }

        // Put the medium
        if (info != null && !TextUtils.isEmpty(info.getMedium())) {
            bundle.putString("$Medium", info.getMedium());
        }

        // Put the promotion name
        if (info != null && !TextUtils.isEmpty(info.getPromotionName())) {
            bundle.putString("$PromotionName", info.getPromotionName());
        }

        // Derive the product id from the link
        if (!TextUtils.isEmpty(reportUrl)) {

            // The host comes from java.net.URI but the query and path come from Android Uri, so a
            // URL can fail the first parse yet still reach the second.
            Uri uri = Uri.parse(reportUrl);
            String timeZone = "";
            String deeplink = "";

            try {

                // Get the host
                java.net.URI uri1 = URI.create(reportUrl);
                timeZone = uri1.getHost();
            } catch (IllegalArgumentException ex) {

                Logger.e("EvreToSDK", "create uri fail ", ex);
                // A null host forces the empty product id below.
                timeZone = null;
            }

            try {

                // Get the param deeplink
                deeplink = uri.getQueryParameter("deeplink");
                String region_id = uri.getQueryParameter("region_id");

                if (deeplink != null && region_id != null && timeZone != null) {

                    deeplink = "https://" + timeZone + "?long=1";
                } else if (timeZone != null && uri.getPathSegments().size() == 1) {

                    StringBuilder short_link = new StringBuilder("https://")
                            .append(timeZone).append("/")
                            .append((String) uri.getPathSegments().get(0));
                    deeplink = short_link.toString();
                } else {
                    deeplink = "";
                }
            } catch (NumberFormatException ex) {
                deeplink = "";
            } catch (UnsupportedOperationException ex) {
                // Non-hierarchical URIs such as "mailto:x" make getQueryParameter throw, so they
                // also yield an empty product id.
                deeplink = "";
            }

            bundle.putString("$ProductId", deeplink);
        }

        HaBridge bridge = (HaBridge) delegate;
        bridge.onEvent(eventName, bundle);
    }

    /**
     * Completes the task once, waking threads waiting on its lock and then notifying listeners
     * while still holding it; a second call throws.
     */
    public final void setException(Exception e) {
        PendingTask cs = (PendingTask) delegate;
        synchronized (cs.lock) {

            if (!cs.complete) {
                cs.complete = true;
                cs.exception = e;
                cs.lock.notifyAll();
                cs.notifyListeners();
            } else
                throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /**
     * True only when the context identifier is null or empty and its logger, initialized first, is
     * loggable at level 3.
     */
    public final boolean isLoggable() {

        boolean result = false;
        MeasurementContext context = (MeasurementContext) this.delegate;

        if (TextUtils.isEmpty(context.identifier)) {

            MeasurementLogger logger = context.logger;
            MeasurementContext.ensureInitialized(logger);
            result = logger.isLoggable(3);
        }

        return result;
    }

    @Override
    public FloatSpec get(int index) {
        return (SpringFloatSpec) ((ArrayList) delegate).get(index);
    }

    // Picks the kind of delegate object to hold
    public AppLinkReporter(int kind) {
        // Kind 4 is the only one that serves reportHaEvent and kind 5 the only one that serves
        // setException; values outside 3 to 6 get a ConcurrentHashMap.
        switch (kind) {
            case 3:
                delegate = Defaults.INSTANCE;
                return;
            case 4:
                delegate = new HaBridge("AGC_TAG_EvreTo");
                return;
            case 5:
                delegate = new PendingTask<>();
                return;
            case 6:
                delegate = new LinkedHashSet<>();
                return;
            default:
                delegate = new ConcurrentHashMap<>();
                return;
        }
    }

    // Builds one spec per vector component
    public AppLinkReporter(float firstValue, float secondValue, ValueVector vector) {
        IntegerRange range = Ranges.until(0, vector.size());
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(range, 10));
        IntegerRangeIterator iterator = range.iterator();
        while (iterator.hasNext) {
            int index = iterator.nextInt();
            // Every spec shares the two float arguments and differs only in the vector component
            // at its index.
            list.add(new SpringFloatSpec(firstValue, secondValue, vector.get(index)));
        }
        delegate = list;
    }
}
