package app.compat;

import android.app.NotificationManager;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;

/**
 * Static helpers: a keystore key-generation builder for an alias with a fixed purposes value, the
 * NotificationManager service returned as a plain Object, and per-line indents on a text layout
 * builder.
 */
public final class KeyGenCompat {
    public static KeyGenParameterSpec.Builder newKeyGenBuilder(String str) {
        return new KeyGenParameterSpec.Builder(str, 3);
    }

    public static Object getNotificationService(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void applyIndents(StaticLayout.Builder builder, int[] iArr, int[] iArr2) {
        builder.setIndents(iArr, iArr2);
    }
}
