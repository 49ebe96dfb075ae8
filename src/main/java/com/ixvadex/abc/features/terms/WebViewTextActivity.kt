/*
 * Hosts WebViewTextFragment with a default toolbar and an up button. It copies the title, link and
 * zoom extras from the launching intent into the fragment's arguments, under keys prefixed with
 * the fragment's class name.
 */
package com.ixvadex.abc.features.terms

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import databinding.ActivityWebViewTextBinding
import com.ixvadex.abc.databinding.ToolbarDefaultBinding

class WebViewTextActivity : BaseVBActivity<ActivityWebViewTextBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpBindings(ActivityWebViewTextBinding::inflate, false, ToolbarDefaultBinding::inflate)

        /*
          Default back button displayed in the app bar.
         */
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Passing true commits with state loss allowed, so the transaction goes ahead even after
        // the activity's state has been saved.
        supportFragmentManager.commit(true) {
            replace(
                R.id.content_frame,
                WebViewTextFragment().apply {
                    // These prefixed keys match the fallback keys that WebViewTextFragment builds
                    // from javaClass.name. A missing link becomes an empty string, a missing title
                    // stays null and zoom defaults to false.
                    arguments = bundleOf(
                        "${WebViewTextFragment::class.java.name}.title" to intent.getStringExtra("${WebViewTextFragment::class.java.name}.title"),
                        "${WebViewTextFragment::class.java.name}.link" to intent.getStringExtra("${WebViewTextFragment::class.java.name}.link").orEmpty(),
                        "${WebViewTextFragment::class.java.name}.zoomable" to intent.getBooleanExtra("${WebViewTextFragment::class.java.name}.zoomable", false),
                    )
                }
            )
        }
    }
}
