/*
 * Defines a GraphQL query that fetches one rental by ID, along with its insurance coverage files,
 * the car's documents filtered by type_not PERSONAL_INSURANCE, and its rental periods with
 * contract files. A caller builds GetCarDocumentsQuery with an optional rentalID.
 * composeRequestBody serializes the query text and variables, and the parse overloads feed the
 * response to SimpleOperationResponseParser, which builds Data through responseFieldMapper. Each
 * nested data class pairs a RESPONSE_FIELDS table with an invoke(reader) that reads the fields and
 * a marshaller() that writes them back, and both index the same table, so the indexes must stay in
 * step. The three file-bearing objects share the GraphFile fragment, which is read from the parent
 * object's own reader.
 */
package com.welvolin.graphql.api

import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.BufferedSource
import com.welvolin.graphql.api.fragment.GraphFile
import com.welvolin.graphql.api.type.CarDocumentTypeEnum
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.RentalStatusEnum
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller as d_2
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName as i_2
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMapper as m_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.util.Date
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.internal.response.RealResponseWriter as b_2
import java.io.IOException

/**
 * Holds the single rentalID variable, so two queries with equal rentalID compare equal; the
 * variables object below reads this property each time valueMap or marshaller runs.
 */
data class GetCarDocumentsQuery(val rentalID: Input<String> = Input.absent()) : Query<GetCarDocumentsQuery.Data, GetCarDocumentsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i_2 = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Every other parse overload ends here, and SimpleOperationResponseParser builds the result
   * using this query's responseFieldMapper and the given scalar adapters to decode ID and DATETIME
   * values.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so the BufferedSource overload can read them.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> = parse(okio.Buffer().write(byteString), scalarTypeAdapters)
  /**
   * Falls back to ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
   */
  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<Data> = parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  /**
   * Every request body goes through OperationRequestBodyComposer with this query, its variables
   * and the chosen flags.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  /**
   * Defaults to autoPersistQueries false and withQueryDocument true, so the full query text is
   * included; the no-argument overload below uses the same flags with DEFAULT adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters): okio.ByteString = composeRequestBody(false, true, scalarTypeAdapters)
  override fun composeRequestBody(): okio.ByteString = composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the root Data through Data.invoke, and each nested object is then built by its own
   * class's invoke.
   */
  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  /**
   * Data is both the operation's data type and its wrapped result, so the value, null included,
   * passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables = object : Operation.Variables() {
    // With Input.absent() the result is an empty map, while a defined input whose value is null
    // still yields a map with rentalID mapped to null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // When the presence flag is unset, the "rentalID" key is left out of the map entirely, so
      // the variable is not sent at all. The default Input.absent() is used when no rental ID is given.
      if (rentalID.defined) {
        this["rentalID"] = rentalID.value
      }
    }

    // Writes the same variable into the request body, tagged as CustomType.ID so the ID scalar
    // adapter encodes it; the defined check matches valueMap, so both views agree.
    override fun marshaller(): d_2 = d_2 { writer ->
      if (rentalID.defined) {
        writer.writeCustom("rentalID", CustomType.ID, rentalID.value)
      }
    }
  }

  /**
   * Root of the response tree; rental is null when the response carries no rental object.
   */
  data class Data(
    val rental: Rental?
  ) : Operation.Data {
    /**
     * Writes rental under the field at index 0, and a null rental is written as a null object.
     */
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], rental?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds where.id to the rentalID variable, matching rental(where: {id:
       * $rentalID}) in the query document, and the true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forObject("rental", "rental", mapOf<String, Any>(
          "where" to mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "rentalID"
            )
          )
        ), true, null)
      )

      operator fun invoke(reader: o_2): Data {
        // The lambda receives a nested reader scoped to the rental object.
        val rental = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          Rental(reader)
        }
        return Data(rental)
      }
    }
  }

  /**
   * Mirrors the rental selection set: __typename, id and car are required by invoke, while the
   * other four fields may be null.
   */
  data class Rental(
    val __typename: String,
    val id: String,
    val prospectiveRentalContractUrl: String?,
    val rentalLookup: RentalLookup?,
    val status: RentalStatusEnum?,
    val car: Car,
    val rentalPeriods: List<RentalPeriod?>?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order: id goes through writeCustom as an ID scalar,
     * status as its raw enum string, and nested objects through their own marshallers.
     */
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as l_2.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], prospectiveRentalContractUrl)
      writer.writeObject(RESPONSE_FIELDS[3], rentalLookup?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[5], car.marshaller())
      // The list is collected item by item and stored in the writer's field buffer
      val responseWriter = writer
      val listField = RESPONSE_FIELDS[6]
      // A null rentalPeriods list is passed on as null, and each null item is written as a null
      // object because it?.marshaller() yields null.
      responseWriter.writeList(listField, rentalPeriods) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * This index order is shared by invoke and marshaller: 0 __typename, 1 id, 2
       * prospectiveRentalContractUrl, 3 rentalLookup, 4 status, 5 car, 6 rentalPeriods. The
       * boolean fourth argument marks a field as nullable.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
        l_2.forString("prospectiveRentalContractUrl", "prospectiveRentalContractUrl", null, true, null),
        l_2.forObject("rentalLookup", "rentalLookup", null, true, null),
        l_2.forEnum("status", "status", null, true, null),
        l_2.forObject("car", "car", null, false, null),
        l_2.forList("rentalPeriods", "rentalPeriods", null, true, null)
      )

      /**
       * Reads every field first and then builds the Rental; a null __typename, id or car throws
       * NullPointerException at the !! checks, while the other fields may stay null.
       */
      operator fun invoke(reader: o_2): Rental {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)
        val prospectiveRentalContractUrl = reader.readString(RESPONSE_FIELDS[2])
        val rentalLookup = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
          RentalLookup(reader)
        }
        // The enum arrives as a plain string: a null status stays null, and any other string goes
        // through RentalStatusEnum.safeValueOf.
        val status = reader.readString(RESPONSE_FIELDS[4])?.let{ RentalStatusEnum.safeValueOf(it) }
        val car = reader.readObject(RESPONSE_FIELDS[5]) { reader ->
          Car(reader)
        }
        // Each item is read as an object with its own reader, so a null element stays null in the
        // resulting List<RentalPeriod?>.
        val rentalPeriods = reader.readList(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject { reader: o_2 ->
            RentalPeriod(reader)
          }
        }
        return Rental(
          __typename = __typename!!,
          id = id!!,
          prospectiveRentalContractUrl = prospectiveRentalContractUrl,
          rentalLookup = rentalLookup,
          status = status,
          car = car!!,
          rentalPeriods = rentalPeriods
        )
      }
    }
  }

  /**
   * Wraps the insurance coverages connection; invoke requires both fields and throws
   * NullPointerException if either is missing.
   */
  data class RentalLookup(
    val __typename: String,
    val insuranceCoveragesByRentalLookupId: InsuranceCoveragesByRentalLookupId
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], insuranceCoveragesByRentalLookupId.marshaller())
    }

    companion object {
      /**
       * The orderBy argument is recorded as the string [CREATED_AT_DESC], the same ordering
       * written in the query document.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forObject("insuranceCoveragesByRentalLookupId", "insuranceCoveragesByRentalLookupId", mapOf<String, Any>(
          "orderBy" to "[CREATED_AT_DESC]"
        ), false, null)
      )

      operator fun invoke(reader: o_2): RentalLookup {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val insuranceCoveragesByRentalLookupId = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          InsuranceCoveragesByRentalLookupId(reader)
        }
        return RentalLookup(
          __typename = __typename!!,
          insuranceCoveragesByRentalLookupId = insuranceCoveragesByRentalLookupId!!
        )
      }
    }
  }

  /**
   * Connection that holds the coverage nodes; nodes itself is required but may contain null
   * entries.
   */
  data class InsuranceCoveragesByRentalLookupId(
    val __typename: String,
    val nodes: List<Node?>
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The list is collected item by item and stored in the writer's field buffer
      val responseWriter = writer
      val listField = RESPONSE_FIELDS[1]
      responseWriter.writeList(listField, nodes) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forList("nodes", "nodes", null, false, null)
      )
      // Writes the nodes list's items (the list writer the R8 reader app.adapters.InsuranceCoverageAdapter calls).
      @JvmStatic fun writeList(list: List<*>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
        // Each item is cast to Node?, so a list holding anything else throws ClassCastException,
        // and null items are written as null objects.
        list?.forEach { listItemWriter.writeObject((it as Node?)?.marshaller()) }
      }

      operator fun invoke(reader: o_2): InsuranceCoveragesByRentalLookupId {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val nodes = reader.readList(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject { reader: o_2 ->
            Node(reader)
          }
        }
        // nodes!! throws when the list field is null, while an empty list passes.
        return InsuranceCoveragesByRentalLookupId(
          __typename = __typename!!,
          nodes = nodes!!
        )
      }
    }
  }

  /**
   * One coverage entry; its file may be null and, when present, is read as File.
   */
  data class Node(
    val __typename: String,
    val file: File?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], file?.marshaller())
    }

    companion object {
    /**
     * Marshals a given Node into an existing writer by running that node's marshaller.
     */
    @JvmStatic fun marshal(value: Node, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forObject("file", "file", null, true, null)
      )

      operator fun invoke(reader: o_2): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val file = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          File(reader)
        }
        return Node(
          __typename = __typename!!,
          file = file
        )
      }
    }
  }

  /**
   * A coverage file: __typename plus the GraphFile fragment fields, which sit in the same object
   * rather than under a nested field.
   */
  data class File(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes the fragment fields into the same writer right after __typename, mirroring invoke,
      // which passes its own reader to Fragments.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the GraphFile fragment; its single RESPONSE_FIELDS entry is a fragment field keyed on
     * __typename with a type condition on File.
     */
    data class Fragments(
      val graphFile: GraphFile
    ) {
      fun marshaller(): n_2 = n_2 { writer ->
        writer.writeFragment(graphFile.marshaller())
      }

      companion object {
    /**
     * Writes a given Fragments value into an existing writer through its marshaller.
     */
    @JvmStatic fun marshal(value: Fragments, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
        private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.forFragment("__typename", "__typename", listOf(l_2.Condition.typeCondition(arrayOf("File"))))
        )

        operator fun invoke(reader: o_2): Fragments {
          // readFragment receives the File type condition from RESPONSE_FIELDS, and if it returns
          // null, the !! below throws NullPointerException.
          val graphFile = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            GraphFile(reader)
          }
          return Fragments(graphFile = graphFile!!)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o_2): File {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        // Fragments reads from the same reader as File, because GraphFile's fields sit beside
        // __typename in this object.
        val fragments = Fragments(reader)
        return File(
          __typename = __typename!!,
          fragments = fragments
        )
      }
    }
  }

  /**
   * A car with its documents, which are requested with the filter type_not PERSONAL_INSURANCE;
   * both the list and its items may be null.
   */
  data class Car(
    val __typename: String,
    val id: String,
    val documents: List<Document?>?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as l_2.CustomTypeField, id)
      // The list is collected item by item and stored in the writer's field buffer
      val responseWriter = writer
      val listField = RESPONSE_FIELDS[2]
      responseWriter.writeList(listField, documents) { list, listItemWriter ->
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * The documents argument map mirrors documents(where: {type_not: PERSONAL_INSURANCE}) in the
       * query document.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
        l_2.forList("documents", "documents", mapOf<String, Any>(
          "where" to mapOf<String, Any>(
            "type_not" to "PERSONAL_INSURANCE"
          )
        ), true, null)
      )

      // Writes the documents list's items (the list writer the R8 reader app.adapters.RentalDataAdapter calls).
      @JvmStatic fun writeList(list: List<*>?, listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter) {
        // Casts each item to Document?, so a non-Document item throws ClassCastException, and null
        // items are written as null objects.
        list?.forEach { listItemWriter.writeObject((it as Document?)?.marshaller()) }
      }

      /**
       * documents may come back null, while __typename and id are required through !!.
       */
      operator fun invoke(reader: o_2): Car {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)
        val documents = reader.readList(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject { reader: o_2 ->
            Document(reader)
          }
        }
        return Car(
          __typename = __typename!!,
          id = id!!,
          documents = documents
        )
      }
    }
  }

  /**
   * One car document; unlike Rental.status, type is non-null here.
   */
  data class Document(
    val __typename: String,
    val id: String,
    val type: CarDocumentTypeEnum,
    val file: File1?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as l_2.CustomTypeField, id)
      // Writes the enum's rawValue, the same string form that invoke reads back through
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], file?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
        l_2.forEnum("type", "type", null, false, null),
        l_2.forObject("file", "file", null, true, null)
      )

      operator fun invoke(reader: o_2): Document {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)
        // A null type string throws at !! before safeValueOf is reached.
        val type = CarDocumentTypeEnum.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        val file = reader.readObject(RESPONSE_FIELDS[3]) { reader ->
          File1(reader)
        }
        return Document(
          __typename = __typename!!,
          id = id!!,
          type = type,
          file = file
        )
      }
    }
  }

  /**
   * Same shape as File but a separate type because it belongs to Document; its Fragments has no
   * static marshal helper.
   */
  data class File1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val graphFile: GraphFile
    ) {
      fun marshaller(): n_2 = n_2 { writer ->
        writer.writeFragment(graphFile.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.forFragment("__typename", "__typename", listOf(l_2.Condition.typeCondition(arrayOf("File"))))
        )

        operator fun invoke(reader: o_2): Fragments {
          val graphFile = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            GraphFile(reader)
          }
          return Fragments(graphFile = graphFile!!)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o_2): File1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        return File1(
          __typename = __typename!!,
          fragments = fragments
        )
      }
    }
  }

  /**
   * One rental period: startDate and endDate are DATETIME scalars decoded to java.util.Date by the
   * scalar adapters given to parse, and either may be null.
   */
  data class RentalPeriod(
    val __typename: String,
    val id: String,
    val startDate: Date?,
    val endDate: Date?,
    val rentalContract: RentalContract?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as l_2.CustomTypeField, id)
      // Null dates are passed to writeCustom as null.
      writer.writeCustom(RESPONSE_FIELDS[2] as l_2.CustomTypeField, startDate)
      writer.writeCustom(RESPONSE_FIELDS[3] as l_2.CustomTypeField, endDate)
      writer.writeObject(RESPONSE_FIELDS[4], rentalContract?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null),
        l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
        l_2.forCustomType("startDate", "startDate", null, true, CustomType.DATETIME, null),
        l_2.forCustomType("endDate", "endDate", null, true, CustomType.DATETIME, null),
        l_2.forObject("rentalContract", "rentalContract", null, true, null)
      )

      operator fun invoke(reader: o_2): RentalPeriod {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)
        // readCustomType converts the value through the adapter for CustomType.DATETIME, and a
        // null value yields a null Date.
        val startDate = reader.readCustomType<Date>(RESPONSE_FIELDS[2] as l_2.CustomTypeField)
        val endDate = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as l_2.CustomTypeField)
        val rentalContract = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
          RentalContract(reader)
        }
        return RentalPeriod(
          __typename = __typename!!,
          id = id!!,
          startDate = startDate,
          endDate = endDate,
          rentalContract = rentalContract
        )
      }
    }
  }

  /**
   * The contract file of a rental period; it spreads GraphFile directly, so its Fragments reads
   * from the RentalContract's own reader.
   */
  data class RentalContract(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val graphFile: GraphFile
    ) {
      fun marshaller(): n_2 = n_2 { writer ->
        writer.writeFragment(graphFile.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.forFragment("__typename", "__typename", listOf(l_2.Condition.typeCondition(arrayOf("File"))))
        )

        operator fun invoke(reader: o_2): Fragments {
          val graphFile = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            GraphFile(reader)
          }
          // Throws NullPointerException when no GraphFile was read.
          return Fragments(graphFile = graphFile!!)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: o_2): RentalContract {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        return RentalContract(
          __typename = __typename!!,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Holds the values returned by operationId, queryDocument and name. In QUERY_DOCUMENT, ${'$'}
   * keeps a literal dollar sign, trimMargin drops each line's margin up to the bar, and the regex
   * replaces each whitespace character plus the spaces after it with one space; for example, the
   * newline and two spaces before rental become a single space.
   */
  companion object {
    /**
     * A fixed constant returned by operationId() that does not vary with rentalID.
     */
    const val OPERATION_ID: String =
        "0eb3e90b035d9c1cd9a739dd1f1a05a8d13cd7877dab04067559ddd9c3609a89"

    // Whitespace runs are collapsed to single spaces
    val QUERY_DOCUMENT: String = """
        |query GetCarDocuments(${'$'}rentalID : ID) {
        |  rental(where: {id: ${'$'}rentalID}) {
        |    __typename
        |    id
        |    prospectiveRentalContractUrl
        |    rentalLookup {
        |      __typename
        |      insuranceCoveragesByRentalLookupId(orderBy: [CREATED_AT_DESC]) {
        |        __typename
        |        nodes {
        |          __typename
        |          file {
        |            __typename
        |            ...GraphFile
        |          }
        |        }
        |      }
        |    }
        |    status
        |    car {
        |      __typename
        |      id
        |      documents(where: {type_not: PERSONAL_INSURANCE}) {
        |        __typename
        |        id
        |        type
        |        file {
        |          __typename
        |          ...GraphFile
        |        }
        |      }
        |    }
        |    rentalPeriods {
        |      __typename
        |      id
        |      startDate
        |      endDate
        |      rentalContract {
        |        __typename
        |        ...GraphFile
        |      }
        |    }
        |  }
        |}
        |fragment GraphFile on File {
        |  __typename
        |  id
        |  contentType
        |  name
        |  url(where: {type: S3})
        |}
        """.trimMargin().replace(Regex("\\s *"), " ")

    /**
     * Returns GetCarDocuments, the same name that the query document declares.
     */
    val OPERATION_NAME: i_2 = object : i_2 { override fun name(): String = "GetCarDocuments" }
  }
}
