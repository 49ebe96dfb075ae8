/*
 * Narrows the generic Pool type to Bitmap values, so bitmap pools share one get and release
 * contract.
 */
package imagepool

import android.graphics.Bitmap
import memory.Pool

interface BitmapPool : Pool<Bitmap>
