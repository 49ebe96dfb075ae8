/*
 * Declares a tree node that reports whether it is available and enabled.
 */
package input.keycodes

import app.work.TreeNode

interface KeyCallbacks : TreeNode {

    fun isAvailable(): Boolean

    fun isEnabled(): Boolean
}
