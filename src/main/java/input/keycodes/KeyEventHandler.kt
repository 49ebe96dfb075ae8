/*
 * Declares a tree node that takes Android key events through two Boolean-returning callbacks.
 */
package input.keycodes

import android.view.KeyEvent
import app.work.TreeNode

interface KeyEventHandler : TreeNode {
    fun onPreKeyEvent(event : KeyEvent) : Boolean

    fun onKeyEvent(event : KeyEvent) : Boolean
}
