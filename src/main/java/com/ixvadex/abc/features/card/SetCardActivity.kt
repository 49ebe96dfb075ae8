/*
 * Shows a card number form with a default toolbar. The number is sent on the keyboard's done or go
 * action or from the submit menu item, and another menu item asks for a new card. Two LiveData
 * streams of the view model drive the screen: cardState for the submitted card and newCardState
 * for the new card request. Each emission is handled in a coroutine on the activity's lifecycle
 * scope, where helper objects show or dismiss progress and react to success or error. A successful
 * card result is written to the injected DataStore before it is passed on.
 */
package com.ixvadex.abc.features.card

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.card.work.CardMessageSnackbarCollector
import app.card.work.CardSubmitCollector
import app.card.work.DismissProgressContinuation
import app.card.work.NavigateToSplashContinuation
import app.card.work.NewCardFetcher
import app.card.work.SetCardViewModel
import app.card.work.ShowErrorDialogContinuation
import app.card.work.ShowProgressContinuation
import app.data.DataStore
import app.data.PlaybackControls
import app.resource.ResourceStatus
import app.shop.ShopClickListener
import app.ui.binding.ActivityBinding
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ToolbarDefaultBinding
import com.ixvadex.abc.features.home.MainActivity
import kotlinx.coroutines.launch
import viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Links a loyalty card: the member types the card number and submits it, or asks for a new card
 * (not offered when opened with "key_no_new").
 */
class SetCardActivity : BaseVBActivity<ActivityBinding>() {

    @Inject lateinit var session: PlaybackControls
    @Inject lateinit var cardFormatter: Any
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /** The stored login data; the card result replaces it. */
    @Inject lateinit var cardState: DataStore

    /**
     * An alias for cardState, returning the same injected instance.
     */
    val dataStore: DataStore get() = cardState

    var progressDialog: ProgressDialog? = null

    /** The card number field, whose context gives the error texts. */
    var numberFormatter: View? = null

    /**
     * Kept as a Lazy, read through .value, so the provider is first created on that read, after
     * injection has filled viewModelFactory; building it at construction would read the lateinit
     * factory too early.
     */
    val viewModel = lazy { ViewModelProvider(this, viewModelFactory)[SetCardViewModel::class.java] }

    /** Opens the profile form when the profile is incomplete; afterwards the main screen. */
    val cardPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK leads on: the main screen opens, then a back press is dispatched,
            // which closes this activity unless another back callback takes it. Any other result
            // leaves this screen showing.
            if (it.resultCode == Activity.RESULT_OK) {
                startActivity(Intent(this, MainActivity::class.java))
                onBackPressedDispatcher.onBackPressed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding(ActivityBinding::inflate, false, ToolbarDefaultBinding::inflate)
        // If no binding was produced, nothing below is wired: no listeners and no observers.
        val binding = binding ?: return
        numberFormatter = binding.cardNumberEdit
        // One listener with code 2 is created and reused for the keyboard action; the submit menu
        // item builds its own with the same code on the same field.
        val submit = ShopClickListener(this, 2, binding)
        binding.cardNumberEdit.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                submit.onClick(view)
                true
            } else false
        }
        val model = viewModel.value
        // Each emission launches its own coroutine on the lifecycle scope, which is cancelled when
        // the activity is destroyed, so a pending handler does not outlive it.
        model.cardState.observe(this) { state ->
            lifecycleScope.launch {
                when (state?.status) {
                    // Both loading kinds show the progress.
                    ResourceStatus.LOADING, ResourceStatus.LOADING_PAGE -> ShowProgressContinuation(this@SetCardActivity)()
                    ResourceStatus.SUCCESS -> {
                        DismissProgressContinuation(this@SetCardActivity)(state)
                        state.data?.let {
                            // The login response is replaced in the store before
                            // CardSubmitCollector runs, so the stored data already holds the new
                            // result when it is called.
                            cardState.loginResponse = it
                            CardSubmitCollector(this@SetCardActivity)(it)
                        }
                    }
                    ResourceStatus.ERROR, ResourceStatus.ERROR_ACTION -> {
                        DismissProgressContinuation(this@SetCardActivity)(state)
                        CardMessageSnackbarCollector(this@SetCardActivity)(state)
                    }
                    // A null resource or null status does nothing.
                    null -> Unit
                }
            }
        }
        // New card requests follow the same progress pattern, but success ends in
        // NavigateToSplashContinuation and an error shows a dialog instead of a snackbar.
        model.newCardState.observe(this) { state ->
            lifecycleScope.launch {
                when (state?.status) {
                    ResourceStatus.LOADING, ResourceStatus.LOADING_PAGE -> ShowProgressContinuation(this@SetCardActivity)()
                    ResourceStatus.SUCCESS -> {
                        DismissProgressContinuation(this@SetCardActivity)(state)
                        state.data?.let { NavigateToSplashContinuation(this@SetCardActivity)(it) }
                    }
                    ResourceStatus.ERROR, ResourceStatus.ERROR_ACTION -> {
                        DismissProgressContinuation(this@SetCardActivity)(state)
                        ShowErrorDialogContinuation(this@SetCardActivity)(state)
                    }
                    null -> Unit
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_set_card, menu)
        // The item hides only when the intent carries key_no_new as true; a missing extra defaults
        // to false, so the item shows.
        menu.findItem(R.id.action_new_card).isVisible = !intent.getBooleanExtra("key_no_new", false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_submit_card -> {
            // Passes the number field as the clicked view, matching the keyboard path; with no
            // binding, nothing is sent but the item still counts as handled.
            binding?.let { ShopClickListener(this, 2, it).onClick(it.cardNumberEdit) }
            true
        }
        R.id.action_new_card -> {
            val model = viewModel.value
            // Launched in the view model's scope, so the request survives a configuration change
            // and ends only when the view model is cleared.
            model.viewModelScope.launch { NewCardFetcher(model)() }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Hides the soft keyboard of the window the given view is attached to; the view must be
     * attached or its token is null.
     */
    fun hideKeyboard(view: View) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
