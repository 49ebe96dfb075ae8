package models

/** A labelled phone number in the about screen's call list. */
data class OptionItem(val label: String, val number: String) {
    /**
     * Two spaces separate label and number, e.g. label "Help" and number "100" give "Help  100".
     */
    override fun toString() = "$label  $number"
}
