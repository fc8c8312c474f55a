/*
 * Builds a serial descriptor from a builder's element names, descriptors, annotations and flags,
 * plus a list of type parameters, all read into arrays when the object is constructed. Index
 * lookups read those arrays directly, and name lookups go through a map built from the names.
 * Equality compares the serial name, the type parameters and each element descriptor's serial name
 * and kind, while the hash is computed once and then cached.
 */
package serialization.descriptors

import ah0.s0_2
import kotlinx.serialization.descriptors.SerialDescriptor

internal class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder
) : SerialDescriptor {

    private val origin = builder.origin
    @JvmField
    public val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> = s0_2.a(builder.elementDescriptors)
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptionality: BooleanArray = builder.elementFlags.toBooleanArray()
    private val typeParameterDescriptors: Array<SerialDescriptor> = s0_2.a(typeParameters)
    /**
     * If two elements share a name, associate keeps the later index, so getElementIndex returns
     * the last one.
     */
    private val elementIndices = elementNames.withIndex().associate { it.value to it.index }

    // Combines the name, the type parameters and the names and kinds of all elements
    private val hashCodeLazy = lazy {
        val deepHash = serialName.hashCode() * 31 + typeParameterDescriptors.contentHashCode()
        val elements = ForgotPasswordParentProvider(this)
        // For two entries whose name hashes are a and b, this gives (31 + a) * 31 + b, that is 961
        // + 31a + b; a null name adds 0.
        val namesHash = elements.fold(1) { acc, descriptor ->
            (acc * 31) + (descriptor.serialName?.hashCode() ?: 0)
        }
        val kindHash = elements.fold(1) { acc, descriptor ->
            (acc * 31) + (descriptor.kind?.hashCode() ?: 0)
        }
        (deepHash * 31 + namesHash) * 31 + kindHash
    }

    override fun getElementName(index: Int): String = elementNames[index]

    /**
     * A name not found in the map returns -3 instead of throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndices.getOrElse(name) { -3 }

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    /**
     * With zero elements the per-element check passes at once, so two such descriptors match on
     * serial name and type parameters alone.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is SerialDescriptorImpl &&
                serialName == other.serialName &&
                typeParameterDescriptors.contentEquals((other as SerialDescriptorImpl).typeParameterDescriptors) &&
                elementsCount == (other as SerialDescriptor).elementsCount &&
                (0 until elementsCount)
                    .all { index ->
                        getElementDescriptor(index).serialName == other.getElementDescriptor(index).serialName &&
                                getElementDescriptor(index).kind == other.getElementDescriptor(index).kind
                    }
    }

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * For a serialName of Point with elements x and y whose descriptors are named kotlin.Int, this
     * gives Point(x: kotlin.Int, y: kotlin.Int).
     */
    override fun toString(): String =
        (0 until elementsCount)
            .joinToString(prefix = "$serialName(", separator = ", ", postfix = ")") { index ->
                "${getElementName(index)}: ${getElementDescriptor(index).serialName}"
            }
}
