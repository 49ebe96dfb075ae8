/*
 * Serves several callback and interface roles from one class. Each method casts the shared target
 * field to the type its role expects, so an instance works only in the roles that match the target
 * it was given. The kind field picks a branch in submitRequest and in the (int, byte) constructor,
 * and the other methods ignore it. The roles include event and session callbacks, a request
 * submitter for a report or location service, an upload-response forwarder, string encryption with
 * a stored key, an app-bar insets listener, a Gson constructor that always throws, and drawing on
 * a host canvas.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class ServiceAdapter implements RequestSubmitter, NetworkResponseCallback, viewcompat.InsetsListener, rootkey.CryptoProvider, com.google.gson.internal.ObjectConstructor, sessions.SessionListener, events.OnEventListener {
    /**
     * Picks the submitRequest branch (8 or any other value) and, in the (int, byte) constructor,
     * whether a key store is built (3).
     */
    public final int kind;
    /**
     * Holds the object each role acts on; its runtime type must match the cast in whichever method
     * is called.
     */
    public Object target;

    /**
     * The session callbacks only cast target to events.EventSupport, so a target of another type
     * throws ClassCastException; the session argument is unused.
     */
    @Override
    public void onSessionReset(Object session) {
        ((events.EventSupport) this.target).getClass();
    }

    @Override
    public void onSessionStart(Object session) {
        ((events.EventSupport) this.target).getClass();
    }

    @Override
    public void onSessionEnd(Object session) {
        ((events.EventSupport) this.target).getClass();
    }

    /**
     * Only an empty or null origin is accepted: any other origin throws. Otherwise the bundle is
     * logged as an '_err' event with origin 'auto' at the current wall-clock time.
     */
    @Override
    public void onAppMeasurementEvent(String origin, String name, Bundle bundle) {
        EventHelper helper = (EventHelper) this.target;
        if (!TextUtils.isEmpty(origin)) {
            ((MeasurementConfig) helper.host).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementConfig) helper.host).clock.getClass();
        helper.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public void submitRequest(Object request, Object callback) throws RemoteException {
        switch (this.kind) {
            // Kind 8 writes the interface token, then a presence marker of 1 followed by the
            // payload, or 0 alone when there is none. It sends transaction 1 with flag 1,
            // Android's FLAG_ONEWAY, so no reply parcel is passed.
            case 8: {
                apiclient.BaseClient client = (reporting.ReportClient) request;
                tasks.ResultSink resultSink = (tasks.ResultSink) callback;
                ipc.ServiceProxy service = (reporting.ReportService) client.getService();
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(service.descriptor);
                apiclient.RequestData payload = (apiclient.RequestData) this.target;
                if (payload == null) {
                    data.writeInt(0);
                } else {
                    data.writeInt(1);
                    payload.writeToParcel(data, 0);
                }
                try {
                    service.remote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
                // The sink is completed with null right after the one-way send, without waiting
                // for the remote side.
                resultSink.complete(null);
                return;
            }
            // Every other kind treats target as a settings request, checks it with the given
            // message when it is null, and passes a callback wrapping the task sink to the
            // location service.
            default:
                tasks.ResultSink taskCallback = (tasks.ResultSink) callback;
                apiclient.BaseClient client = (locating.LocationClient) request;
                locationsettings.SettingsRequest settingsRequest = (locationsettings.SettingsRequest) this.target;
                apiclient.Checks.check(
                        "locationSettingsRequest can't be null",
                        settingsRequest != null);
                ((locating.LocationService) client.getService()).checkSettings(settingsRequest, new locating.SettingsCallback(taskCallback));
                return;
        }
    }

    @Override
    public void onNetworkResponse(String url, int responseCode, IOException error, byte[] body, Map headers) {
        AppMeasurement owner = (AppMeasurement) this.target;
        owner.handleUploadResult(url, responseCode, error, body, headers);
    }

    /**
     * Empty input returns an empty string without encrypting. A missing key store or any exception
     * also gives an empty string after a warning, so an empty result covers all three cases.
     * keyAlias is unused.
     */
    @Override
    public String encrypt(String value, String keyAlias) {
        rootkey.KeyStore rootKey = (rootkey.KeyStore) this.target;
        if (rootKey != null) {
            if (value.isEmpty()) {
                return "";
            }
            try {
                return imagepool.AesCbc.encrypt(value, rootKey.getKeyBytes());
            } catch (Exception e) {
                logging.Logger.warn("ACECipher", "AesCbc encrypt failed");
                return "";
            }
        } else {
            logging.Logger.warn("ACECipher", "rootKey is null");
            return "";
        }
    }

    @Override
    public String decrypt(String ciphertext, String keyAlias) {
        // Mirrors encrypt: it uses the same key bytes from the store and gives the same
        // empty-string results.
        rootkey.KeyStore rootKey = (rootkey.KeyStore) this.target;
        if (rootKey != null) {
            if (ciphertext.isEmpty()) {
                return "";
            }
            try {
                return imagepool.AesCbc.decrypt(ciphertext, rootKey.getKeyBytes());
            } catch (Exception e) {
                logging.Logger.warn("ACECipher", "AesCbc decrypt failed");
                return "";
            }
        } else {
            logging.Logger.warn("ACECipher", "rootKey is null");
            return "";
        }
    }

    @Override
    public viewcompat.WindowInsetsCompat onApplyWindowInsets(View view, viewcompat.WindowInsetsCompat insets) {
        AppBarLayout appBar = (AppBarLayout) this.target;
        // Insets are kept only when the app bar fits system windows; otherwise null is recorded,
        // so switching that setting also counts as a change.
        viewcompat.WindowInsetsCompat insetsOrNull = appBar.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(appBar.lastInsets, insetsOrNull)) {
            appBar.lastInsets = insetsOrNull;
            // Drawing stays enabled only when there is a status-bar foreground and a positive top
            // inset. A change triggers a new layout, and the insets are returned unconsumed either
            // way.
            appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.getTopInset() > 0));
            appBar.requestLayout();
        }
        return insets;
    }

    @Override
    public Object construct() {
        String message = (String) this.target;
        throw new JsonIOException(message);
    }

    /**
     * The drawing methods cast target to drawing.DrawHost and forward to its current canvas.
     */
    public void drawShape(graphics.ShapePath path, int paint) {
        ((drawing.DrawHost) this.target).getCanvas().draw((graphics.ShapePath) path, paint);
    }

    public void drawRectangle(float left, float top, float right, float bottom, int paint) {
        ((drawing.DrawHost) this.target).getCanvas().drawRect(left, top, right, bottom, paint);
    }

    public void applyMatrix(float[] matrix) {
        ((drawing.DrawHost) this.target).getCanvas().concat(matrix);
    }

    public void translate(float dx, float dy) {
        ((drawing.DrawHost) this.target).getCanvas().translate(dx, dy);
    }

    /**
     * Example: a size of 100 by 80 with left 10, right 20, top 5 and bottom 15 becomes 70 by 60,
     * and the canvas moves by 10, 5. A negative result throws before either the size or the canvas
     * changes.
     */
    public void clipRect(float left, float top, float right, float bottom) {
        drawing.DrawHost ctx = (drawing.DrawHost) this.target;
        graphics.DrawCanvas canvas = ctx.getCanvas();
        long packed = events.EventSupport.packSize(
                geometry.SizeUtil.getWidth(ctx.getSize()) - (right + left),
                geometry.SizeUtil.getHeight(ctx.getSize()) - (top + bottom));
        float width = geometry.SizeUtil.getWidth(packed);
        float height = geometry.SizeUtil.getHeight(packed);
        if (width >= 0.0f && height >= 0.0f) {
            ctx.setSize(packed);
            canvas.translate(left, top);
            return;
        }
        throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
    }

    /**
     * The canvas moves to the point packed in pivot, rotates, then moves back by the same offsets,
     * so the rotation happens about that point; the three steps must stay in this order.
     */
    public void rotateAround(float degrees, float pivotX, long pivot) {
        graphics.DrawCanvas canvas = ((drawing.DrawHost) this.target).getCanvas();
        canvas.translate(geometry.OffsetUtil.getOffsetX(pivot), geometry.OffsetUtil.getOffsetY(pivot));
        canvas.rotate(degrees, pivotX);
        canvas.translate(-geometry.OffsetUtil.getOffsetX(pivot), -geometry.OffsetUtil.getOffsetY(pivot));
    }

    /**
     * Kind 3 builds a key store from four preference stores; any other kind returns with target
     * left null. The marker byte is unused.
     */
    public ServiceAdapter(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 3: {
                rootkey.KeyStore rootKey = new rootkey.KeyStore();
                rootKey.primary = new keystorage.PrefStore("LocationCaptainA");
                rootKey.secondary = new keystorage.PrefStore("LocationIronMan");
                rootKey.tertiary = new keystorage.PrefStore("LocationCaptainM");
                rootKey.fourth = new keystorage.PrefStore("LocationJarvis");
                // If any of the four checked values is empty, four new 32-byte random values are
                // stored hex-encoded and the wrapped work-key entry is cleared, so it is rebuilt
                // below from the new combined key.
                if (rootKey.primary.get("LocationCaptainA").isEmpty()
                        || rootKey.secondary.get("LocationIronMan").isEmpty()
                        || rootKey.tertiary.get("LocationCaptainM").isEmpty()
                        || rootKey.fourth.get("LocationSpiderMan").isEmpty()) {
                    logging.Logger.info("RootKey", "generate new root and work key");
                    rootKey.primary.put("LocationCaptainA",
                            keystorage.HexCodec.encode(keygen.RandomSource.randomBytes(32)));
                    rootKey.secondary.put("LocationIronMan",
                            keystorage.HexCodec.encode(keygen.RandomSource.randomBytes(32)));
                    rootKey.tertiary.put("LocationCaptainM",
                            keystorage.HexCodec.encode(keygen.RandomSource.randomBytes(32)));
                    rootKey.fourth.put("LocationSpiderMan",
                            keystorage.HexCodec.encode(keygen.RandomSource.randomBytes(32)));
                    rootKey.fourth.put("LocationJarvis", "");
                }
                // The combined key is derived from the four stored values on every construction,
                // so it stays the same as long as those values are kept.
                rootKey.combinedKey = keygen.KeyCombiner.combine(rootKey.primary.get("LocationCaptainA"), rootKey.secondary.get("LocationIronMan"), rootKey.tertiary.get("LocationCaptainM"), rootKey.fourth.get("LocationSpiderMan"));
                // A new 32-byte work key is wrapped with a copy of the combined key bytes only
                // when no wrapped value is stored.
                if (rootKey.fourth.get("LocationJarvis").isEmpty()) {
                    byte[] workKey = keygen.RandomSource.randomSalt(32);
                    String work = imagepool.AesCbc.wrap(workKey, rootKey.combinedKey.bytes.clone());
                    rootKey.fourth.put("LocationJarvis", work);
                }
                this.target = rootKey;
                return;
            }
            default:
                return;
        }
    }


    /**
     * Stores the target as given; the caller must pass an object whose type matches the roles this
     * instance will serve.
     */
    public ServiceAdapter(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public ServiceAdapter(int kind) {
        // The passed kind is ignored; this instance always uses kind 4.
        this.kind = 4;
        SparseArray instances = new SparseArray<>(10);
        this.target = instances;
    }
}
