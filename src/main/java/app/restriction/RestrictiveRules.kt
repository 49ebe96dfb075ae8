/*
 * Holds event-parameter rules parsed from app settings and answers which rule type applies to a
 * given event name and parameter name. loadRules rebuilds rules and processEventNames from a JSON
 * object keyed by event name, and getMatchedRuleType searches rules. Both collections start empty
 * and change only when a load gets past JSON parsing.
 */
package app.restriction

import android.util.Log
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveRules {
    @JvmField
    val tag: String = RestrictiveRules::class.java.canonicalName
    @JvmField
    val rules = ArrayList<RestrictiveRule?>()
    @JvmField
    val processEventNames = CopyOnWriteArraySet<String>()

    @JvmField
    var loaded = false

    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (I4.a_2.b(this)) {
            return null
        }
        try {
            // Searches a copy of rules, so the loop never iterates the shared list itself. The
            // first rule whose eventName matches and which holds paramName as a key gives the
            // result; no match, or a failure, yields null.
            val localRules = ArrayList(rules)
            for (rule in localRules) {
                if (rule != null && eventName == rule.eventName) {
                    for (key in rule.restrictiveParams.keys) {
                        if (paramName == key) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(tag, "getMatchedRuleType failed", e)
        } catch (e: Throwable) {
            I4.a_2.a(e, this)
        }
        return null
    }

    fun loadRules() {
        if (I4.a_2.b(this)) return
        try {
            val appSettings =
                D4.m_2.h(q3.j_2.b(), false) ?: return
            val raw = appSettings.l
            if (raw.isNullOrEmpty()) return
            val rulesJson = JSONObject(raw)

            // Clearing happens only after the JSON has parsed, so invalid JSON keeps the previous
            // contents.
            rules.clear()
            processEventNames.clear()

            for (key in rulesJson.keys()) {
                val ruleJson = rulesJson.getJSONObject(key) ?: continue
                val rParams = ruleJson.optJSONObject("restrictive_param")
                val restrictiveParams: MutableMap<String, String> = HashMap()
                val rule = RestrictiveRule()
                rule.eventName = key
                rule.restrictiveParams = restrictiveParams
                // A rule is stored only when it has a restrictive_param object, whose entries
                // D4.y_2.g turns into the map; an event with only process_event_name is recorded
                // in processEventNames but not in rules.
                if (rParams != null) {
                    rule.restrictiveParams = D4.y_2.g(
                        rParams
                    )
                    rules.add(rule)
                }
                if (ruleJson.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
        } catch (ignored: Exception) {
            //ignore
        } catch (e: Throwable) {
            I4.a_2.a(e, this)
        }
    }

    class RestrictiveRule {
        @JvmField
        var eventName: String = ""
        @JvmField
        var restrictiveParams: Map<String, String> = HashMap()
    }
}
