/*
 * Adapts one single-argument callback to three jobs chosen by kind, casting receiver, target and
 * argument to whatever that job needs. Kind 0 passes a Resource to the registry dispatcher on the
 * receiver's lifecycle scope. Kind 1 opens the store web view for a tapped Store. Any other kind
 * completes a future adapter from a finished Deferred. Every branch returns Unit.
 */
package app.evdetro.carinfo

import androidx.compose.ui.platform.ComposeView
import android.content.Intent
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.stores.StoresFragment
import com.ixvadex.abc.features.stores.StoreWebViewActivity
import app.model.Store
import observer.CollectorRegistry
import app.resource.Resource
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

@Suppress("unchecked", "warnings")
class ObserverDispatchLambda(
  private val receiver: Any,
  private val kind: Int,
  private val target: Any,
) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(argument: Any?): Any? {
    when (kind) {
      // The coroutine belongs to the owner's lifecycle scope, so dispatch stops once that scope is
      // cancelled.
      0 -> (receiver as LifecycleOwner).lifecycleScope.launch {
        resourceObserverCoroutine(argument as Resource<*>, target as CollectorRegistry<Any?>)
      }
      1 -> {
        val context = (target as ComposeView).context
        val intent = Intent(context, StoreWebViewActivity::class.java)
        intent.putExtra("com.ixvadex.abc.features.stores.StoreWebViewActivity__title", (argument as Store).label)
        intent.putExtra("com.ixvadex.abc.features.stores.StoreWebViewActivity__link", argument.webview ?: "")
        (receiver as StoresFragment).startActivity(intent)
      }
      else -> {
        val state = receiver as CallbackToFutureAdapter.Completer<Any?>
        // A null argument means the Deferred finished normally, so getCompleted reads its value
        // without suspending.
        val throwable = argument as Throwable?
        if (throwable != null) {
          if (throwable is CancellationException) {
            state.setCancelled()
          } else {
            state.setException(throwable)
          }
        } else {
          val value = (target as Deferred<Any?>).getCompleted()
          state.set(value)
        }
      }
    }
    return Unit
  }
}
