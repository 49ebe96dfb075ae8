/*
 * Collects a gift receiver's name, phone and optional email together with a country phone code,
 * validates them, and then starts card payment with a ReceiverRequest. The gift amount comes from
 * the launching intent, and a missing amount blocks submission. In onCreate, the shared
 * ValidationPhoneUtil is given the injected PhoneNumberUtil before the click handler can validate
 * anything. The companion object builds the request query string from the session's token and the
 * receiver fields.
 */
package com.ixvadex.abc.features.gift

import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import com.ixvadex.abc.R
import com.ixvadex.abc.R.string
import com.ixvadex.abc.core.android.BaseVBActivity
import app.cinema.Country
import app.data.PlaybackControls
import app.data.genre
import databinding.ActivityChooseReceiverBinding
import app.gift.ui.CountrySelectionListener
import app.gift.ui.ReceiverRequest
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import profile.ProfileHelper
import storage.DataStore

class ChooseReceiverActivity : BaseVBActivity<ActivityChooseReceiverBinding>() {
    lateinit var session: PlaybackControls
    lateinit var profileHelper: ProfileHelper
    lateinit var phoneNumberUtil: PhoneNumberUtil
    lateinit var loyaltyApi: api.LoyaltyApi
    val appUIScope get() = lifecycleScope
    /**
     * The intent is read on the first access to amount; a missing "key_amount" extra yields
     * NO_AMOUNT (0).
     */
    private val amountLazy = lazy { intent.getIntExtra("key_amount", NO_AMOUNT) }
    val amount by amountLazy
    /**
     * The code starts at "+961", matching the spinner's default selection below.
     */
    var countryCode = "+961"

    lateinit var analytics: DataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before any click, because the validators below read it.
        ValidationPhoneUtil.phoneNumberUtil = phoneNumberUtil
        inflateBinding(ActivityChooseReceiverBinding::inflate, false, null)
        setSupportActionBar(requireNotNull(binding) {
            "ViewBinding is missing; please make sure to use the appropriate functions to set it."
        }.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.apply {
            val countries = profileHelper.countries.value
            countrySpinner.apply {
                val countryAdapter = ArrayAdapter<Country>(context, R.layout.item_spinner_new, countries)
                    .apply { setDropDownViewResource(R.layout.item_spinner_new) }
                onItemSelectedListener = CountrySelectionListener(this@ChooseReceiverActivity)
                adapter = countryAdapter
                // Preselects the first country whose phoneCode is "+961", keeping the spinner in
                // step with the initial countryCode.
                setSelection(countries.indexOfFirst { c -> c.phoneCode == "+961" })
            }

            button.setOnClickListener {
                if (countryCode.isEmpty()) {
                    toastShort(string.msg_select_your_country)
                    return@setOnClickListener
                }

                val receiverName = etReceiverName.text.toString()
                val receiverPhone = etReceiverPhone.text.toString()
                // The name and phone must both pass hasLength, and the amount must not be the 0
                // sentinel.
                if (!receiverName.hasLength() || !receiverPhone.hasLength() || amount == NO_AMOUNT) {
                    toastShort(string.msg_complete_required_fields)
                    return@setOnClickListener
                }

                val receiverEmail = etReceiverEmail.text.toString().takeIf { it.hasLength() }
                // Validation against the selected country code is tried first and tags the number
                // "2". A plain mobile-number check comes next and tags it "3". If both fail, the
                // user sees an error toast and nothing is sent.
                val (mobile_number,phoneUtil) = when {
                    ValidationPhoneUtil.validateNumberPhone(countryCode,receiverPhone) ->  Pair(receiverPhone,"2")
                    ValidationPhoneUtil.validateMobileNumber(receiverPhone) -> Pair(receiverPhone ,"3")
                    else -> {
                        toastShort(string.msg_invalid_phone)
                        return@setOnClickListener
                    }
                }

                // The email is checked only when the field has text; an empty field sends a null
                // email.
                if (etReceiverEmail.length() > 0 && !receiverEmail.isEmailValid)
                    toastShort(string.msg_invalid_email)
                else {
                    // The call receives lifecycleScope, so any work it starts there is tied to
                    // this activity's lifecycle.
                    CardPaymentTypeActivity.launch(this@ChooseReceiverActivity,
                        appUIScope,
                        ReceiverRequest(
                            value = amount,
                            mobileNumber = buildString {
                                append(countryCode)
                                append(" ")
                                append(mobile_number)
                            },
                            receiverName = receiverName,
                            receiverEmail = receiverEmail,
                            phoneUtil = phoneUtil
                        )
                    )
                }
            }
        }
    }


    companion object {
        const val NO_AMOUNT = 0

        /**
         * The name and email come from the arguments, but PayTypeId is read from receiverRequest.
         */
        fun buildRequestQuery(
            activity: ChooseReceiverActivity,
            mobileNumber: String,
            receiverName: String,
            value: Int,
            receiverEmail: String?,
            receiverRequest: ReceiverRequest,
        ): String {
            // The AccessToken value is the session's genre property, read from the activity's
            // session at call time.
            val accessToken = activity.session.genre
            // The ReceiverEmailAddress pair is left out entirely when the email is null. Values
            // name and email are URL encoded, and the query always ends with "&Ver=1".
            val receiverEmailPart = if (receiverEmail == null) "" else "&ReceiverEmailAddress=${Uri.encode(receiverEmail)}"
            // With value 50 and no email, the result reads
            // "AccessToken=…&MobileNumber=…&Value=50&ReceiverName=…&PayTypeId=…&Ver=1".
            return "AccessToken=$accessToken&MobileNumber=$mobileNumber&Value=$value&ReceiverName=${Uri.encode(receiverName)}&PayTypeId=${receiverRequest.payTypeId}$receiverEmailPart&Ver=1"
        }
    }
}
