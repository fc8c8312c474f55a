/*
 * Maps a GraphQL fragment on PaymentAccount to nested Kotlin data classes and back again. Each
 * class has a companion invoke(reader) that reads its fields from a ResponseReader and a
 * marshaller() that writes them out. Both use the same private RESPONSE_FIELDS array, so reads and
 * writes must use matching index positions. Parsing starts at Stripe.invoke, which builds
 * StripePaymentInformation, which in turn builds the single Source and each Source1 in the list.
 * FRAGMENT_DEFINITION holds the query text that these field arrays mirror.
 */
package com.welvolin.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.welvolin.graphql.api.type.CustomType

data class Stripe(
    val __typename: String,
    val stripePaymentInformation: StripePaymentInformation?
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null stripePaymentInformation skips building a nested marshaller, and the field is
        // written as null.
        writer.writeObject(RESPONSE_FIELDS[1], stripePaymentInformation?.marshaller())
    }

    data class StripePaymentInformation(
        val __typename: String,
        val customerId: String?,
        val source: Source?,
        val sources: List<Source1?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], customerId)
            writer.writeObject(RESPONSE_FIELDS[2], source?.marshaller())
            // If the list itself is null, forEach never runs and no items are written. A null
            // element passes a null marshaller to writeObject, which keeps its place in the list.
            writer.writeList(RESPONSE_FIELDS[3], sources) { value, listItemWriter ->
                value?.forEach {
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The order here is the contract for both marshaller() and invoke(). The boolean marks
             * whether the field may be null, and the false on __typename matches the !! applied to
             * it when reading.
             */
            private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("customerId", "customerId", null, true, null),
              ResponseField.forObject("source", "source", null, true, null),
              ResponseField.forList("sources", "sources", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): StripePaymentInformation {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val customerId = reader.readString(RESPONSE_FIELDS[1])
                val source = reader.readObject<Source>(RESPONSE_FIELDS[2]) { reader ->
                    Source(reader)
                }

                // Each list element is read as its own object through Source1, and an element can
                // come back null, which is why sources is typed List<Source1?>?.
                val sources = reader.readList<Source1>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject<Source1> { reader ->
                        Source1(reader)
                    }
                }

                return StripePaymentInformation(
                  __typename!!,
                  customerId,
                  source,
                  sources
                )
            }
        }
    }

    data class Source(
        val __typename: String,
        val id: String,
        val last4: String?,
        val brand: String?,
        val funding: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // arrayOf infers the element type ResponseField, so the cast is needed to reach
            // writeCustom. The cast holds only while index 1 stays the forCustomType entry.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], last4)
            writer.writeString(RESPONSE_FIELDS[3], brand)
            writer.writeString(RESPONSE_FIELDS[4], funding)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
              ResponseField.forString("last4", "last4", null, true, null),
              ResponseField.forString("brand", "brand", null, true, null),
              ResponseField.forString("funding", "funding", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Source {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                // readCustomType converts the ID scalar to a String. The id!! below makes a
                // missing id fail parsing, which matches the false nullability flag.
                val id= reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val last4 = reader.readString(RESPONSE_FIELDS[2])
                val brand = reader.readString(RESPONSE_FIELDS[3])
                val funding = reader.readString(RESPONSE_FIELDS[4])
                return Source(__typename!!, id!!, last4, brand, funding)
            }
        }
    }

    /**
     * Has the same fields and logic as Source but is a separate type, used for each element of
     * sources, so a change to one must be repeated in the other.
     */
    data class Source1(
        val __typename: String,
        val id: String,
        val last4: String?,
        val brand: String?,
        val funding: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], last4)
            writer.writeString(RESPONSE_FIELDS[3], brand)
            writer.writeString(RESPONSE_FIELDS[4], funding)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
              ResponseField.forString("last4", "last4", null, true, null),
              ResponseField.forString("brand", "brand", null, true, null),
              ResponseField.forString("funding", "funding", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Source1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val last4 = reader.readString(RESPONSE_FIELDS[2])
                val brand = reader.readString(RESPONSE_FIELDS[3])
                val funding = reader.readString(RESPONSE_FIELDS[4])
                return Source1(__typename!!, id!!, last4, brand, funding)
            }
        }
    }

    companion object {
        /**
         * Index 1 is read in invoke through StripePaymentInformation's own reader, so its inner
         * field layout lives in that class's array, not here.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
            "stripePaymentInformation",
            "stripePaymentInformation",
            null,
            true
          , null)
        )

        /**
         * trimIndent strips the common leading indentation, so the stored text starts at
         * "fragment" with nested selections indented relative to it.
         */
        val FRAGMENT_DEFINITION: String = """
            fragment stripe on PaymentAccount {
              __typename
              stripePaymentInformation {
                __typename
                customerId
                source {
                  __typename
                  id
                  last4
                  brand
                  funding
                }
                sources {
                  __typename
                  id
                  last4
                  brand
                  funding
                }
              }
            }""".trimIndent()

        /**
         * The entry point for parsing the fragment. A null stripePaymentInformation stays null,
         * but a missing __typename throws.
         */
        operator fun invoke(reader: ResponseReader): Stripe {
            val __typename = reader.readString(RESPONSE_FIELDS[0])
            val stripePaymentInformation = reader.readObject<StripePaymentInformation>(
              RESPONSE_FIELDS[1]
            ) { reader ->
                StripePaymentInformation(reader)
            }

            return Stripe(
              __typename!!,
              stripePaymentInformation
            )
        }
    }
}
