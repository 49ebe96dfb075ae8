package jobs

/** Work started by a screen that it cancels when its view goes. */
typealias PendingJob = kotlinx.coroutines.Job
