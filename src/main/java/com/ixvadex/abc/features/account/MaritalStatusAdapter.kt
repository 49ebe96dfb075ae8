package com.ixvadex.abc.features.account

import android.content.Context
import android.widget.ArrayAdapter

class MaritalStatusAdapter(context: Context, resource: Int, objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {

    /**
     * The first entry can be shown in the spinner but not picked from the dropdown.
     */
    override fun isEnabled(position: Int): Boolean {
        // Set one of the items from dropdown to disable state
        return position != 0
    }
}
