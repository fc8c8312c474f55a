package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.util.Date

/**
 * Writes the items of one list field of a where-input the way the input types write their list
 * fields: nested filters (AND/OR/NOT) as objects, dates through the DATETIME adapter, enums as
 * their raw value, ints as ints and strings (the id and file-id lists) through the ID adapter.
 * The R8 list writers (`*WhereWriter*`) call the input types' static members with a raw list; the
 * field each R8 member stood for is not named anywhere, so the item's own type picks the write.
 */
internal fun writeWhereListItems(list: List<*>, writer: InputFieldWriter.ListItemWriter) {
  for (item in list) {
    when (item) {
      is InputType -> writer.writeObject(item.marshaller())
      is Date -> writer.writeCustom(CustomType.DATETIME, item)
      is CarDocumentTypeEnum -> writer.writeString(item.rawValue)
      is RentalStatusEnum -> writer.writeString(item.rawValue)
      is CarStatusEnum -> writer.writeString(item.rawValue)
      is RentalPeriodTypeEnum -> writer.writeString(item.rawValue)
      is Int -> writer.writeInt(item)
      else -> writer.writeCustom(CustomType.ID, item)
    }
  }
}
