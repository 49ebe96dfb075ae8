package app.stores

/** What a stores page lists: shops, or restaurants (always category 1). */
enum class StoreMode { STORE, RESTAURANT }
