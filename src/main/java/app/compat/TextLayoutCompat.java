package app.compat;

import android.text.StaticLayout;

/**
 * Two static setters that pass a hyphenation frequency and a line-break strategy straight to a
 * StaticLayout builder.
 */
public final class TextLayoutCompat {
    public static void applyHyphenation(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }

    public static void applyBreakStrategy(StaticLayout.Builder builder, int i) {
        builder.setBreakStrategy(i);
    }
}
