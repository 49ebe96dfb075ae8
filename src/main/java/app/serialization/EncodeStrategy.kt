/*
 * Contract for writing a value of T to an Encoder, as described by its descriptor.
 */
package app.serialization

import app.serialization.descriptors.SerialDescriptor

public interface EncodeStrategy<T> {
    public fun serialize(encoder: Encoder, value: T)
    public val descriptor: SerialDescriptor
}
