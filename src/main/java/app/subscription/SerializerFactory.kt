// Stand-in for the chat SDK's (not served) serializer holder of a model: gives the model's byte
// serializer to whoever stores or restores the model.
package app.subscription

import serializer.ByteSerializer

open class SerializerFactory<T>(@JvmField val serializer: ByteSerializer<T>)
