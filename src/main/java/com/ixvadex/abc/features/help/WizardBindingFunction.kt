/*
 * Holds a lambda that inflates the wizard activity binding, which WizardActivity passes to
 * setupContent along with the toolbar lambda.
 */
package com.ixvadex.abc.features.help

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ActivityWizardBinding

val WizardBindingFunction = { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
  ActivityWizardBinding.inflate(inflater, container, attachToParent)
}
