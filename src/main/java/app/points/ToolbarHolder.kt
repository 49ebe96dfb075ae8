/*
 * Holds a toolbar reference and a visibility flag, both unset until assigned.
 */
package app.points

import androidx.appcompat.widget.Toolbar

class ToolbarHolder {
    var toolbar: Toolbar? = null
    var visible = false

}
