/*
 * Hosts a paged wizard in a view pager with a page indicator, inflated through the wizard and
 * toolbar binding lambdas. An intent extra picks the exit path. On a first run, the skip item
 * records in preferences that the wizard was shown and opens the splash screen. Otherwise skip
 * just closes the screen, and an up arrow is shown. The skip item's visibility is recomputed from
 * the pager position each time the menu is prepared.
 */
package com.ixvadex.abc.features.help

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.features.launch.SplashActivity
import databinding.ActivityWizardBinding
import prefs.PrefUtils
import wizard.WizardPageChangeListener
import wizard.WizardPagerAdapter
import javax.inject.Inject

class WizardActivity : BaseVBActivity<ActivityWizardBinding>() {
  @Inject lateinit var prefUtils: PrefUtils
  /**
   * The extra is read once, on first access, and a missing intent or extra counts as not first
   * time.
   */
  private val isFirstTime: Boolean by lazy {
    intent?.getBooleanExtra("is_first_time", false) ?: false
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding is read below only after this call, and if it is null the pager setup is skipped.
    setupContent(WizardBindingFunction, false, ToolbarBindingFunction)
    if (!isFirstTime) {
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    addMenuProvider(object : MenuProvider {

      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.activity_menu_wizard, menu)
      }

      override fun onPrepareMenu(menu: Menu) {
        // The skip item is only shown on the last wizard page
        menu.findItem(R.id.toolbar_item_skip)?.let { item ->
          item.isVisible = binding?.viewPager?.currentItem == 2
        }
      }

      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
          R.id.toolbar_item_skip -> {
            if (isFirstTime) {
              // The flag is stored before the splash screen starts, and finish then removes this
              // activity, so back does not return to it.
              prefUtils.wizardShown = true
              startActivity(Intent(this@WizardActivity, SplashActivity::class.java))
              finish()
            } else {
              finish()
            }
            // Returning true consumes the click, while unknown items return false so other
            // handlers can take them.
            true
          }
          else -> false
        }
      }
    }, this)

    binding?.let {
      it.viewPager.adapter = WizardPagerAdapter()
      it.indicator.setViewPager(it.viewPager)
      it.viewPager.addOnPageChangeListener(WizardPageChangeListener(this))
    }
  }

  companion object {
    const val NO_FLAG = 0
  }
}
