/*
 * Validates the text of a TextInputLayout's EditText against a list of Validator rules and shows
 * the resulting error on the layout. Text changes are debounced by 500 ms; in LIVE mode they
 * trigger validation immediately, and otherwise they reset the state to NOT_VALIDATED. In AFTER
 * mode, validation also runs when focus leaves the field after having been gained. validate runs
 * the rules off the main thread, collects messages from failing rules, and combines the results
 * with AND. Back on the main thread it sets the error and emits VALIDATING and then VALID or
 * INVALID. All subscriptions share one DisposableBag that dispose releases.
 */
package ui.validation

import com.google.android.material.textfield.TextInputLayout
import disposal.DisposableBag
import focusevents.FocusChangesSource
import initialvalue.InitialValueSource
import mainthread.MainThread
import reactive.Stream
import textevents.TextChangesSource
import threads.Pools
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import validation.Validator

class TextInputValidator(
    input: TextInputLayout,
    private val validationTime: ClassReference,
    private val messageType: MessageType,
    private val rules: List<Validator>
) : ValidatorBase() {

    /**
     * The layout is held weakly, and validate does nothing once the layout has been collected.
     */
    private val inputRef = WeakReference(input)
    private val disposables = DisposableBag()
    private val errorMessages = mutableListOf<String>()
    /**
     * Carries focus state from one focus event to the next so that the filter below can tell a
     * loss of focus that follows a gain.
     */
    private var wasFocused = false
    /**
     * Incremented on each validate call. Each run captures its own value and drops its results
     * once a newer run has started.
     */
    private var runId = 0

    init {
        val editText = input.editText
        if (editText != null) {
            val mObservable = InitialValueSource.Skipped(TextChangesSource(editText))
            val mObservable2 = mObservable
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(MainThread.scheduler())
            val disposable = mObservable2
                .subscribe({ text: CharSequence? ->
                    if (validationTime === ClassReference.LIVE) {
                        validate()
                    } else {
                        // Outside LIVE mode an edit makes the previous result stale; in AFTER mode
                        // the field is validated again when it loses focus.
                        state = ValidationState.NOT_VALIDATED
                        listeners.emit(state)
                    }
                }) { obj: Throwable -> obj.printStackTrace() }
            disposables.add(disposable)
            if (validationTime === ClassReference.AFTER) {
                disposables.add(
                    FocusChangesSource(editText)
                        // Lets an event through only when focus leaves after having been gained.
                        .filter { hasFocus: Boolean ->
                            if (hasFocus) {
                                wasFocused = true
                                false
                            } else {
                                val focusLost = wasFocused
                                wasFocused = false
                                focusLost
                            }
                        }
                        .observeOn(MainThread.scheduler())
                        .subscribe({ validate() }) { obj: Throwable -> obj.printStackTrace() }
                )
            }
        }
    }

    override fun dispose() {
        if (!disposables.disposed) {
            disposables.dispose()
        }
    }

    override fun validate() {
        val input = inputRef.get()
        if (input != null) {
            val editText = input.editText
            if (editText != null) {
                // For example, if validate is called twice quickly, the first run captures 1 and
                // the second captures 2. The first run's results then fail the run == runId check
                // and are ignored.
                val run = ++runId
                errorMessages.clear()
                state = ValidationState.VALIDATING
                listeners.emit(state)
                // The text is read once on the main thread before the rules are moved to a
                // background pool, so every rule checks the same snapshot.
                val text = editText.text.toString()
                val mObservable: Stream<Validator> = Stream.fromIterable(rules)
                val mObservable2 = mObservable.subscribeOn(Pools.background)
                // Each result is paired with its rule so that the rule's error message can be
                // fetched when the result is false.
                val mObservable3 = mObservable2
                    .flatMap { rule: Validator ->
                        rule.validate(text)
                            .map { valid: Boolean -> rule to valid }
                    }
                    .observeOn(MainThread.scheduler())
                // This step runs after the observeOn above, so errorMessages is updated on the
                // main thread. A null message is stored as an empty string, so the list keeps one
                // entry per failing rule.
                val mObservable4 = mObservable3
                    .doOnNext { (first, second): Pair<Validator, Boolean> ->
                        if (run == runId && !second) {
                            val errorMessage = first.getErrorMessage()
                            errorMessages.add(errorMessage ?: "")
                        }
                    }
                    .map { it.second }
                    .reduce { a, b -> a && b }
                disposables.add(
                    mObservable4.subscribe(
                        { res: Boolean ->
                            if (run != runId) return@subscribe
                            if (!res) {
                                // ALL joins the messages with newlines, so "Required" and "Too
                                // short" become "Required\nToo short". FIRST shows the first
                                // message, or an empty string if there is none. NONE sets an empty
                                // error.
                                val display: String = when (messageType) {
                                    MessageType.ALL -> {
                                        errorMessages.joinToString(separator = "\n")
                                    }
                                    MessageType.FIRST -> {
                                        errorMessages.getOrElse(0) { "" }
                                    }
                                    MessageType.NONE -> ""
                                }
                                input.error = display
                            } else if (input.isErrorEnabled) {
                                input.error = null
                                input.isErrorEnabled = false
                            }
                            // The state is updated after the layout so that listeners see the
                            // final error already applied.
                            val comp = if (res) ValidationState.VALID else ValidationState.INVALID
                            state = comp
                            listeners.emit(state)
                        },
                        { obj: Throwable -> obj.printStackTrace() })
                )
            }
        }
    }

}
