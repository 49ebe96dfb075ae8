/*
 * Adds no members to ApiCompatBase; lint checks it against API 21.
 */
package compat

import android.annotation.TargetApi

@TargetApi(21)
class Api21Marker : ApiCompatBase()
