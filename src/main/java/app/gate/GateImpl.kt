/*
 * Gate object with no members, created and kept by GateHolder.getInstance.
 */
package app.gate

class GateImpl : GateHolder.GateMarker {

}
