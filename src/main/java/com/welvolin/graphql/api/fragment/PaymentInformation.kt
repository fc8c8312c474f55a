/*
 * Maps the paymentInformation GraphQL fragment on User between Apollo response readers and writers
 * and immutable Kotlin data classes. Each class pairs a companion invoke, which builds an instance
 * from a ResponseReader, with a private companion marshal, which writes the instance back; a
 * public marshaller() wraps that marshal so callers can hand the instance to a writer. Reading
 * runs top-down. PaymentInformation.invoke reads each list entry through readPaymentAccounts into
 * a PaymentAccount, whose Fragments reads the Stripe spread from the same reader. It then reads
 * the optional depositOnFile object into a DepositOnFile. Each RESPONSE_FIELDS array is addressed
 * by position, so reads and writes depend on its order.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.PaymentAccountStatusEnum
import com.welvolin.graphql.api.type.PaymentProviderTypeEnum
import com.apollographql.apollo.api.internal.ResponseWriter as JsonReader2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as JsonWritable
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds the fragment's fields: a typename, a non-null list of non-null accounts, and a deposit
 * that is null when the response gives none.
 */
data class PaymentInformation(
    val __typename: String,
    val paymentAccounts: List<PaymentAccount>,
    val depositOnFile: DepositOnFile?
) {

    /**
     * Returns a new marshaller on each call; it captures this instance and defers to the
     * companion's private marshal, which code outside the class can reach only this way.
     */
    fun marshaller(): JsonWritable {
        return object : JsonWritable {
            override fun marshal(writer: JsonReader2) {
                Companion.marshal(this@PaymentInformation, writer)
            }
        }
    }

    data class PaymentAccount(
        val __typename: String,
        val id: String,
        val status: PaymentAccountStatusEnum,
        val type: PaymentProviderTypeEnum,
        val userId: String,
        val fragments: Fragments
    ) {

        fun marshaller(): JsonWritable {
            return object : JsonWritable {
                override fun marshal(writer: JsonReader2) {
                    Companion.marshal(this@PaymentAccount, writer)
                }
            }
        }

        /**
         * Wraps the spread fragment, whose fields come from the same JSON object as the enclosing
         * account rather than from a nested object.
         */
        data class Fragments(
            val stripe: Stripe
        ) {

            fun marshaller(): JsonWritable {
                return object : JsonWritable {
                    override fun marshal(writer: JsonReader2) {
                        Companion.marshal(this@Fragments, writer)
                    }
                }
            }

            companion object {
                /**
                 * The single entry carries no real key of its own; it holds the type condition
                 * under which the fragment applies.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PaymentAccount"))))
                )

                /**
                 * readFragment passes readStripe a reader over the current object, and the result
                 * is cast to Stripe, so the cast needs a non-null result.
                 */
                fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(
                            RESPONSE_FIELDS[0],
                            { fragmentReader: ResponseReader -> readStripe(fragmentReader) }
                        ) as Stripe
                    )
                }

                /**
                 * Writes the Stripe fields into the writer's current object, matching how invoke
                 * reads them from the enclosing account.
                 */
                private fun marshal(fragments: Fragments, writer: JsonReader2) {
                    writer.writeFragment(fragments.stripe.marshaller())
                }

                private fun readStripe(reader: ResponseReader): Stripe {
                    return Stripe.Companion.invoke(reader)
                }
            }
        }

        companion object {
            /**
             * invoke and marshal both address these fields by index, from 0 (typename) through 4
             * (userId); the two ids are read as the ID custom type into String.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, null)
            )

            /**
             * Every field is required, and each !! turns a missing value into an exception rather
             * than a partly built account. status and type arrive as strings and go through
             * safeValueOf. Fragments.invoke gets the same reader, so it reads the spread from this
             * object.
             */
            fun invoke(reader: ResponseReader): PaymentAccount {
                return PaymentAccount(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    PaymentAccountStatusEnum.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
                    PaymentProviderTypeEnum.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
                    reader.readCustomType<String>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!,
                    Fragments.invoke(reader)
                )
            }

            /**
             * Writes the fields in RESPONSE_FIELDS order. The enums go back as their rawValue, the
             * reverse of the safeValueOf conversion used on read.
             */
            private fun marshal(account: PaymentAccount, writer: JsonReader2) {
                writer.writeString(
                    RESPONSE_FIELDS[0],
                    account.__typename
                )
                writer.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    account.id
                )
                writer.writeString(RESPONSE_FIELDS[2], account.status.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], account.type.rawValue)
                writer.writeCustom(
                    RESPONSE_FIELDS[4] as ResponseField.CustomTypeField,
                    account.userId
                )
                // Writes the fragment into this same writer, so its fields land in the account's
                // object.
                account.fragments.marshaller().marshal(writer)
            }

            /**
             * Used as the item reader by PaymentInformation.readPaymentAccounts.
             */
            fun readPaymentAccount(reader: ResponseReader): PaymentAccount {
                return Companion.invoke(
                    reader
                )
            }
        }
    }

    /**
     * Only isHeld may be null, which matches the optional flag set for it in RESPONSE_FIELDS.
     */
    data class DepositOnFile(
        val __typename: String,
        val id: String,
        val amountWithheldInCents: Int,
        val isHeld: Boolean?,
        val isRefunded: Boolean
    ) {

        fun marshaller(): JsonWritable {
            return object : JsonWritable {
                override fun marshal(writer: JsonReader2) {
                    Companion.marshal(this@DepositOnFile, writer)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forInt("amountWithheldInCents", "amountWithheldInCents", null, false, null),
                ResponseField.forBoolean("isHeld", "isHeld", null, true, null),
                ResponseField.forBoolean("isRefunded", "isRefunded", null, false, null)
            )

            /**
             * isHeld is read without !!, so it keeps a null. The other four fields use !!, so any
             * missing required value throws.
             */
            fun invoke(reader: ResponseReader): DepositOnFile {
                return DepositOnFile(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readInt(RESPONSE_FIELDS[2])!!,
                    reader.readBoolean(RESPONSE_FIELDS[3]),
                    reader.readBoolean(RESPONSE_FIELDS[4])!!
                )
            }

            private fun marshal(deposit: DepositOnFile, writer: JsonReader2) {
                writer.writeString(
                    RESPONSE_FIELDS[0],
                    deposit.__typename
                )
                writer.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    deposit.id
                )
                writer.writeInt(
                    RESPONSE_FIELDS[2],
                    deposit.amountWithheldInCents
                )
                // isHeld is passed through as is, null included.
                writer.writeBoolean(
                    RESPONSE_FIELDS[3],
                    deposit.isHeld
                )
                writer.writeBoolean(
                    RESPONSE_FIELDS[4],
                    deposit.isRefunded
                )
            }

            /**
             * PaymentInformation.invoke calls this through readObject, which supplies a reader
             * over the nested depositOnFile object.
             */
            fun readDepositOnFile(reader: ResponseReader): DepositOnFile {
                return Companion.invoke(
                    reader
                )
            }
        }
    }

    companion object {
        /**
         * Query text of the fragment. Its selection mirrors the fields read below, and the
         * accounts selection spreads ...stripe.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment paymentInformation on User {\n  __typename\n  paymentAccounts {\n    __typename\n    id\n    status\n    type\n    userId\n    ...stripe\n  }\n  depositOnFile {\n    __typename\n    id\n    amountWithheldInCents\n    isHeld\n    isRefunded\n  }\n}"
        /**
         * Index 1 is a required list and index 2 an optional object; invoke and marshal rely on
         * these positions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename", "__typename", null, false
            , null),
            ResponseField.forList(
                "paymentAccounts",
                "paymentAccounts",
                null,
                false
            , null),
            ResponseField.forObject("depositOnFile", "depositOnFile", null, true, null)
        )

        /**
         * The list must be present, and each item is asserted non-null, so a null entry throws.
         * depositOnFile is read without an assertion, so a null object gives a null property. For
         * example, two accounts with depositOnFile null yield a two-element list and depositOnFile
         * == null.
         */
        fun invoke(reader: ResponseReader): PaymentInformation {
            return PaymentInformation(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readList(
                    RESPONSE_FIELDS[1],
                    { listItemReader: ResponseReader.ListItemReader -> readPaymentAccounts(listItemReader) }
                )!!.map { it!! },
                reader.readObject(
                    RESPONSE_FIELDS[2],
                    { objectReader: ResponseReader -> DepositOnFile.readDepositOnFile(objectReader) }
                )
            )
        }

        private fun marshal(paymentInformation: PaymentInformation, writer: JsonReader2) {
            writer.writeString(
                RESPONSE_FIELDS[0],
                paymentInformation.__typename
            )
            // The lambda gets the list back and writes each account as its own object through that
            // account's marshaller.
            writer.writeList(RESPONSE_FIELDS[1], paymentInformation.paymentAccounts,
                { list, listItemWriter ->
                    if (list != null) {
                        for (paymentAccount in list) {
                            listItemWriter.writeObject(paymentAccount?.marshaller())
                        }
                    }
                })
            val depositOnFile = paymentInformation.depositOnFile
            // A null deposit gives a null marshaller, which is what writeObject receives.
            writer.writeObject(RESPONSE_FIELDS[2], depositOnFile?.marshaller())
        }

        // Reads one entry of the paymentAccounts list.
        private fun readPaymentAccounts(listItemReader: ResponseReader.ListItemReader): PaymentAccount {
            // readObject supplies a reader over the item's object, and the cast expects a non-null
            // account.
            return listItemReader.readObject(
                { objectReader: ResponseReader -> PaymentAccount.readPaymentAccount(objectReader) }
            ) as PaymentAccount
        }
    }
}
