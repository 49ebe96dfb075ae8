package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The activity's [VM], made by the factory [factoryProducer] gives on first access. */
inline fun <reified VM : ViewModel> ComponentActivity.viewModelDelegate(noinline factoryProducer: () -> ViewModelProvider.Factory): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, factoryProducer, { defaultViewModelCreationExtras })
