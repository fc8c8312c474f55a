package adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

/** The Apollo client's adapter of the ID scalar: the id's text, sent as a string. */
class IdAdapter : CustomTypeAdapter<String> {

    override fun decode(value: CustomTypeValue<*>): String = value.value.toString()

    override fun encode(value: String): CustomTypeValue<*> = CustomTypeValue.GraphQLString(value)
}
