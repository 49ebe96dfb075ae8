/*
 * Kotlin Lazy implementation for ViewModels. The three producer lambdas are called only on the
 * first read of value. isInitialized reports whether that read has happened.
 */
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

// Resolves the ViewModel through a ViewModelProvider on first access and caches it.
class ViewModelLazy<VM : ViewModel>(
  private val viewModelClass: KClass<VM>,
  private val storeProducer: () -> ViewModelStore,
  private val factoryProducer: () -> ViewModelProvider.Factory,
  private val extrasProducer: () -> CreationExtras,
) : Lazy<VM> {
  private var cached: VM? = null

  override val value: VM
    get() {
      val viewModel = cached
      if (viewModel == null) {
        val factoryPromise = factoryProducer()
        val store = storeProducer()
        val extras = extrasProducer()

        // The key is null here, so the provider is queried with the default key, e.g.
        // androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.MainViewModel; a class without a
        // qualified name throws IllegalArgumentException.
        val key: String? = null
        val keyOrNull = key
        val keyOrGenerated = keyOrNull ?: ("androidx.lifecycle.ViewModelProvider.DefaultKey:" + (viewModelClass.qualifiedName
          ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")))
        val maybeViewModel = keyOrNull?.let { ViewModelProvider(store, factoryPromise, extras)[it, viewModelClass] }
        val keyedViewModelOrNull = maybeViewModel
        // Because the key is derived from the class, the same store returns the same stored
        // instance to every delegate asking for that class.
        val vm = keyedViewModelOrNull ?: ViewModelProvider(store, factoryPromise, extras)[keyOrGenerated, viewModelClass]

        this.cached = vm
        return vm
      }
      return viewModel
    }

  override fun isInitialized(): Boolean = cached != null
}
