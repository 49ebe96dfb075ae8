/*
 * Marker annotation with no members, allowed on classes and type uses.
 */
package app.serialization

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
public annotation class TypeMarker
