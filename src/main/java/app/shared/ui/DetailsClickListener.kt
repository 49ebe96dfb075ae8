/*
 * Dispatches one view click to one of eight actions picked by kind, casting target to the type
 * that action needs: loading movie showtimes, moving from cart to checkout, toggling a shop item's
 * favourite state, opening a points dialog driven by a seek bar, refreshing a profile or any
 * Refreshable, validating a form, or answering and closing a sheet. The listener keeps no state
 * beyond kind and target, and each action reads and writes the target or its view model. A kind
 * paired with a target of the wrong type fails with ClassCastException only when clicked.
 */
package app.shared.ui

import com.ixvadex.abc.R
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.balance.MyBalanceFragment
import app.balance.PageLabelUpdater
import app.balance.ProgressMultiplier
import app.balance.SeekBarDialogClickListener
import app.favorite.FavoriteActions
import app.gift.ui.SheetDialog
import app.model.ShopItem
import app.navigation.NavHelper
import app.refresh.Refreshable
import app.resource.Resource
import app.resource.ResourceStatus
import app.shop.FavoriteObserver
import app.ui.binding.SeekBarListBinding
import app.validation.FormValidator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.features.account.MyProfileFragment
import com.ixvadex.abc.features.movies.MovieDetailsActivity
import com.ixvadex.abc.features.shop.CartFragment
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import com.ixvadex.abc.ui.widget.discreteseekbar.FixedDiscreteSeekBar
import java.util.Locale

