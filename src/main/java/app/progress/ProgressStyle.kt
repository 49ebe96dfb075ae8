package app.progress

import com.ixvadex.abc.R

/** The message a blocking progress dialog shows. */
enum class ProgressStyle(val messageRes: Int) {
    /**
     * The only style: the common progress message.
     */
    DEFAULT(R.string.common_progress_message)
}
