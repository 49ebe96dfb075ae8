package app.serialization

import kotlin.reflect.KClass

/**
 * Names the serializer to use for the annotated class or type.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
public annotation class WithSerializer(
    public val with: KClass<out Serializer<*>> = Serializer::class
)
