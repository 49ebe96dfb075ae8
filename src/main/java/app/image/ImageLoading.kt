package app.image

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import coil.load

/** Loads the picture at url into this view; the request ends with owner's lifecycle. */
fun ImageView.loadImage(url: String?, owner: LifecycleOwner) {
    // The request is cancelled once owner's lifecycle is destroyed, so a late load cannot reach a
    // dead view.
    load(url) { lifecycle(owner) }
}
