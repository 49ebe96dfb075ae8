package widgets

import android.view.View

/** Something shown in a view that fades in and out while it refreshes. */
interface Refreshable {
    /**
     * The view whose visibility is animated while a refresh runs.
     */
    val view: View
}
