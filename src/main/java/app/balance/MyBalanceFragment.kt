/*
 * Shows the user's balance card, its counts and an action button, and reacts to two view-model
 * streams. onActivityCreated sets the user name and pull-to-refresh, then builds one collector for
 * cardState and one for redeemState, and finally requests the card. A card success stores the
 * Balance in bookData and calls bindBalance, then bindActionButton. A redeem success shows an
 * alert with the voucher code. bindBalance also reads dataStore.loginResponse to decide a limit
 * prompt, which is latched by PrefUtils flags, and to set the paging fields that the seek bar
 * helpers multiply by.
 */
package app.balance

import app.data.album
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PromptActionCallback
import app.data.model.Balance
import app.data.store.DataStore
import viewmodel.ViewModelFactory
import app.notify.showPushPrompt
import app.prefs.PrefUtils
import app.session.Session
import app.shared.ui.DetailsClickListener
import app.shop.TaggedListener
import app.ui.base.AnalyticsFragment
import app.ui.binding.MyBalanceBinding
import app.balance.PageCardContent
import livedata.DetailsCollectorBinder
import livedata.DetailsLifecycleObserver
import app.ui.details.detailsCollector
import app.ui.dialog.IntentCommand
import app.evdetro.carinfo.ResourceLegacyDispatcher
import app.evdetro.carinfo.ResourceUiDispatcher
import app.ui.extensions.hide
import com.ixvadex.abc.R
import androidx.compose.ui.platform.ViewCompositionStrategy
import java.util.Locale
import javax.inject.Inject
import app.resource.Resource
import models.AppError