// kind selects the click action; target is the object that action works on
class DetailsClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    /**
     * Any kind outside 0 to 6 falls through to the sheet branch, so target must then be a
     * SheetDialog.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as MovieDetailsActivity
                // The !! throws if the activity has no movie yet; otherwise the request goes
                // through the activity's view model.
                activity.viewModel.getMovieShowtimes(activity.movie!!)
            }
            1 -> {
                val fragment = target as CartFragment
                NavHelper.findNavController(fragment).navigate(R.id.action_cart_to_checkout, null, null)
            }
            2 -> {
                val fragment = target as ShopItemDetailsFragment
                val vm = fragment.getViewModel()
                if (vm != null) {
                    val favInProgress = vm.favoriteInProgress
                    // The in-progress flag is set before the request, so the favourite button is
                    // marked busy while the call runs.
                    favInProgress.value = true
                    val shopItemResource = vm.shopItem.value
                    if (shopItemResource != null) {
                        val item = shopItemResource.data as ShopItem?
                        if (item != null) {
                            // A null isFavorite counts as not favourite, so the click asks to add;
                            // only true asks to remove.
                            val action = if (item.isFavorite == true) "remove" else "add"
                            val loadingEvent = Resource<Boolean>(ResourceStatus.LOADING)
                            // The loading event is posted before the use case runs, so observers
                            // of favoriteEvents see LOADING first.
                            vm.favoriteEvents.value = loadingEvent
                            val actionEvent = FavoriteActions.FavoriteAction(item, action)
                            val exceptionFactory = vm.appExceptionFactory
                            val navigator = vm.navigator
                            // The observer is built from the view model, its exception factory and
                            // its navigator, and is handed to execute as the callback for this one
                            // request.
                            val callback = FavoriteObserver(vm, exceptionFactory, navigator)
                            vm.setFavoriteUseCase.execute(actionEvent, callback)
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as MyBalanceFragment
                val inflater = fragment.getLayoutInflater()
                val ctx = fragment.getActivity()
                // Without an attached activity nothing is inflated and the click does nothing.
                if (ctx != null) {
                    val parent = FrameLayout(ctx)
                    val root = inflater.inflate(R.layout.dialog_seek_bar, parent, false)
                    // id is updated before each lookup so that, if a view is missing, the throw
                    // below names the last ID looked up, which is the missing one.
                    var id = R.id.seek_bar_title
                    val seekBarTitle: TextView? = ViewBindings.findChildViewById(root, id)
                    if (seekBarTitle != null) {
                        id = R.id.seek_bar_start
                        val tickStart: TextView? = ViewBindings.findChildViewById(root, id)
                        if (tickStart != null) {
                            id = R.id.seek_bar_end
                            val tickEnd: TextView? = ViewBindings.findChildViewById(root, id)
                            if (tickEnd != null) {
                                id = R.id.seek_bar_progress
                                val seekBarProgress: FixedDiscreteSeekBar? = ViewBindings.findChildViewById(root, id)
                                if (seekBarProgress != null) {
                                    // The dialog layout's root must be a LinearLayout; any other
                                    // root type throws ClassCastException here.
                                    val layout = root as LinearLayout
                                    val binding = SeekBarListBinding(layout, seekBarTitle, tickStart, tickEnd, seekBarProgress)
                                    val title = fragment.getString(R.string.points_format)
                                    // Both tick labels use the same format string with
                                    // Locale.ENGLISH, so digits stay Western in every locale. For
                                    // example, pageCount 4 and itemsPerPage 20 give 80 on the start
                                    // label; the end label shows lastPage steps the same way.
                                    tickEnd.setText(String.format(Locale.ENGLISH, title, fragment.lastPage * fragment.itemsPerPage))
                                    tickStart.setText(String.format(Locale.ENGLISH, title, fragment.pageCount * fragment.itemsPerPage))
                                    // The bar's range runs from pageCount to lastPage, with
                                    // ProgressMultiplier set as the transformer for the shown
                                    // number and PageLabelUpdater receiving progress changes with
                                    // the binding and fragment.
                                    seekBarProgress.setNumericTransformer(ProgressMultiplier(fragment))
                                    seekBarProgress.setMin(fragment.pageCount)
                                    seekBarProgress.setMax(fragment.lastPage)
                                    seekBarProgress.setOnProgressChangeListener(PageLabelUpdater(binding, fragment))
                                    // Progress is set to lastPage and then to pageCount, so the
                                    // bar opens at its minimum, pageCount; when the two differ,
                                    // the last call is a real move down from the maximum.
                                    seekBarProgress.setProgress(fragment.lastPage)
                                    seekBarProgress.setProgress(fragment.pageCount)
                                    val act = fragment.getActivity()
                                    if (act == null) return
                                    val builder = MaterialAlertDialogBuilder(act, 0)
                                    val message = fragment.getString(R.string.redeem_points_message)
                                    builder.setMessage(message)
                                    builder.setView(layout)
                                    // OK hands the binding and fragment to
                                    // SeekBarDialogClickListener; Cancel has no listener and only
                                    // closes the dialog.
                                    builder.setPositiveButton(R.string.button_ok, SeekBarDialogClickListener(binding, fragment))
                                    builder.setNegativeButton(R.string.button_cancel, null as DialogInterface.OnClickListener?)
                                    val dialog = builder.show()
                                    // The new dialog is shown first, then any dialog stored
                                    // earlier is dismissed and replaced, so the fragment keeps a
                                    // reference to at most one of these dialogs.
                                    val existingDialog = fragment.alertDialog
                                    if (existingDialog != null) {
                                        existingDialog.dismiss()
                                    }
                                    fragment.alertDialog = dialog
                                    return
                                }
                            }
                        }
                    }
                    // Reached only when one of the four views is missing; the message names that
                    // view's resource.
                    val resName = root.getResources().getResourceName(id)
                    val exc = NullPointerException("Missing required view with ID: $resName")
                    throw exc
                }
            }
            4 -> {
                val fragment = target as MyProfileFragment
                fragment.refresh()
            }
            5 -> {
                val validator = target as FormValidator
                validator.validate()
            }
            6 -> {
                val fragment = target as Refreshable
                fragment.refresh()
            }
            else -> {
                val sheet = target as SheetDialog
                val callback = sheet.callback
                if (callback != null) {
                    // The callback, when set, runs with "lbp" before the sheet is dismissed;
                    // without a callback the sheet still closes.
                    callback.invoke("lbp")
                }
                sheet.dismiss()
            }
        }
    }
}
