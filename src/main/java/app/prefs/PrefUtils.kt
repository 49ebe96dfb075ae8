package app.prefs

import android.content.SharedPreferences
import app.storage.PreferenceStore
import io.reactivex.Observable
import preferences.Preference

/**
 * The app's preferences: the flags and times the screens keep, over the typed store.
 */
class PrefUtils(val store: PreferenceStore, val sharedPreferences: SharedPreferences) {

    /**
     * The same object as store.
     */
    val preferences: PreferenceStore get() = store

    /**
     * Passes the store's key change stream through unchanged.
     */
    val keyChanges: Observable<String> get() = store.keyChanges

    // Each alert is armed until it has been shown once.
    val packageNotification: Preference<Boolean> = store.getBoolean("pref_package_notification", true)

    /**
     * Starts true like the package alert.
     */
    val voucherNotification: Preference<Boolean> = store.getBoolean("pref_voucher_notification", true)

    // -1 while no redeem has been made.
    val lastRedeemTime: Preference<Long> = store.getLong("pref_last_redeem_time", -1L)

    /**
     * Each access opens the preference again; it reads false until it has been set.
     */
    var wizardShown: Boolean
        get() = store.getBoolean("pref_wizard_shown", false).get()
        set(value) = store.getBoolean("pref_wizard_shown", false).set(value)

    /**
     * No default is passed here, so an unset name yields whatever the store gives for a missing
     * key.
     */
    fun getFullName(): String = store.getString("pref_full_name").get()

    /**
     * False until set.
     */
    fun newUserPreference(): Preference<Boolean> = store.getBoolean("pref_new_user", false)

    /**
     * True until turned off, so the prompt shows by default.
     */
    fun showUpgradeToBlackPreference(): Preference<Boolean> = store.getBoolean("pref_show_upgrade_to_black", true)

    fun showUpgradeToPrivilegePreference(): Preference<Boolean> = store.getBoolean("pref_show_upgrade_to_privilege", true)

    /**
     * Both card alerts start armed.
     */
    fun primaryCardAlertPref(): Preference<Boolean> = store.getBoolean("pref_primary_card_alert", true)

    fun secondaryCardAlertPref(): Preference<Boolean> = store.getBoolean("pref_secondary_card_alert", true)

    /** True until MainActivity has checked once whether to show the membership card prompt. */
    fun membershipCardPrompt(): Preference<Boolean> = store.getBoolean("pref_membership_card_prompt", true)
}
