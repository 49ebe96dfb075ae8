/*
 * Shows a bottom sheet holding a single call-to-action button. onCreateView binds the inflated
 * layout by hand, and onDestroyView drops the binding so the view is not held after it is
 * destroyed. A click on the button goes to SecondaryActionClickListener with code 5 and this
 * sheet.
 */
package app.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.clicks.SecondaryActionClickListener
import app.ui.binding.ToolbarBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.ixvadex.abc.R

class ShopBottomSheet : BottomSheetDialogFragment() {

    var binding: ToolbarBinding? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.shop_bottom_sheet,
            container,
            false
        )
        // If the layout has no cta_button, this throws with the resource name, giving the message
        // Missing required view with ID: followed by that name.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cta_button)
        if (button == null) {
            val resourceName = view.resources.getResourceName(R.id.cta_button)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout's root has to be a LinearLayout, because the binding takes it as the root
        // view.
        val layout = view as LinearLayout
        binding = ToolbarBinding(1, button, layout)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is cleared only in onDestroyView, so at this point it still holds the view made
        // in onCreateView.
        binding?.ctaButton?.setOnClickListener(SecondaryActionClickListener(5, this))
    }
}
