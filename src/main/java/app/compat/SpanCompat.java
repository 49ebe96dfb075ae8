package app.compat;

import android.content.Context;
import android.os.LocaleList;
import android.text.style.LocaleSpan;
import android.view.PointerIcon;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * Static helpers that build a locale span from a locale list, fetch a system pointer icon by the
 * fixed type 1000, and create a spliterator over a collection with the fixed characteristic flags
 * 1296.
 */
public final class SpanCompat {
    public static LocaleSpan newLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1000);
    }

    public static Spliterator spliteratorOf(Collection collection) {
        return Spliterators.spliterator(collection, 1296);
    }
}
