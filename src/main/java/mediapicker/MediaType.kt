package mediapicker

/** What a picker mode produces. */
enum class MediaType { IMAGE, VIDEO }
