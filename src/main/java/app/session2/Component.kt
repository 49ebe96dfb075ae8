/*
 * Marker interface that adds nothing beyond ComponentBase.
 */
package app.session2

import core.ComponentBase

interface Component : ComponentBase
