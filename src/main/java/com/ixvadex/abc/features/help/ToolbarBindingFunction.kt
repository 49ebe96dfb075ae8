/*
 * Holds a lambda that inflates the default toolbar binding, so callers like WizardActivity supply
 * the parent and the attach flag.
 */
package com.ixvadex.abc.features.help

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvadex.abc.databinding.ToolbarDefaultBinding

val ToolbarBindingFunction = { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
  ToolbarDefaultBinding.inflate(inflater, container, attachToParent)
}
