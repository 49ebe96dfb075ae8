/*
 * Serves several layouts, chosen by constructor and recorded in kind. Kind 0 keeps a state built
 * from a LayoutPolicy and uses runner as lock. Kind 1 copies a WorkRangeHolder and keeps one
 * GridEntry slot per row. Kind 4 pairs an EndState with an EndReason. The Int constructor builds
 * maps: for any kind but 3, a WorkId-to-StartToken map guarded by a plain lock. Each accessor
 * casts lock or table to its own layout, so using it on another layout throws ClassCastException.
 * The map methods hold lock while they work.
 */
package app.work

import app.anim.EndReason
import app.anim.EndState
import app.grid.GridEntry
import app.grid.WorkRangeHolder
import app.layout.LayoutPolicy
import app.snapshot.StateFactory
import app.spec.WorkId
import app.state.StatePolicy
import app.state.ValueHolder
import app.tokens.StartToken
import java.util.Formatter

class WorkStateStore {
    val kind: Int
    val lock: Any
    val table: Any

    constructor(runner: WorkRunner, policy: LayoutPolicy) {
        kind = 0
        lock = runner
        table = StateFactory.stateOf(policy, StatePolicy.DEFAULT)
    }

    constructor(box: WorkRangeHolder) {
        kind = 1
        // The image and the four corner fields of box are copied into a new holder, so later
        // reassigning those fields on box does not reach this store.
        val copy = WorkRangeHolder()
        val image = box.image
        val topLeft = box.topLeft
        val bottomLeft = box.bottomLeft
        val topRight = box.topRight
        val bottomRight = box.bottomRight
        copy.image = image
        copy.topLeft = topLeft
        copy.bottomLeft = bottomLeft
        copy.topRight = topRight
        copy.bottomRight = bottomRight
        copy.updateBounds()
        lock = copy
        // The array is sized from copy's minY and maxY after updateBounds; minY 10 and maxY 14
        // give five slots, numbered 0 to 4.
        table = arrayOfNulls<GridEntry>(copy.maxY - copy.minY + 1)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                lock = LinkedHashMap<Any?, Any?>()
                table = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                lock = Any()
                table = LinkedHashMap<WorkId, StartToken>()
            }
        }
    }

    constructor(endState: EndState, endReason: EndReason) {
        kind = 4
        lock = endState
        table = endReason
    }

    fun contains(id: WorkId): Boolean = synchronized(lock) {
        id in (table as LinkedHashMap<WorkId, StartToken>)
    }

    /**
     * index must lie within minY..maxY, or the first lookup throws. At equal distance the lower
     * slot wins: with minY 10 and an empty slot for index 12, slots 1, 3, 0 and 4 are tried in
     * that order.
     */
    fun findNearestEntry(index: Int): GridEntry? {
        val entries = table as Array<GridEntry?>
        entries[toIndex(index)]?.let {
            return it
        }

        // Looks up to four rows above and below for a filled slot.
        for (i in 1..4) {
            val below = toIndex(index) - i
            if (below >= 0) {
                entries[below]?.let { return it }
            }
            val above = toIndex(index) + i
            if (above < entries.size) {
                entries[above]?.let { return it }
            }
        }
        return null
    }

    fun getValue2(): LayoutPolicy = (table as ValueHolder<*>).value as LayoutPolicy

    fun toIndex(index: Int) = index - (lock as WorkRangeHolder).minY

    fun remove2(id: WorkId): StartToken? = synchronized(lock) {
        (table as LinkedHashMap<WorkId, StartToken>).remove(id)
    }

    /**
     * Matching entries come back in insertion order, and their keys leave the map under the same
     * lock. No match returns an empty list.
     */
    fun removeByWorkSpecId(workSpecId: String): List<StartToken> = synchronized(lock) {
        val tokens = table as LinkedHashMap<WorkId, StartToken>
        tokens.filterKeys { it.workSpecId == workSpecId }.also { tokens -= it.keys }.values.toList()
    }

    /**
     * Repeated calls with the same id return the same token.
     */
    fun getOrCreate(id: WorkId): StartToken = synchronized(lock) {
        (table as LinkedHashMap<WorkId, StartToken>).getOrPut(id) {
            StartToken(id)
        }
    }

    /**
     * Kind 1 prints one line per slot; for example, slot 0 holding row 12 and value 5 gives "  0:
     * 12|  5". Kind 4 prints the reason and then the state.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> {
                val formatter = Formatter()
                var row = 0
                for (entry in table as Array<GridEntry?>) {
                    if (entry == null) {
                        formatter.format("%3d:    |   %n", row)
                    } else {
                        formatter.format("%3d: %3d|%3d%n", row, entry.row, entry.value)
                    }
                    row++
                }
                val text = formatter.toString()
                formatter.close()
                text
            }
            4 -> "AnimationResult(endReason=" + table + ", endState=" + lock + ")"
            else -> super.toString()
        }
    }
}
