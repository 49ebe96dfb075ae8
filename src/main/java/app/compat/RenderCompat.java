package app.compat;

import android.graphics.RenderNode;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

/**
 * Static helpers: read the translated value stored under the "android:text" key of a view
 * translation response, clear a render node's effect, and attach extras to a content info builder.
 */
public final class RenderCompat {
    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
