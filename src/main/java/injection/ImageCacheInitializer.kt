package injection

import android.content.Context
import coil.disk.DiskCache

/**
 * Builds the image loader's disk cache in the app's cache folder; the loader calls it on first use.
 */
class ImageCacheInitializer(private val context: Context) : () -> DiskCache {
    /**
     * Only the folder is set; the cache size stays the builder's default.
     */
    override fun invoke(): DiskCache = DiskCache.Builder()
        .directory(context.cacheDir.resolve("image_cache"))
        .build()
}
