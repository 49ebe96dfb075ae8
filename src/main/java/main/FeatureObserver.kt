package main

import android.content.DialogInterface
import app.ads2.DialogClickListener
import app.error.ApiExceptionMapper
import app.model.Section
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.exception.AppException
import com.ixvadex.abc.features.home.MainActivity

/**
 * Shows the feature popup that ShopApi.getPopup returns, once per activity, when the server marks
 * it to be shown. Its button opens the feature's link through DialogClickListener.
 */
class FeatureObserver(
    private val activity: MainActivity,
    apiExceptionMapper: ApiExceptionMapper,
    navigator: Navigator
) : NavigatingObserver<Section>(apiExceptionMapper, navigator, 0) {

    override fun onNext(feature: Section) {
        // A finishing activity gets no dialog; the flag lives on the activity, so a recreated
        // activity may show the popup again.
        if (!feature.showSection || activity.featurePopupShown || activity.isFinishing) return
        // Set before the dialog is built, so a second result arriving meanwhile is ignored.
        activity.featurePopupShown = true
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(feature.title)
            .setPositiveButton(R.string.ad_action_discover, null)
            .setNegativeButton(R.string.button_close, null)
            .create()
        dialog.show()
        // Wired after show() because getButton is null before it; this listener replaces the
        // default, so closing is left to DialogClickListener, which gets the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(DialogClickListener(feature, dialog, activity))
    }

    override fun handleError(appException: AppException) {
        // The popup is optional: a failed load leaves the screen as it is and is only logged.
        timber.log.Timber.w(appException, "feature popup not loaded")
    }
}
