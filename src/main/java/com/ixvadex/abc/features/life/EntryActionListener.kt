/*
 * Forwards row actions from EntryAdapter to ABCLiveActivity: the primary and secondary actions
 * become presenter like and unlike calls by id, and openDetails starts the details screen through
 * the activity's launcher, so the returned entry comes back to its result callback.
 */
package com.ixvadex.abc.features.life

import android.content.Intent
import android.view.View
import app.model2.LiveItem

class EntryActionListener(private val activity: ABCLiveActivity) :
    EntryAdapter.EntryListener {
    override fun onPrimaryAction(item: LiveItem) = activity.presenter.like(item.id)

    override fun onSecondaryAction(item: LiveItem) = activity.presenter.unlike(item.id)

    override fun openDetails(item: LiveItem, view: View) {
        activity.detailsLauncher.launch(
            Intent(
                activity,
                ABCLiveDetailsActivity::class.java
            )
                .putExtra("entry", item)
        )
    }
}
