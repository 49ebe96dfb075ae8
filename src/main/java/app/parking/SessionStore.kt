/*
 * Persists session values in preference entries: the three tokens go through
 * EncryptedPreferenceDelegate with the shared encryptor, while profile fields, the push id and
 * prompt flags use plain PreferenceDelegate. migrate() rewrites the token entries encrypted when
 * the stored last-used version is below 21000, then records 25303. onCleared() removes the push
 * tag and resets tokens, profile keys and prompt flags, and the PlaybackControls overrides reach
 * the same keys.
 */
package app.parking

import app.data.PlaybackControls
import crypto.Encryptor
import delegates.EncryptedPreferenceDelegate
import delegates.PreferenceDelegate
import preferences.IntegerAdapter
import preferences.Preference
import push.PushService
import storage.PrefUtils

/**
 * Several members delegate to EncryptedPreferenceDelegate with the encryptor, and migrate() encrypts the same three keys,
 * so these values may be kept encrypted.
 */
class SessionStore(private val prefs: PrefUtils, private val encryptor: Encryptor) : PlaybackControls {

    var accessToken: String by EncryptedPreferenceDelegate(prefs.store.getString("pref_access_token"), encryptor)

    var evdetroAccessToken: String by EncryptedPreferenceDelegate(prefs.store.getString("pref_evdetro_access_token"), encryptor)

    var shopCustomerAccessToken: String by EncryptedPreferenceDelegate(prefs.store.getString("pref_shop_customer_token"), encryptor)

    var isWizardShown: Boolean by PreferenceDelegate(prefs.store.getBoolean("pref_wizard_shown", false))

    var phone: String by PreferenceDelegate(prefs.store.getString("pref_phone"))

    var fullName: String by PreferenceDelegate(prefs.store.getString("pref_full_name"))

    var pushId: String by PreferenceDelegate(prefs.store.getString("push_id"))

    var isNewUser: Boolean by PreferenceDelegate(prefs.newUserPreference())

    var showUpgradeToBlack: Boolean by PreferenceDelegate(prefs.showUpgradeToBlackPreference())

    var showUpgradeToPrivilege: Boolean by PreferenceDelegate(prefs.showUpgradeToPrivilegePreference())

    var showEvdetroDowngrade: Boolean by PreferenceDelegate(prefs.store.getBoolean("pref_show_evdetro_downgrade", false))

    fun migrate() {
        // The local prefs shadows the constructor field, so inside migrate it means prefs.store,
        // while encryptor is still the constructor's.
        val prefs = prefs.store
        // Tokens saved by versions before 21000 are stored unencrypted
        if (Preference(prefs.sharedPreferences, "pref_last_version_used", 0, IntegerAdapter.INSTANCE, prefs.keyChanges).get() < 21000) {
            // Each call reads the raw stored string through getString rather than the encrypting
            // delegates, so the stored text is what gets encrypted.
            encryptExistingPref(prefs.getString("pref_access_token"), encryptor)
            encryptExistingPref(prefs.getString("pref_evdetro_access_token"), encryptor)
            encryptExistingPref(prefs.getString("pref_shop_customer_token"), encryptor)
        }
        // Written on every call, even when no conversion ran; since 25303 is not below 21000,
        // later calls skip the block and tokens are not encrypted twice.
        Preference(prefs.sharedPreferences, "pref_last_version_used", 0, IntegerAdapter.INSTANCE, prefs.keyChanges).set(25303)
    }

    fun hideEvdetroDowngrade() {
        showEvdetroDowngrade = false
    }

    override fun stop() {
        // commit() saves synchronously; isPlaying() reads this same key back with a default of
        // false.
        prefs.sharedPreferences.edit().putBoolean("pref_hasRefusedNotificationsPermission", true).commit()
    }

    fun onCleared() {
        PushService.getUser().removeTag("access_token")
        // Tokens are blanked through their delegates, while the remaining keys are reset on their
        // Preference objects directly; pref_card_type and pref_evdetro_payment_url have no
        // property in this class.
        accessToken = ""
        evdetroAccessToken = ""
        shopCustomerAccessToken = ""
        prefs.store.getString("push_id").set("")
        prefs.store.getString("pref_phone").set("")
        prefs.store.getString("pref_full_name").set("")
        prefs.store.getString("pref_card_type").set("")
        prefs.store.getString("pref_evdetro_payment_url").set("")
        // After clearing, both upgrade prompts are set to show again while the downgrade prompt is
        // turned off.
        prefs.showUpgradeToBlackPreference().set(true)
        prefs.showUpgradeToPrivilegePreference().set(true)
        prefs.store.getBoolean("pref_show_evdetro_downgrade", false).set(false)
    }

    override fun isPlaying(): Boolean =
        prefs.store.getBoolean("pref_hasRefusedNotificationsPermission", false).get()

    override fun rewind() {
        showUpgradeToBlack = true
    }

    fun enableUpgradeToPrivilege() {
        showUpgradeToPrivilege = true
    }

    // The player-style names of PlaybackControls stand for these session members.
    override fun play() = migrate()

    override fun pause() = hideEvdetroDowngrade()

    override fun previous() = enableUpgradeToPrivilege()

    override fun next() = onCleared()

    override fun getGenre(): String = accessToken

    override fun setGenre(value: String) { accessToken = value }

    override fun getArtist(): String = shopCustomerAccessToken

    override fun setArtist(value: String) { shopCustomerAccessToken = value }

    // The customer token is also written under this name.
    override fun getTitle(): String = shopCustomerAccessToken

    override fun setTitle(value: String) { shopCustomerAccessToken = value }

    override fun getPath(): String = evdetroAccessToken

    override fun setPath(value: String) { evdetroAccessToken = value }

    override fun getAlbum(): String = fullName

    override fun setAlbum(value: String) { fullName = value }

    override fun getUrl(): String = pushId

    override fun setUrl(value: String) { pushId = value }

    override fun setShuffle(value: Boolean) { isNewUser = value }

    companion object {

        /**
         * Re-saves one stored string encrypted. An empty value is written back as empty; if
         * encrypt throws, the stack trace is printed and the entry is set to an empty string, so
         * the old value is dropped, not kept.
         */
        fun encryptExistingPref(pref: Preference<String>, encryptor: Encryptor) {
            val encrypted = pref.get()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    try {
                        encryptor.encrypt(it)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        null
                    }
                }
            pref.set(encrypted ?: "")
        }
    }
}
