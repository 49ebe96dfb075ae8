package employee

import android.view.View
import android.widget.AdapterView
import timber.log.Timber

/** Logs the dialing code picked on the employee form (the list holds +961 only). */
class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null parent logs "null"; the position indexes into the adapter's items.
        Timber.d("Employee phone code selected: %s", parent?.getItemAtPosition(position))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        Timber.d("No employee phone code selected")
    }
}
