/*
 * Acts as one callback object for several interfaces, and each callback casts the two captured
 * values to the types it needs, so a wrong pairing fails with a ClassCastException only when that
 * callback runs. apply reads a batch of events from the database and merges their metadata rows
 * into them. onRefresh reloads the rewards section, onResult passes a result to two listeners, and
 * execute loads a query from the service's store.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.EventQuery
import app.event.EventSelector
import app.eventtypes.EventType
import app.provider.ResultHolder
import app.provider.ResultSource
import app.rewards.RewardsScreen
import app.rewards.RewardsSectionFragment
import app.rx.UseCaseRunner
import app.stream.EventService
import app.stream.EventRepository
import app.stream.EventWithData
import app.sync.ListSource
import app.ui.binding.SwipeRefreshBinding2
import java.util.HashMap
import java.util.HashSet

/**
 * Callback holder for two captured values; each callback reads [first] and [second] as the
 * types it needs.
 */
class EventMetadataLoader(val first: Any, val second: Any) :
    EventRepository.Loader, ResultSource.Listener, ListSource.Listener, SwipeRefreshLayout.OnRefreshListener {
    // Loads events for the selector, then for the other event types until the batch is full,
    // and attaches the stored metadata to each of them.
    override fun apply(t: Any?): Any {
        val db = t as SQLiteDatabase
        val erepo = first as EventRepository
        val result = erepo.config
        val max = result.batchSize
        val sel = second as EventSelector
        // The returned list must be mutable, because events for the other types are appended to it
        // and entries are later replaced in place.
        val events = erepo.loadEvents(db, (sel as EventQuery), max)
        for (type in EventType.values()) {
            if (type == sel.eventType) continue
            // The remainder is recomputed for each type, so the batch size is a cap on the total
            // across all types: with a batch size of 50 and 30 events for the selector's own type,
            // the next type is asked for 20.
            val numToGet = result.batchSize - events.size
            if (numToGet <= 0) break
            events.addAll(erepo.loadEvents(db, sel.withType(type), numToGet))
        }
        val metadataByEventId = HashMap<Long, MutableSet<EventRepository.EventMetadata>>()
        // Builds a comma-separated id list; for ids 3 and 7 the selection is "event_id IN (3,7)".
        val sb = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            sb.append(events[i].id.toString())
            if (i < events.size - 1) sb.append(',')
        }
        sb.append(')')
        val c = db.query(
            "event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null,
            null, null, null
        )
        try {
            while (c.moveToNext()) {
                val id = c.getLong(0)
                // Groups the metadata rows by event id, one set per event.
                val set =
                    metadataByEventId.getOrPut(id) { HashSet() }
                set += EventRepository.EventMetadata(c.getString(1), c.getString(2))
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading a row throws.
            c.close()
        }
        // The list iterator replaces each entry in place, which keeps the events in their loaded
        // order.
        val mit = events.listIterator()
        while (mit.hasNext()) {
            val ev = mit.next()
            // Events with no metadata rows stay in the list unchanged.
            if (ev.id !in metadataByEventId) continue
            val newdata = ev.event.toBuilder()
            for (metadata in metadataByEventId[ev.id]!!) {
                newdata.addMetadata(metadata.name, metadata.value)
            }
            // A new event is built with the same id and context, and only its data is extended.
            mit.set(EventWithData(ev.id, ev.context, newdata.build()))
        }
        return events
    }

    override fun onRefresh() {
        val binding = first as SwipeRefreshBinding2
        val rewardsSectionFragment = second as RewardsSectionFragment
        // The spinner is cleared at once, before any reload starts.
        binding.swipeRefresh.isRefreshing = false
        val section = rewardsSectionFragment.section
        if (section.value === RewardsScreen.REWARDS) {
            rewardsSectionFragment.getViewModel()?.let {
                // The rewards use case runs only on the REWARDS screen, and only when a view model
                // exists.
                UseCaseRunner(it.rewardsUseCase, Unit, it.rewardsData, it.errorHandler, null).execute()
            }
        }
        // The current section is reloaded on every refresh, whatever the screen.
        rewardsSectionFragment.getViewModel()?.loadSection(section.value)
    }

    /**
     * Forwards the result to first and then to second, and both must be result listeners.
     */
    override fun onResult(result: ResultHolder) {
        (first as ResultSource.Listener).onResult(result)
        (second as ResultSource.Listener).onResult(result)
    }

    override fun execute(): Any? {
        val service = first as EventService
        val query = second as EventQuery
        // Delegates to the service's store with the captured query and returns its result
        // untouched.
        return service.store.load(query)
    }


}
