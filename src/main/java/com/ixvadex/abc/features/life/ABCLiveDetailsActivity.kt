/*
 * Shows one live entry passed in the "entry" extra and lets the user like or unlike it through a
 * view model. Like and unlike results change the local entry's flag and count, then redraw the
 * like controls with updateViews. On back, the entry is returned to the caller so the list can
 * match its liked state. If the extra is missing, nothing is bound and no back callback is added.
 */
package com.ixvadex.abc.features.life

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import databinding.ActivityAbcLiveDetailsBinding
import com.ixvadex.abc.databinding.ToolbarDefaultBinding
import javax.inject.Inject
import app.news.NewsViewModel as LiveDetailsViewModel
import app.model2.LiveItem
import app.webview.overrideActivityTransition
import app.webview.overrideActivityTransitionCompat
import viewmodel.ViewModelFactory
import viewmodel.observeResource

class ABCLiveDetailsActivity : BaseVBActivity<ActivityAbcLiveDetailsBinding>() {

    companion object {
        const val NO_REQUEST = 0
    }

    @Inject
    lateinit var viewModelProviderFactory: ViewModelFactory

    /**
     * Created on first access, which happens in onCreate, so viewModelProviderFactory must already
     * be injected by then.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelProviderFactory)[LiveDetailsViewModel::class.java]
    }

    /**
     * Assigned only when the "entry" extra is present; updateViews would throw if run before that.
     */
    lateinit var entry: LiveItem

    override fun onCreate(savedInstanceState: Bundle?) {
        overrideActivityTransitionCompat(R.anim.slide_in_right, R.anim.slide_out_left)
        super.onCreate(savedInstanceState)
        inflateLayout(ActivityAbcLiveDetailsBinding::inflate, false, ToolbarDefaultBinding::inflate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        intent?.getParcelableExtra<LiveItem>("entry")?.also { showingEntry ->
            this@ABCLiveDetailsActivity.entry = showingEntry
            // Puts the entry, with any like changes, into a RESULT_OK intent, then disables itself
            // before re-dispatching back so the default handling finishes the activity; without
            // isEnabled = false the re-dispatch would land in this callback again.
            onBackPressedDispatcher.addCallback(this@ABCLiveDetailsActivity) {
                val data = Intent()
                data.putExtra("entry", entry)
                setResult(RESULT_OK, data)
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                overrideActivityTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }

            // Each like result observeResource delivers flips the flag and adds one, e.g. 4 likes
            // become 5.
            viewModel.likeResult.observeResource(this@ABCLiveDetailsActivity) {
                entry.isLiked = true
                entry.numberOfLikes += 1
                binding?.let { updateViews(it) }
            }
            viewModel.unlikeResult.observeResource(this@ABCLiveDetailsActivity) {
                entry.isLiked = false
                entry.numberOfLikes -= 1
                binding?.let { updateViews(it) }
            }
            binding?.apply {
                imageView.setImageURI(showingEntry.image)
                imageView.visibility = if (showingEntry.image != null) View.VISIBLE else View.GONE

                isVideo.visibility = if (showingEntry.video == null) View.GONE else View.VISIBLE

                label3.text = showingEntry.title
                titleView.text = showingEntry.date
                subtitleView.text = showingEntry.longDescription
                // Only sends the request; entry and views change when the matching result arrives
                // above.
                label1.setOnClickListener {
                    if (entry.isLiked) viewModel.unlike(entry.id) else viewModel.like(entry.id)
                }
                // Opens the video link with ACTION_VIEW only when the entry has a video; otherwise
                // the tap does nothing.
                imageView.setOnClickListener {
                    entry.video?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
                updateViews(this)
            }
        }
    }

    /**
     * Redraws the like count, the like label and the end-side filled or empty icon from entry's
     * current state.
     */
    fun updateViews(binding: ActivityAbcLiveDetailsBinding) {
        binding.label2.text = getString(R.string.like_date, entry.numberOfLikes)
        val label = getString(if (entry.isLiked) R.string.like_now else R.string.like)
        binding.label1.text = label
        binding.label1.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (entry.isLiked) R.drawable.ic_like_full else R.drawable.ic_like_empty,
            0
        )
    }
}
