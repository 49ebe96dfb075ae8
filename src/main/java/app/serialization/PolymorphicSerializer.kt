/*
 * Writes a value from an open class hierarchy as a two-element structure: first the serial name of
 * the concrete subclass's serializer, then the value encoded by that serializer. The subclass
 * serializer is looked up in the encoder's serializers module by base class and value, and a
 * missing match raises SerializationException. The descriptor is built lazily and names the base
 * class in its contextual value element.
 */
package app.serialization

import app.serialization.descriptors.PolymorphicDescriptor
import app.serialization.descriptors.PolymorphicKind
import app.serialization.descriptors.SerialDescriptor
import app.serialization.descriptors.SerialKind
import app.serialization.descriptors.StringSerializer
import app.serialization.descriptors.buildSerialDescriptor
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

public class PolymorphicSerializer<T : Any>(
	private val baseClass: KClass<T>
) : Serializer<Any> {
	/**
	 * PUBLICATION mode may run the builder more than once under contention, but every caller sees
	 * a single published instance.
	 */
	override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
		PolymorphicDescriptor(
			buildSerialDescriptor("kotlinx.serialization.Polymorphic",
								  PolymorphicKind.OPEN) {
				element("type", StringSerializer.descriptor)
				element("value", buildSerialDescriptor(
					"kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
					SerialKind.CONTEXTUAL
				) {})
				annotations = emptyList()
			}, baseClass)
	}

	override fun serialize(encoder: Encoder, value: Any) {
		(encoder.serializersModule.getPolymorphic(baseClass, value)
			?: throw SerializationException(buildString {
				val className = value.javaClass.kotlin
				val actualName = className.simpleName ?: className.toString()
				appendLine(
					"Serializer for subclass '$actualName' is not found in the polymorphic scope of '${baseClass.simpleName}'.")
				append(
					"Check if class with serial name '$actualName' exists and serializer is registered in a corresponding SerializersModule.")
				append("\nTo be registered automatically, class '$actualName'")
				append(" has to be '@Serializable', and the base class '${baseClass.simpleName}'")
				append(" has to be sealed and '@Serializable'.")
			}
			)).let {
			// Indexes 0 and 1 follow the order in which the type and value elements were declared
			// in the descriptor.
			encoder.beginStructure(descriptor).run {
				encodeStringElement(descriptor, 0, it.descriptor.serialName)
				encodeSerializableElement(descriptor, 1, it, value)
				endStructure(descriptor)
			}
		}
	}

	override fun toString(): String =
		"kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
