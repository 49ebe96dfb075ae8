package app.serialization

/**
 * Serializer for values of type [T].
 */
public interface Serializer<T> : EncodeStrategy<T>
