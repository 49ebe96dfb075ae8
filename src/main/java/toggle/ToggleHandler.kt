package toggle

/** What a settings switch does with its new checked state. */
class ToggleHandler(private val onToggle: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onToggle(checked)
}
