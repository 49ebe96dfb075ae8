package app.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.SignalStrength;
import android.view.WindowInsets;

import java.util.List;

/**
 * Static helpers that read the CDMA entries from a signal strength report and set elevation,
 * ambient shadow color, outline clipping and system window insets on render nodes and insets
 * builders.
 */
public final class RenderInsetsCompat {
    public static List getCdmaSignalStrengths(SignalStrength signalStrength) {
        // The returned list holds only CDMA signal entries and is empty when there are none.
        return signalStrength.getCellSignalStrengths(CellSignalStrengthCdma.class);
    }

    public static void setElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
