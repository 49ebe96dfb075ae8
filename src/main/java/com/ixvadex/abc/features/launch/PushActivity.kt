/*
 * Shows one push message (image, text and title) taken from a PushInfo extra. onNewIntent binds
 * the newer intent again, so a reused instance shows the latest push. The primary button closes
 * the screen. The secondary button hands off to ViewClickListener.
 */
package com.ixvadex.abc.features.launch

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import app.ui.base.BaseActivity
import com.ixvadex.abc.R
import databinding.PushBinding
import app.model2.PushInfo
import app.launch.bindings.ViewClickListener

class PushActivity : BaseActivity() {
    /**
     * Inflated once, on first use in onCreate. onCreate, onNewIntent and the click handlers all
     * share this one view tree.
     */
    private val binding by lazy { PushBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBarEnabled = false

        setContentViewWithToolbar(binding.root, R.layout.toolbar_plain, false)

        binding.primaryButton.setOnClickListener { finish() }
        binding.secondaryButton.setOnClickListener { confirmSettings() }

        // With no intent, the splash screen starts in a fresh task (DEFAULT_FLAGS), but this
        // activity is not finished here.
        if (intent != null) bindInfo(binding, intent)
        else startActivity(
            Intent(this, SplashActivity::class.java).setFlags(
                DEFAULT_FLAGS
            )
        )
        with(binding) {
            // Lets links inside the message text respond to taps.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        bindInfo(binding, intent)
    }

    // "Open the app": the splash screen in a fresh task, as ViewClickListener ID_PUSH does.
    private fun confirmSettings() = ViewClickListener(ViewClickListener.ID_PUSH, this).onClick(binding.secondaryButton)

    private fun bindInfo(binding: PushBinding, intent: Intent) {
        val info = intent.getParcelableExtra<PushInfo>("info")
        info?.let {
            // A push without an image gets the placeholder drawable. A missing "info" extra leaves
            // every view as it was.
            if (it.image == null) binding.image.setActualImageResource(R.drawable.bg_placeholder_tbeer_push)
            else binding.image.setImageURI(it.image)
            binding.text.text = it.message
            supportActionBar?.title = it.title
        }
    }

    companion object {
        /**
         * NEW_TASK with CLEAR_TASK makes the started activity the root of a new task and clears
         * whatever was in that task.
         */
        private const val DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
