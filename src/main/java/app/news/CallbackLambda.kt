/*
 * Runs one of six single-argument callbacks chosen by kind, casting target and p to the types each
 * branch needs, so a mismatched pair throws ClassCastException. The branches mark a live entry
 * liked, build and show the cart's address dialog once, return a fixed cart item, pass an auth
 * result to an activity, and compare a string with the captured one. Any other kind, including 3,
 * 5, 6, 8 and 9, treats p as a HomeItem and target as a HomeFragment.
 */
package app.news

import com.ixvadex.abc.R
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import app.auth.AuthResult
import app.cinema.Country
import app.ui.binding.SearchableFormBinding
import app.dialog.AddressSaveAction
import app.model.CartItem
import app.items.HomeItem
import app.shop.AddressDismissListener
import app.shop.ConfirmClickListener
import app.ui.base.BaseActivity
import app.validation.FormValidator
import validation.NotBlankValidator
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.life.ABCLiveDetailsActivity
import com.ixvadex.abc.features.shop.CartFragment
import models.Optional
import kotlin.jvm.internal.Lambda

class CallbackLambda(val kind: Int, val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> { val s = target as ABCLiveDetailsActivity
                   // Raises numberOfLikes by one without checking isLiked first, so two calls add
                   // two.
                   s.entry.isLiked = true; s.entry.numberOfLikes++
                   s.binding?.let { s.updateViews(it) }
                   return Unit }
            1 -> { @Suppress("UNCHECKED_CAST") val regions = p as List<String>
                   val s = target as CartFragment
                   // addressDialogShown stops a second dialog from opening. It is set true even if
                   // activity was null and nothing appeared.
                   if (!s.addressDialogShown) {
                       val layoutInflater = s.layoutInflater
                       val activity = s.activity
                       if (activity != null) {
                           val binding = SearchableFormBinding.inflate(layoutInflater, FrameLayout(activity))
                           binding.title.setText(R.string.address_dialog_title)
                           binding.countrySpinner.let { ss ->
                               @Suppress("UNCHECKED_CAST") val l = s.cardCache.countries.value as List<Country>
                               s.activity?.let { a ->
                                   ss.adapter = ArrayAdapter(a, R.layout.spinner_text_item, l).apply { setDropDownViewResource(R.layout.spinner_text_item) }
                                   // A missing card or unknown country gives -1, which is turned
                                   // into null so the elvis picks the entry whose phoneCode is
                                   // "+961". If that is absent too, -1 reaches setSelection.
                                   var x: Int? = l.indexOfFirst { it.code == s.selectedCard?.country }; if (x == -1) x = null
                                   // no saved country: fall back to the default dial code
                                   ss.setSelection(x ?: l.indexOfFirst { it.phoneCode == "+961" }) } }
                           binding.region.let { spinner ->
                               s.activity?.let { a ->
                                   spinner.adapter = ArrayAdapter(a, R.layout.spinner_text_item, regions).apply { setDropDownViewResource(R.layout.spinner_text_item) }
                                   // A city not found in regions gives index -1, with no fallback.
                                   spinner.setSelection(regions.indexOfFirst { it == s.selectedCard?.city }) } }
                           s.selectedCard?.let { a -> binding.street.setText(a.street); binding.building.setText(a.building); binding.floor.setText(a.floor) }
                           s.activity?.let { a ->
                               val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(a, 0)
                               builder.setView(binding.root)
                               // ConfirmClickListener(1) goes to the positive button and 0 to the
                               // negative one. The positive button's click listener is replaced
                               // below once the dialog is shown.
                               builder.setPositiveButton(R.string.button_ok, ConfirmClickListener(1))
                               builder.setNegativeButton(R.string.button_cancel, ConfirmClickListener(0))
                               val dialog = builder.show()
                               FormValidator.Builder().apply {
                                   // One not-blank rule with a single error message covers all
                                   // three fields.
                                   val v = NotBlankValidator(s.getString(R.string.field_required))
                                   add(binding.streetLayout, v); add(binding.buildingLayout, v); add(binding.floorLayout, v)
                                   onValid = AddressSaveAction(binding, dialog, s, 1)
                               }.build().let { vr -> vr.start()
                                    // AddressDismissListener receives the validator and the
                                    // fragment, so every way of closing the dialog goes through
                                    // it.
                                    dialog.setOnDismissListener(AddressDismissListener(vr, s))
                                    // the positive button validates instead of closing the dialog
                                    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).setOnClickListener(ClickHandler(2, vr)) }
                           }
                       }
                       s.addressDialogShown = true
                   }
                   return Unit
            }
            // Ignores p and returns the captured cart item.
            2 -> { val s = target as CartItem
                   return s }
            // A null Optional value, or one that is not an AuthResult, makes the cast throw before
            // handleResult runs.
            4 -> { val q = p as Optional<*>
                   (target as BaseActivity).handleResult(q.value as AuthResult)
                   return Unit }
            // True when p equals the captured string, with two nulls counting as equal.
            7 -> { val str = p as String?
                   return str == target as String? }
        }
        val item = p as HomeItem
        val fragment = target as HomeFragment
        // openProduct runs inside the lambda passed to refreshMovies, so it happens only if and
        // when refreshMovies invokes it.
        fragment.refreshMovies { fragment.openProduct(item) }; return Unit
    }
}
