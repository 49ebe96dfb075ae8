/*
 * Builds a small form in code, made of a number field, check and scan buttons and a balance line,
 * and runs a card points lookup for the typed number. The click handler and the points observer
 * are separate helper objects given this fragment. The view model's cardPoints value is both set
 * to loading here and observed to show results. The views are held only between onCreateView and
 * onDestroyView, so every use goes through a null check.
 */
package com.ixvadex.abc.features.balance

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.dispatch.ActionDispatcher
import app.news.ClickHandler
import app.resource.Resource
import app.resource.ResourceStatus
import app.rewards.BalanceUpdateHandler
import app.rewards.CardPointsObserver
import app.rewards.CardPointsViewModel
import app.ui.base.BaseFragment
import com.ixvadex.abc.R
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import usecase.GetCardPointsUseCase

/**
 * Checks the balance left on a card or gift card, typed or scanned.
 */
class CheckBalanceFragment : BaseFragment<CardPointsViewModel>() {

    /** The screen's views: the card number, the balance line and the two buttons. */
    class Views(val root: View, val cardNumberEdit: EditText, val firstView: TextView, val checkButton: Button, val scanButton: Button)

    /**
     * Set in onCreateView and cleared in onDestroyView, so the views are not kept after the
     * fragment's view is gone; while it is null, checkBalance returns at once.
     */
    var binding: Views? = null

    @get:JvmName("pointsViewModel")
    val viewModel: CardPointsViewModel? get() = getViewModel()

    /**
     * Registered in a property initializer, during construction, because activity result launchers
     * must be registered before the fragment is started; scan results go to an ActionDispatcher
     * with code 0.
     */
    private val scanLauncher = registerForActivityResult(ScanContract(), ActionDispatcher(0, this))

    /**
     * The provider is built anew on each call, but it is scoped to this fragment, so every call
     * returns the same view model instance while the fragment lives.
     */
    override fun getViewModel(): CardPointsViewModel? =
        ViewModelProvider(this, viewModelFactory)[CardPointsViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp converted to pixels: at density 2.0 this gives 32 px, at 3.0 it gives 48 px.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val cardNumber = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setHint(R.string.bind_card_number)
        }
        val balance = TextView(context).apply { textSize = 20f }
        val check = Button(context).apply { setText(R.string.check_balance) }
        val scan = Button(context).apply { setText(R.string.check_balance_scan) }
        // Children stack top to bottom in the order field, check, scan, balance.
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(cardNumber)
            addView(check)
            addView(scan)
            addView(balance)
        }
        binding = Views(root, cardNumber, balance, check, scan)
        // The loading wrapper, not root, is returned, so the fragment's view is the wrapper that
        // contains the form.
        return wrapWithLoadingLayout(context, root, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableLoading()
        // A new BalanceUpdateHandler is built for each emission and applied to it, tied to the
        // view lifecycle so no updates arrive after the view is destroyed.
        viewModel?.cardPoints?.observe(viewLifecycleOwner) { BalanceUpdateHandler(this)(it) }
        binding?.checkButton?.setOnClickListener(ClickHandler(6, this))
        binding?.scanButton?.setOnClickListener { scanLauncher.launch(ScanOptions()) }
    }

    /** Looks up the typed card number; an empty field is marked required. */
    fun checkBalance() {
        val edit = binding?.cardNumberEdit ?: return
        // The text is trimmed, so a field holding only spaces counts as empty and gets the
        // required error without any request.
        val number = edit.text.toString().trim()
        if (number.isEmpty()) {
            edit.error = getString(R.string.string_required)
            return
        }
        hideKeyboard()
        val model = viewModel ?: return
        // Loading is set before the use case runs, so observers of cardPoints see it ahead of any
        // result; the CardPointsObserver gets the model's exception factory and navigator.
        model.cardPoints.value = Resource(ResourceStatus.LOADING)
        model.useCase.execute(GetCardPointsUseCase.Params(number), CardPointsObserver(model, model.exceptionFactory, model.navigator))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are released here, so later calls find binding null.
        binding = null
    }
}
