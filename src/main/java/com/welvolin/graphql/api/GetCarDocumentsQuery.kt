package com.welvolin.graphql.api

import a6.p_2
import ci0.g_2
import com.welvolin.graphql.api.fragment.GraphFile
import com.welvolin.graphql.api.type.CarDocumentTypeEnum
import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.RentalStatusEnum
import i5.c_2
import i5.d_2
import i5.h_2
import i5.i_2
import i5.j_2
import i5.k_2
import i5.l_2
import i5.m_2
import i5.n_2
import i5.o_2
import java.util.Date
import k5.f_2
import x5.b_2
import java.io.IOException

/**
 * This represents the GetCarDocuments operation. It bundles the query text, the variable
 * serialization and the typed response model, and it parses the response from a source into Data.
 */
data class GetCarDocumentsQuery(val rentalID: c_2<String> = c_2.a()) : j_2<GetCarDocumentsQuery.Data, GetCarDocumentsQuery.Data, h_2.b_2> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): i_2 = OPERATION_NAME

  override fun variables(): h_2.b_2 = variables

  @Throws(IOException::class)
  fun parse(source: g_2, scalarTypeAdapters: p_2): k_2<Data> =
      f_2.a(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: g_2): k_2<Data> = parse(source, p_2.b)

  /**
   * Each response is mapped by building Data from the root reader, which in turn builds the nested
   * types field by field.
   */
  override fun responseFieldMapper(): m_2<Data> = m_2 { Data(it) }

  /**
   * Data is both the parsed type and the returned type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables = object : h_2.b_2() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // When the presence flag is unset, the "rentalID" key is left out of the map entirely, so
      // the variable is not sent at all. The default c_2.a() is used when no rental ID is given.
      if (rentalID.b) {
        this["rentalID"] = rentalID.a
      }
    }

    // This must write the same keys as valueMap(). The value is written as CustomType.ID so it
    // goes through the ID scalar adapter rather than as a plain string.
    override fun marshaller(): d_2 = d_2 { writer ->
      if (rentalID.b) {
        writer.f("rentalID", CustomType.ID, rentalID.a)
      }
    }
  }

  data class Data(
    val rental: Rental?
  ) : h_2.a_2 {
    override fun marshaller(): n_2 = n_2 { writer ->
      writer.g(RESPONSE_FIELDS[0], rental?.marshaller())
    }

    companion object {
      /**
       * The "rentalID" name in the argument map must match both the key used in valueMap() and the
       * $rentalID variable in QUERY_DOCUMENT. Renaming one without the others breaks the link.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.h("rental", "rental", mapOf<String, Any>(
          "where" to mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "rentalID"
            )
          )
        ), true)
      )

      operator fun invoke(reader: o_2): Data {
        val rental = reader.e(RESPONSE_FIELDS[0]) { reader ->
          Rental(reader)
        }
        return Data(rental)
      }
    }
  }

  /**
   * Every property here corresponds to one entry of RESPONSE_FIELDS at the same position.
   * Nullability in the constructor follows the optional flag given in that table.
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
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as l_2.c_2, id)
      writer.h(RESPONSE_FIELDS[2], prospectiveRentalContractUrl)
      writer.g(RESPONSE_FIELDS[3], rentalLookup?.marshaller())
      writer.h(RESPONSE_FIELDS[4], status?.rawValue)
      writer.g(RESPONSE_FIELDS[5], car.marshaller())
      // The list is collected item by item and stored in the writer's field buffer
      val responseWriter = writer as b_2
      val listField = RESPONSE_FIELDS[6]
      b_2.a(listField, rentalPeriods)
      if (rentalPeriods == null) {
        // A null list is stored as an explicit null entry under the field's key, not skipped. It
        // stays distinct from an empty list, which stores an empty ArrayList.
        responseWriter.c.put(listField.b, b_2.a_2(listField, null))
      } else {
        val items = ArrayList<Any?>()
        val listItemWriter = b_2.b_3(responseWriter.a, responseWriter.b, items)
        // Null elements are passed to the item writer as a null marshaller. This keeps their
        // positions, so a list of three with a null in the middle still stores three entries.
        rentalPeriods.forEach { listItemWriter.a(it?.marshaller()) }
        responseWriter.c.put(listField.b, b_2.a_2(listField, items))
      }
    }

    companion object {
      /**
       * The order of this array is load-bearing. The marshaller and the reader both address fields
       * by index, so 0 is __typename and 6 is rentalPeriods. Reordering or inserting here shifts
       * every index below.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.b("id", "id", null, false, CustomType.ID),
        l_2.i("prospectiveRentalContractUrl", "prospectiveRentalContractUrl", null, true),
        l_2.h("rentalLookup", "rentalLookup", null, true),
        l_2.d("status", "status", true),
        l_2.h("car", "car", null, false),
        l_2.g("rentalPeriods", "rentalPeriods", null, true)
      )

      operator fun invoke(reader: o_2): Rental {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val id = reader.d<String>(RESPONSE_FIELDS[1] as l_2.c_2)
        val prospectiveRentalContractUrl = reader.f(RESPONSE_FIELDS[2])
        val rentalLookup = reader.e(RESPONSE_FIELDS[3]) { reader ->
          RentalLookup(reader)
        }
        // status is optional. A null raw value stays null and is not passed to safeValueOf.
        val status = reader.f(RESPONSE_FIELDS[4])?.let{ RentalStatusEnum.safeValueOf(it) }
        val car = reader.e(RESPONSE_FIELDS[5]) { reader ->
          Car(reader)
        }
        // The outer call reads the list field and the inner call reads each element as an object.
        // A null list yields null, and a null element yields a null entry.
        val rentalPeriods = reader.b(RESPONSE_FIELDS[6]) { reader ->
          reader.c { reader ->
            RentalPeriod(reader)
          }
        }
        return Rental(
          __typename = __typename,
          id = id,
          prospectiveRentalContractUrl = prospectiveRentalContractUrl,
          rentalLookup = rentalLookup,
          status = status,
          car = car,
          rentalPeriods = rentalPeriods
        )
      }
    }
  }

  data class RentalLookup(
    val __typename: String,
    val insuranceCoveragesByRentalLookupId: InsuranceCoveragesByRentalLookupId
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], insuranceCoveragesByRentalLookupId.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.h("insuranceCoveragesByRentalLookupId", "insuranceCoveragesByRentalLookupId", mapOf<String, Any>(
          "orderBy" to "[CREATED_AT_DESC]"
        ), false)
      )

      operator fun invoke(reader: o_2): RentalLookup {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val insuranceCoveragesByRentalLookupId = reader.e(RESPONSE_FIELDS[1]) { reader ->
          InsuranceCoveragesByRentalLookupId(reader)
        }
        return RentalLookup(
          __typename = __typename,
          insuranceCoveragesByRentalLookupId = insuranceCoveragesByRentalLookupId
        )
      }
    }
  }

  data class InsuranceCoveragesByRentalLookupId(
    val __typename: String,
    val nodes: List<Node?>
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      // The list is collected item by item and stored in the writer's field buffer
      val responseWriter = writer as b_2
      val listField = RESPONSE_FIELDS[1]
      b_2.a(listField, nodes)
      if (nodes == null) {
        responseWriter.c.put(listField.b, b_2.a_2(listField, null))
      } else {
        val items = ArrayList<Any?>()
        val listItemWriter = b_2.b_3(responseWriter.a, responseWriter.b, items)
        nodes.forEach { listItemWriter.a(it?.marshaller()) }
        responseWriter.c.put(listField.b, b_2.a_2(listField, items))
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.g("nodes", "nodes", null, false)
      )

      operator fun invoke(reader: o_2): InsuranceCoveragesByRentalLookupId {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        // nodes is declared non-null in the field table, yet its elements may each be null.
        val nodes = reader.b(RESPONSE_FIELDS[1]) { reader ->
          reader.c { reader ->
            Node(reader)
          }
        }
        return InsuranceCoveragesByRentalLookupId(
          __typename = __typename,
          nodes = nodes
        )
      }
    }
  }

  data class Node(
    val __typename: String,
    val file: File?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      writer.g(RESPONSE_FIELDS[1], file?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.h("file", "file", null, true)
      )

      operator fun invoke(reader: o_2): Node {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val file = reader.e(RESPONSE_FIELDS[1]) { reader ->
          File(reader)
        }
        return Node(
          __typename = __typename,
          file = file
        )
      }
    }
  }

  data class File(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into this same writer, alongside __typename, rather than as a
      // nested object. This matches how GraphFile is spread inline in the query.
      fragments.marshaller().f(writer)
    }

    data class Fragments(
      val graphFile: GraphFile
    ) {
      fun marshaller(): n_2 = n_2 { writer ->
        writer.d(graphFile.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.e(listOf(l_2.b_2.a(arrayOf("File"))))
        )

        operator fun invoke(reader: o_2): Fragments {
          // The condition limits this fragment to objects whose type is "File", so the fragment is
          // read only for that type.
          val graphFile = reader.g(RESPONSE_FIELDS[0]) { reader ->
            GraphFile(reader)
          }
          return Fragments(graphFile = graphFile)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false)
      )

      operator fun invoke(reader: o_2): File {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        // Fragments reads from the same reader as __typename because the spread fragment's fields
        // sit at this object's level in the response.
        val fragments = Fragments(reader)
        return File(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * documents may be null as a whole. The field is marked optional and the reader returns null
   * when it is absent.
   */
  data class Car(
    val __typename: String,
    val id: String,
    val documents: List<Document?>?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as l_2.c_2, id)
      // The list is collected item by item and stored in the writer's field buffer
      val responseWriter = writer as b_2
      val listField = RESPONSE_FIELDS[2]
      b_2.a(listField, documents)
      if (documents == null) {
        responseWriter.c.put(listField.b, b_2.a_2(listField, null))
      } else {
        val items = ArrayList<Any?>()
        val listItemWriter = b_2.b_3(responseWriter.a, responseWriter.b, items)
        documents.forEach { listItemWriter.a(it?.marshaller()) }
        responseWriter.c.put(listField.b, b_2.a_2(listField, items))
      }
    }

    companion object {
      /**
       * The "type_not" argument mirrors the documents(where: ...) filter in QUERY_DOCUMENT.
       * Changing one without the other makes the field table and the sent query disagree.
       */
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.b("id", "id", null, false, CustomType.ID),
        l_2.g("documents", "documents", mapOf<String, Any>(
          "where" to mapOf<String, Any>(
            "type_not" to "PERSONAL_INSURANCE"
          )
        ), true)
      )

      operator fun invoke(reader: o_2): Car {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val id = reader.d<String>(RESPONSE_FIELDS[1] as l_2.c_2)
        val documents = reader.b(RESPONSE_FIELDS[2]) { reader ->
          reader.c { reader ->
            Document(reader)
          }
        }
        return Car(
          __typename = __typename,
          id = id,
          documents = documents
        )
      }
    }
  }

  data class Document(
    val __typename: String,
    val id: String,
    val type: CarDocumentTypeEnum,
    val file: File1?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as l_2.c_2, id)
      writer.h(RESPONSE_FIELDS[2], type.rawValue)
      writer.g(RESPONSE_FIELDS[3], file?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.b("id", "id", null, false, CustomType.ID),
        l_2.d("type", "type", false),
        l_2.h("file", "file", null, true)
      )

      operator fun invoke(reader: o_2): Document {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val id = reader.d<String>(RESPONSE_FIELDS[1] as l_2.c_2)
        // type is required. The raw string is passed straight to safeValueOf without a null check,
        // unlike status in Rental.
        val type = CarDocumentTypeEnum.safeValueOf(reader.f(RESPONSE_FIELDS[2]))
        val file = reader.e(RESPONSE_FIELDS[3]) { reader ->
          File1(reader)
        }
        return Document(
          __typename = __typename,
          id = id,
          type = type,
          file = file
        )
      }
    }
  }

  /**
   * File1 has the same shape as File but belongs under Document, so each file selection in the
   * query keeps its own type.
   */
  data class File1(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().f(writer)
    }

    data class Fragments(
      val graphFile: GraphFile
    ) {
      fun marshaller(): n_2 = n_2 { writer ->
        writer.d(graphFile.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.e(listOf(l_2.b_2.a(arrayOf("File"))))
        )

        operator fun invoke(reader: o_2): Fragments {
          val graphFile = reader.g(RESPONSE_FIELDS[0]) { reader ->
            GraphFile(reader)
          }
          return Fragments(graphFile = graphFile)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false)
      )

      operator fun invoke(reader: o_2): File1 {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        return File1(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  data class RentalPeriod(
    val __typename: String,
    val id: String,
    val startDate: Date?,
    val endDate: Date?,
    val rentalContract: RentalContract?
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      writer.b(RESPONSE_FIELDS[1] as l_2.c_2, id)
      // The Date values are cast to the custom-scalar field so they are written back through the
      // DATETIME adapter, not as raw strings.
      writer.b(RESPONSE_FIELDS[2] as l_2.c_2, startDate)
      writer.b(RESPONSE_FIELDS[3] as l_2.c_2, endDate)
      writer.g(RESPONSE_FIELDS[4], rentalContract?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false),
        l_2.b("id", "id", null, false, CustomType.ID),
        l_2.b("startDate", "startDate", null, true, CustomType.DATETIME),
        l_2.b("endDate", "endDate", null, true, CustomType.DATETIME),
        l_2.h("rentalContract", "rentalContract", null, true)
      )

      operator fun invoke(reader: o_2): RentalPeriod {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val id = reader.d<String>(RESPONSE_FIELDS[1] as l_2.c_2)
        // startDate and endDate are read through the DATETIME custom scalar. The configured scalar
        // adapters decide how the raw value becomes a Date.
        val startDate = reader.d<Date>(RESPONSE_FIELDS[2] as l_2.c_2)
        val endDate = reader.d<Date>(RESPONSE_FIELDS[3] as l_2.c_2)
        val rentalContract = reader.e(RESPONSE_FIELDS[4]) { reader ->
          RentalContract(reader)
        }
        return RentalPeriod(
          __typename = __typename,
          id = id,
          startDate = startDate,
          endDate = endDate,
          rentalContract = rentalContract
        )
      }
    }
  }

  data class RentalContract(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): n_2 = n_2 { writer ->
      writer.h(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().f(writer)
    }

    data class Fragments(
      val graphFile: GraphFile
    ) {
      fun marshaller(): n_2 = n_2 { writer ->
        writer.d(graphFile.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
          l_2.e(listOf(l_2.b_2.a(arrayOf("File"))))
        )

        operator fun invoke(reader: o_2): Fragments {
          val graphFile = reader.g(RESPONSE_FIELDS[0]) { reader ->
            GraphFile(reader)
          }
          return Fragments(graphFile = graphFile)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
        l_2.i("__typename", "__typename", null, false)
      )

      operator fun invoke(reader: o_2): RentalContract {
        val __typename = reader.f(RESPONSE_FIELDS[0])
        val fragments = Fragments(reader)
        return RentalContract(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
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
     * This name must stay equal to the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: i_2 = i_2 { "GetCarDocuments" }
  }
}
