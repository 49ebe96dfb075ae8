package app.launch.bindings

import app.data.PlaybackControls

// A refused notification permission is remembered in the session (stop() sets
// pref_hasRefusedNotificationsPermission, read back by isPlaying()), so startup asks only once.
internal fun PlaybackControls.disableNotifications() = stop()

/**
 * Same call as disableNotifications, so a declined push prompt is recorded the same way.
 */
internal fun PlaybackControls.onPushPermissionDeclined() = stop()
