package models

/** A choice in a picker: its shown [label], its [id] and a detail (a country's phone code). */
data class NamedValue(val label: String?, val id: String, val description: String?) {
    /**
     * List adapters show this text; a null label shows as empty.
     */
    override fun toString() = label.orEmpty()
}
