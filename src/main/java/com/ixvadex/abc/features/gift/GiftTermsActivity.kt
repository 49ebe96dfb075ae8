package com.ixvadex.abc.features.gift

import android.os.Bundle
import android.widget.FrameLayout
import android.view.View
import dagger.android.support.DaggerAppCompatActivity

/**
 * Hosts the gift terms screen; the "type" extra picks terms or privacy policy.
 */
class GiftTermsActivity : DaggerAppCompatActivity() {
    /** Set by the component's members injector; the fragments of this screen get their injector from it. */
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in code without a layout, so it gets a generated id; the fragment transaction
        // needs one.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the fragment manager restores the fragment itself. Adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // A missing extra, or one of another type, shows the terms.
            val type = intent.getSerializableExtra("type") as? GiftTermsType ?: GiftTermsType.TERMS
            supportFragmentManager.beginTransaction()
                .replace(container.id, GiftTermsFragment.newInstance(type))
                .commit()
        }
    }
}
