package app.compat;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

/**
 * Starts a view translation request builder for an autofill id and a virtual child id.
 */
public final class TranslationCompat {
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }
}