class MyBalanceFragment :
    AnalyticsFragment<MyBalanceBinding>() {

    /**
     * Copied from loginResponse.totalItems in bindBalance and divided by itemsPerPage to give
     * pageCount.
     */
    var totalItems: Int = 0

    /**
     * Set to the card's secondaryCount in bindBalance, then divided by itemsPerPage to give
     * lastPage.
     */
    var currentItem: Int = 0

    /**
     * Whole-number quotient totalItems / itemsPerPage, so the remainder is dropped: 25 items at 10
     * per page gives 2.
     */
    var pageCount: Int = 0

    /**
     * floor(currentItem / itemsPerPage): a secondaryCount of 37 at 10 per page gives 3.
     */
    var lastPage: Int = 0

    /**
     * Stays 0 until bindBalance runs with a loginResponse present; PageLabelUpdater and
     * ProgressMultiplier multiply seek bar progress by this value.
     */
    internal var itemsPerPage: Int = 0

    /**
     * The card from the last successful cardState result. A null card, an availableCount of 0 or a
     * missing typeId makes bindBalance hide the card views.
     */
    private var bookData: Balance? = null

    /**
     * At most one progress dialog is tracked; showLoadingDialog dismisses the old one before
     * replacing it.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Replaced by showAlertDialog, which first dismisses any alert still held here.
     */
    var alertDialog: androidx.appcompat.app.AlertDialog? = null

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var prefUtils: PrefUtils

    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so it is created on first use after injection has filled viewModelFactory, and scoped
     * to this fragment's viewModelStore.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)[BalanceViewModel::class.java]
    }

    /**
     * Fills the balance views from fragment.bookData, so bookData must be set first, as the
     * cardState success handler does. isFirstTime is only passed on to PageCardContent.
     */
    internal fun bindBalance(
        fragment: MyBalanceFragment,
        binding: MyBalanceBinding,
        isFirstTime: Boolean
    ) {

        // Any of these cases hides all three views and returns early, leaving the limit flags and
        // paging fields untouched.
        if (fragment.bookData == null || fragment.bookData?.availableCount == 0 || fragment.bookData?.typeId == null) {
            binding.balanceCount.visibility = View.GONE
            binding.balanceIcon.visibility = View.GONE
            binding.balanceCard.visibility = View.GONE
            return
        }

        // For one specific typeId the shown number is primaryCount; every other type uses
        // secondaryCount. The result feeds balanceCount and the card.
        val unitNo = when {
            fragment.bookData!!.typeId.equals("02f12d66-7f38-e111-b7a6-00155d053107") -> fragment.bookData!!.primaryCount
            else -> fragment.bookData!!.secondaryCount
        }

        // Show the limit prompt once the count reaches the allowed number
        val loginResponse = fragment.dataStore.loginResponse
        // The limit check reads loginResponse.balance, not bookData, so it depends on the balance
        // held in the data store.
        if (loginResponse != null) {
            val limits = loginResponse.limits

            loginResponse.balance?.let {
                if (limits != null) {
                    // usedCount is primaryCount in both type branches.
                    val usedCount = it.primaryCount
                    if (it.typeId.equals("02f12d66-7f38-e111-b7a6-00155d053107")) {
                        // A packagesAllowed of -1 skips the prompt entirely.
                        if (limits.packagesAllowed != -1) {
                            // The flag acts as a one-shot latch. With a limit of 5 and 5 used, the
                            // prompt shows and the flag turns false, so later binds stay quiet
                            // until a count of, say, 3 re-arms it.
                            if ((fragment.prefUtils.packageNotification.get() as Boolean)) {
                                if (usedCount >= limits.packagesAllowed) {
                                    val title = fragment.getString(R.string.package_notify)
                                    val desc = fragment.getString(R.string.notify_desc)
                                    // The prompt needs an attached activity, but the flag is
                                    // cleared on the next step even when the activity is null.
                                    fragment.activity?.let { it1 ->
                                        showPushPrompt(
                                            it1,
                                            title, desc,
                                            PromptActionCallback(12, fragment)
                                        )
                                    }
                                    fragment.prefUtils.packageNotification.set(false)
                                }
                            }
                        }
                        // Any count below the limit re-arms both the package flag and the voucher
                        // flag.
                        if (usedCount < limits.packagesAllowed) {
                            fragment.prefUtils.packageNotification.set(true)
                            fragment.prefUtils.voucherNotification.set(true)
                        }

                    } else if (it.typeId.equals("c363604b-7f38-e111-b7a6-00155d053107")) {
                        // Same latch for this other type, using vouchersAllowed and
                        // voucherNotification; its re-arm step resets only the voucher flag.
                        if (limits.vouchersAllowed != -1) {
                            if ((fragment.prefUtils.voucherNotification.get() as Boolean)) {
                                if (usedCount >= limits.vouchersAllowed) {
                                    val title = fragment.getString(R.string.package_notify)
                                    val desc = fragment.getString(R.string.voucher_notify_desc)
                                    fragment.activity?.let { it1 ->
                                        showPushPrompt(
                                            it1,
                                            title, desc,
                                            PromptActionCallback(12, fragment)
                                        )
                                    }
                                    fragment.prefUtils.voucherNotification.set(false)
                                }
                            }
                        }
                        if (usedCount < limits.vouchersAllowed) {
                            fragment.prefUtils.voucherNotification.set(true)
                        }
                    }
                }
            }
        }

        // Reached only with a non-null bookData, a nonzero availableCount and a non-null typeId.
        binding.balanceCount.visibility = View.VISIBLE
        binding.balanceIcon.visibility = View.VISIBLE
        binding.balanceCard.visibility = View.VISIBLE

        val availableItem = fragment.bookData!!.availableCount
        val unitCount = fragment.bookData!!.unitCount
        val balanceId = fragment.bookData!!.typeId ?: ""

        binding.balanceCount.text = fragment.getString(R.string.balance_item_count, unitNo)
        // Each listed typeId has its own drawable; any other id passes resource 0.
        binding.balanceIcon.setImageResource(
            when (balanceId) {
                "876e4d63-f102-e211-bed5-00155d053107" -> R.drawable.ic_birthday_card
                "139b6efe-8100-e611-80c7-00155d049f02" -> R.drawable.ic_hero_coin
                "02f12d66-7f38-e111-b7a6-00155d053107" -> R.drawable.ic_tv_pins
                "c363604b-7f38-e111-b7a6-00155d053107" -> R.drawable.ic_crystal_lock
                "b3b4f820-f102-e211-bed5-00155d053107" -> R.drawable.ic_crystal_heart
                "7d259974-94b8-e211-a35b-00155d053107" -> R.drawable.ic_life_is_beautiful
                else -> 0
            }
        )

        // Ties disposal of the composition to the view tree's lifecycle, so it follows the
        // fragment view rather than window detach.
        binding.balanceCard.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.balanceCard.setContent {
            // The three counts are passed as doubles alongside the type id and the first-load
            // flag.
            PageCardContent(
                balanceId,
                unitNo.toDouble(),
                availableItem.toDouble(),
                unitCount.toDouble(),
                isFirstTime
            )
        }

        // Locale.ENGLISH keeps the number formatting the same whatever the device locale is.
        binding.secondaryCountText.setText(String.format(
                Locale.ENGLISH,
                fragment.getString(R.string.balance_item_count),
                fragment.bookData!!.secondaryCount
            ))

        binding.primaryCountText.text = String.format(Locale.ENGLISH, fragment.getString(R.string.balance_item_count), fragment.bookData!!.primaryCount)

        // Paging fields change only when a loginResponse exists; otherwise they keep their
        // previous values.
        val result = fragment.dataStore.loginResponse
        result?.let {
            fragment.totalItems = it.totalItems
            it.itemsPerPage.let { itemCount ->
                fragment.itemsPerPage = itemCount
                fragment.pageCount = fragment.totalItems / itemCount
            }

        }

        fragment.currentItem = fragment.bookData!!.secondaryCount
        // With itemsPerPage still 0, this divides by zero as a double, and toInt turns the result
        // into a whole number anyway.
        fragment.lastPage = Math.floor((fragment.currentItem.toDouble() / fragment.itemsPerPage)).toInt()

    }

    /**
     * Disables the button when there is no loginResponse or allowedRequests is 0; otherwise a
     * stored redeem time decides. It then attaches the click listener and note text.
     */
    internal fun bindActionButton(fragment: MyBalanceFragment, binding: MyBalanceBinding) {

        if (fragment.dataStore.loginResponse != null) {
            if (fragment.dataStore.loginResponse!!.allowedRequests != 0) {
                try {
                    // lastRedeemTime uses -1 to mean no stored time, which is mapped to null here.
                    var previousTime = fragment.prefUtils.lastRedeemTime.get() as Long?
                    if (previousTime == -1L) {
                        previousTime = null
                    }
                    // The button stays disabled for five minutes after the stored time
                    if (previousTime != null && System.currentTimeMillis() <= previousTime + 5 * 60 * 1000) {
                        // For a stored time t, the button stays disabled up to and including t +
                        // 300,000 ms.
                        fragment.disableButton(binding)
                    } else {
                        // Once the window has passed, the stored time is reset to -1 so later
                        // binds skip the comparison.
                        fragment.prefUtils.lastRedeemTime.set(-1L)
                        binding.actionButton.isEnabled = true
                    }
                } catch (e: Exception) {
                    // Any failure reading or casting the stored time enables the button.
                    binding.actionButton.isEnabled = true
                }

            } else {
                fragment.disableButton(binding)
            }

        } else {
            fragment.disableButton(binding)
        }
        // The listener is attached whether or not the button was disabled above.
        binding.actionButton.setOnClickListener(
            DetailsClickListener(
                3,
                fragment
            )
        )
        // The note is prefixed with "*"; a missing note leaves just "*".
        binding.noteText.setText("*${fragment.dataStore.loginResponse?.balance?.note ?: ""}")

    }

    private fun disableButton(binding: MyBalanceBinding) {
        // Besides disabling, this tints the background with redGray using SRC_IN, greys the text
        // and halves the alpha.
        binding.actionButton.isEnabled = false
        val sourceDrawable = binding.actionButton.background
        sourceDrawable.colorFilter = androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.redGray),
            androidx.core.graphics.BlendModeCompat.SRC_IN
        )
        binding.actionButton.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                requireActivity(),
                R.color.gray
            )
        )
        binding.actionButton.alpha = 0.5f
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment contributes no options menu.
        setHasOptionsMenu(false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // View setup is skipped when binding is null, but the collectors below are still created.
        binding?.let { binding ->
            val loginResponse = dataStore.loginResponse
            // Uses the first and last name when both are non-empty, else displayName or "". With
            // no loginResponse or user, session.album is used.
            val userName = loginResponse?.user?.let { user ->
                if (!user.firstName.isNullOrEmpty() && !user.lastName.isNullOrEmpty()) {
                    "${user.firstName} ${user.lastName}"
                } else {
                    user.displayName ?: ""
                }
            } ?: session.album

            binding.userNameText.text = userName
            val colorResources = intArrayOf(
                R.color.primaryRed, R.color.pagerActiveIndicator
            )
            binding.swipeRefresh.setColorSchemeResources(*colorResources);
            binding.swipeRefresh.setOnRefreshListener(
                TaggedListener(
                    7,
                    this
                )
            )
        }

        // first_time stays true until the first success. Only then does loading show the full
        // loading state; later refreshes rely on the swipe indicator.
        val cardCollector = detailsCollector<Any> {

            first_time = true

            loading {
                if (first_time) {
                    this@MyBalanceFragment.showLoading()
                }
            }

            done {
                // Clears the pull-to-refresh indicator when a load finishes.
                this@MyBalanceFragment.binding?.let { binding ->
                    binding.swipeRefresh.isRefreshing = false
                }
            }

            error {
                // Hides only the card and icon; balanceCount keeps its last state.
                this@MyBalanceFragment.binding?.let { binding ->
                    arrayOf(binding.balanceCard, binding.balanceIcon).forEach { view ->
                        view.hide()
                    }
                }
            }

            // A result that is not a BalanceLoadResult, or has no card, skips binding but still
            // ends the first-load state below.
            onSuccess {
                (it as? BalanceLoadResult)?.card?.let { balance ->
                    bookData = balance
                    this@MyBalanceFragment.binding?.let { binding ->
                        bindBalance(
                            this@MyBalanceFragment,
                            binding,
                            first_time
                        )
                        bindActionButton(
                            this@MyBalanceFragment,
                            binding
                        )
                    }
                }
                // Content is revealed only after the first success; first_time then turns false
                // for every later result.
                if (first_time) this@MyBalanceFragment.findLoadingWrapper()?.showContent()
                first_time = false
            }

        }
        viewModel.cardState.observe(viewLifecycleOwner, DetailsCollectorBinder(
            ResourceUiDispatcher(viewLifecycleOwner, cardCollector, 1)
        ))
        viewLifecycleOwner.lifecycle.addObserver(DetailsLifecycleObserver(cardCollector))


        // Shows a blocking progress dialog while the redeem request loads, dismisses it when done,
        // and turns errors into a message via throwableAsAppError.
        val redeemCollector = detailsCollector<Any> {

            loading {
                this@MyBalanceFragment.showLoadingDialog(
                    this@MyBalanceFragment.getString(
                        R.string.loading_please_wait
                    )
                )
            }

            done {
                this@MyBalanceFragment.dismissLoadingDialog()
            }

            error {
                this@MyBalanceFragment.throwableAsAppError(it).let { appError ->
                    this@MyBalanceFragment.showErrorMessage(appError.description)
                }
            }

            onSuccess {
                (it as? BalanceUpdate)?.let {
                    // The OK button of the voucher alert also dismisses any progress dialog still
                    // held.
                    this@MyBalanceFragment.showAlertDialog(this@MyBalanceFragment.getString(
                        R.string.message_voucher, it.voucherCode
                    ), IntentCommand { _, _ ->
                        dismissLoadingDialog()
                    })
                }
            }

        }
        viewModel.redeemState.observe(viewLifecycleOwner, DetailsCollectorBinder(
            ResourceLegacyDispatcher(viewLifecycleOwner, redeemCollector, 0)
        ))
        viewLifecycleOwner.lifecycle.addObserver(DetailsLifecycleObserver(redeemCollector))


        // Called after both observers are registered, so the card request starts only once its
        // states have collectors.
        viewModel.getCard()

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(container, MyBalanceBinding::inflate, true)



    /** The card shown; set from a card or redeem result. */
    var book: Balance?
        get() = bookData
        set(value) {
            bookData = value
        }

    fun bindBalance(binding: MyBalanceBinding, isFirstTime: Boolean) = bindBalance(this, binding, isFirstTime)

    fun bindActionButton(binding: MyBalanceBinding) = bindActionButton(this, binding)

    fun showLoadingDialog(message: String) {
        // The dialog is indeterminate, with no title.
        progressDialog?.dismiss()
        progressDialog = ProgressDialog.show(requireContext(), null, message, true)
    }

    fun dismissLoadingDialog() {
        progressDialog?.dismiss()
        // Cleared after dismissing, so repeated calls do nothing.
        progressDialog = null
    }

    /** The error of a failed resource, for showing. */
    fun throwableAsAppError(resource: Resource<*>): AppError = AppError(resource.code ?: 0, resource.message, null)

    fun showAlertDialog(message: String, onOk: IntentCommand) {
        // Only one alert is kept; a new message replaces the one showing.
        alertDialog?.dismiss()
        alertDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok, onOk)
            .show()
    }
}
