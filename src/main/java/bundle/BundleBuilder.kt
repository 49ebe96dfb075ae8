package bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds a Bundle from key/value pairs. */
object BundleBuilder {
    /**
     * bundleOf throws for a value type a Bundle cannot hold.
     */
    fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
