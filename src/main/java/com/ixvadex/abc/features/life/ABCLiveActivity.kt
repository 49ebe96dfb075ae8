/*
 * Shows a pull-to-refresh list of live entries driven by an injected presenter, which calls back
 * through the LiveView methods implemented here. onCreate gives the presenter this view, adds a
 * scroll listener and the refresh gesture, then asks for the first load. showEntries and
 * showEmptyState install a fresh EntryAdapter, while the like, unlike and append callbacks update
 * whichever adapter is current. A launcher for the details screen reads the returned entry and
 * copies its liked state into the adapter, and the presenter is disposed in onDestroy.
 */
package com.ixvadex.abc.features.life

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.base.BaseActivity
import com.ixvadex.abc.R
import app.ui.binding.SwipeRefreshBinding
import javax.inject.Inject
import app.news.LivePresenter
import live.LiveScrollListener
import app.news.LiveView
import app.model2.LiveItem
import app.webview.overrideBackTransition

class ABCLiveActivity : BaseActivity(), LiveView {

    companion object {
        const val NO_REQUEST = 0
    }

    /**
     * Null until showEntries or showEmptyState runs, so like, unlike and append calls before then
     * do nothing.
     */
    private var adapter: EntryAdapter? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started; on RESULT_OK the returned entry's isLiked picks like or
     * unlike by id, and both skip items already in that state.
     */
    val detailsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val item = it.data?.getParcelableExtra<LiveItem>("entry")
            item?.let { if (it.isLiked) adapter?.like(it.id) else adapter?.unlike(it.id) }
        }
    }

    private val binding by lazy { SwipeRefreshBinding.inflate(layoutInflater) }

    @Inject
    lateinit var presenter: LivePresenter

    /**
     * Set back to true by showEntries and cleared by the presenter through clearInitialLoad.
     */
    var initialLoad = true

    override fun showRefreshing() = binding.secondRefreshLayout.setRefreshing(true)

    override fun stopRefreshing() = binding.secondRefreshLayout.setRefreshing(false)

    override fun hideRefreshing() = binding.secondRefreshLayout.setRefreshing(false)

    override fun clearInitialLoad() {
        initialLoad = false
    }

    override fun unlikeEntry(id: Int) {
        adapter?.unlike(id)
    }

    override fun likeEntry(id: Int) {
        adapter?.like(id)
    }

    override fun appendEntries(entries: ArrayList<LiveItem>) {
        adapter?.append(entries)
    }

    /**
     * An empty adapter still gives later appendEntries calls a list to grow.
     */
    override fun showEmptyState() {
        adapter = EntryAdapter(arrayListOf(), EntryActionListener(this@ABCLiveActivity))
        // Passing true makes RecyclerView remove and recycle the rows of the old adapter instead
        // of reusing them.
        binding.recyclerView.swapAdapter(adapter, true)
        showContent()
    }

    override fun showEntries(entries: ArrayList<LiveItem>) {
        initialLoad = true
        adapter = EntryAdapter(entries, EntryActionListener(this@ABCLiveActivity))
        binding.recyclerView.swapAdapter(adapter, true)
        showContent()
    }

    override fun showLoading() {
        binding.secondRefreshLayout.isRefreshing = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithToolbar(binding.root, R.layout.toolbar_plain, true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        overrideBackTransition(R.anim.stay, R.anim.slide_out_bottom)

        // Must be set before getEntries below so the presenter's callbacks reach this activity.
        presenter.view = this@ABCLiveActivity
        binding.recyclerView.addOnScrollListener(LiveScrollListener(this@ABCLiveActivity))
        binding.secondRefreshLayout.setColorSchemeResources(R.color.tv_red, R.color.tv_dark_red)
        // The pull gesture passes true, while the first load uses getEntries' default argument.
        binding.secondRefreshLayout.setOnRefreshListener {
            presenter.getEntries(true)
        }
        presenter.getEntries()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }
}
