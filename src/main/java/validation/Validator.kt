package validation

import io.reactivex.Observable

/**
 * One rule for a text field. [isValid] does the check; [validate] gives the result as a stream,
 * for callers that combine rules reactively.
 */
abstract class Validator(private val errorMessage: String?) {

    abstract fun isValid(text: String): Boolean

    fun validate(text: String): Observable<Boolean> = Observable.fromCallable { isValid(text) }

    fun getErrorMessage(): String? = errorMessage
}
