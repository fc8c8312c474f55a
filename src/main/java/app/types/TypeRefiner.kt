package app.types

/**
 * Substitution that looks up the replacement for a type by the type's constructor.
 */
abstract class TypeRefiner : TypeSubstitution() {
    final override fun refineType(type: KotlinType): TypeProjection {
        // Only the constructor is passed on, so two types with the same constructor but different
        // arguments always get the same replacement.
        return refineWith(type.typeConstructor)
    }

    abstract fun refineWith(typeConstructor: TypeConstructor): TypeProjection

    companion object Factory {
        fun createSimpleType(typeConstructor: TypeConstructor, arguments: List<TypeProjection>): TypeSubstitution {
            // The last parameter alone decides between keyed and indexed substitution.
            val parameters = typeConstructor.parameters
            // A captured last parameter needs a substitution keyed by constructor instead of by index
            if (parameters.lastOrNull()?.isCaptured == true) {
                return MapSubstitution(
                    typeConstructor.parameters.map { it.typeConstructor }.zip(arguments).toMap(),
                    false
                )
            }
            return IndexedSubstitution(parameters.toTypedArray(), arguments.toTypedArray(), false)
        }

        fun createSimpleTypeFromKotlin(type: KotlinType): TypeSubstitution =
            createSimpleType(type.typeConstructor, type.arguments)
    }
}
