/*
 * Keeps one GateImpl in instance, created on the first getInstance call and returned by later
 * calls while it stays set; each static helper fetches it through getInstance.
 */
package app.gate

object GateHolder {
    @JvmField
    var instance: GateImpl? = null

    @JvmStatic
    fun getInstance(): GateImpl {
        return instance ?: synchronized(GateHolder::class.java) {
            return GateImpl().also { instance = it }
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        val gate = getInstance()
        return false
    }

    @JvmStatic
    fun notifyEvent(message: String) {

        val gate = getInstance()
    }

    @JvmStatic
    fun clearEvents() {

        val gate = getInstance()
    }

    interface GateMarker

}
