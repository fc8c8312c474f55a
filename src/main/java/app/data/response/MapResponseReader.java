/*
 * Reads a GraphQL response that has already been parsed into nested maps and lists, answering
 * typed field requests from ObjectReader, ListReader and FieldReader callbacks. Each read first
 * checks the field's boolean conditions against the query variables, then looks up the field's
 * responseName in the current map and rejects a null unless the field is optional. Nested objects
 * and list items get fresh readers that share the same variables and scalar adapters, so custom
 * scalars decode the same way at every depth.
 */
package app.data.response;

import com.apollographql.apollo.api.ScalarTypeAdapters;
import adapters.ValueWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.concurrent.AppHelpers;

import com.apollographql.apollo.api.ResponseField;
import api.ResponseReader;
import api.ScalarType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MapResponseReader implements ResponseReader {
    
    /**
     * Inner reader for one non-null list element; it uses the enclosing reader's variables and
     * adapters when the element is an object or a custom scalar.
     */
    public final class ListItemReader implements ResponseReader.FieldReader {
        public final Object value;

        public ListItemReader(Object listItemValue) {
            this.value = listItemValue;
        }

        @Override
        public <T> T readObject(ResponseReader.ObjectReader<T> objectReader) {
            // The element must be a map here; any other value throws ClassCastException.
            Map recordItemValue = (Map) this.value;
            return objectReader.read(new MapResponseReader(recordItemValue, MapResponseReader.this.variableValues, MapResponseReader.this.scalarTypeAdapters));
        }

        @Override
        public String readString() {
            return (String) this.value;
        }

        @Override
        public <T> T readCustomType(ScalarType scalarType) {
            return MapResponseReader.this.scalarTypeAdapters.adapterFor(scalarType).decode(ValueWrapper.wrap(this.value));
        }
    }

    public final Map<String, Object> recordSet;
    public final Map<String, Object> variableValues;
    public final ScalarTypeAdapters scalarTypeAdapters;

    public MapResponseReader(@NonNull Map<String, Object> recordSet, @NonNull Map<String, Object> variableValues, @NonNull ScalarTypeAdapters scalarTypeAdapters) {
        AppHelpers.checkNotNull(recordSet, "recordSet == null");
        this.recordSet = recordSet;
        AppHelpers.checkNotNull(variableValues, "variableValues == null");
        this.variableValues = variableValues;
        AppHelpers.checkNotNull(scalarTypeAdapters, "scalarTypeAdapters == null");
        this.scalarTypeAdapters = scalarTypeAdapters;
    }

    @Override
    @Nullable
    public String readString(@NonNull ResponseField field) {
        if (shouldSkip(field)) {
            return null;
        }
        // A missing key and an explicit null both give null, which checkNotNull rejects only for
        // non-optional fields.
        return (String) checkNotNull(field, this.recordSet.get(field.responseName));
    }

    @Override
    @Nullable
    public Integer readInteger(@NonNull ResponseField field) {
        if (shouldSkip(field)) {
            return null;
        }
        // Numbers are expected as BigDecimal; intValue drops the fraction and keeps the low 32
        // bits, e.g. 2.9 becomes 2.
        BigDecimal numberValue = (BigDecimal) checkNotNull(field, this.recordSet.get(field.responseName));
        return numberValue != null ? Integer.valueOf(numberValue.intValue()) : null;
    }

    @Override
    @Nullable
    public Double readDouble(@NonNull ResponseField field) {
        if (shouldSkip(field)) {
            return null;
        }
        BigDecimal numberValue = (BigDecimal) checkNotNull(field, this.recordSet.get(field.responseName));
        return numberValue != null ? Double.valueOf(numberValue.doubleValue()) : null;
    }

    @Override
    @Nullable
    public Boolean readBoolean(@NonNull ResponseField field) {
        if (shouldSkip(field)) {
            return null;
        }
        return (Boolean) checkNotNull(field, this.recordSet.get(field.responseName));
    }

    @Override
    @Nullable
    public <T> T readCustomType(@NonNull ResponseField.CustomTypeField field) {
        if (shouldSkip(field)) {
            return null;
        }
        Object value = checkNotNull(field, this.recordSet.get(field.responseName));
        // The adapter's decoded result is checked again, so a non-optional field whose adapter
        // yields null also fails.
        return (T) checkNotNull(field, value != null ? this.scalarTypeAdapters.adapterFor(field.scalarType).decode(ValueWrapper.wrap(value)) : null);
    }

    @Override
    @Nullable
    public <T> T readConditionalFragment(@NonNull ResponseField field, @NonNull ObjectReader<T> objectReader) {
        if (shouldSkip(field)) {
            return null;
        }
        // The value read here is the record's type name; the fragment applies when any
        // TypeCondition lists that name.
        String recordTypeName = (String) checkNotNull(field, this.recordSet.get(field.responseName));
        if (recordTypeName == null) {
            return null;
        }
        for (ResponseField.Condition condition : field.conditions) {
            if ((condition instanceof ResponseField.TypeCondition) && ((ResponseField.TypeCondition) condition).types.contains(recordTypeName)) {
                // The fragment reads from this same reader, because fragment fields sit in the
                // current map rather than in a nested one.
                return objectReader.read(this);
            }
        }
        return null;
    }

    @Override
    @Nullable
    public <T> T readObject(@NonNull ResponseField field, @NonNull ObjectReader<T> objectReader) {
        if (shouldSkip(field)) {
            return null;
        }
        Map<String, Object> nestedRecordSet = (Map) checkNotNull(field, this.recordSet.get(field.responseName));
        // A new reader over the nested map makes the object reader's field lookups relative to
        // that object.
        return nestedRecordSet != null ? objectReader.read(new MapResponseReader(nestedRecordSet, this.variableValues, this.scalarTypeAdapters)) : null;
    }

    @Override
    @Nullable
    public <T> List<T> readList(@NonNull ResponseField field, @NonNull ListReader<T> listReader) {
        if (shouldSkip(field)) {
            return null;
        }
        List<Object> list = (List) checkNotNull(field, this.recordSet.get(field.responseName));
        List<T> arrayList = null;
        if (list != null) {
            arrayList = new ArrayList();
            for (Object obj : list) {
                // Null elements stay in place as null so indexes match the response; only non-null
                // elements reach the list reader.
                if (obj == null) {
                    arrayList.add(null);
                } else {
                    arrayList.add(listReader.read(new ListItemReader(obj)));
                }
            }
        }
        // The result is read-only; a null list stays null rather than becoming empty.
        return arrayList != null ? Collections.unmodifiableList(arrayList) : null;
    }

    /**
     * Returns true when any boolean condition excludes the field; a variable missing from the map
     * skips nothing. For example, a non-inverted condition on variable x skips only when x maps to
     * false.
     */
    public boolean shouldSkip(@NonNull ResponseField field) {
        for (ResponseField.Condition condition : field.conditions) {
            if (condition instanceof ResponseField.BooleanCondition) {
                ResponseField.BooleanCondition booleanCondition = (ResponseField.BooleanCondition) condition;
                Map<String, Object> variableValues = this.variableValues;
                Objects.requireNonNull(booleanCondition);
                // a false variable value skips the field; an inverted condition skips on true
                Boolean conditionValue = (Boolean) variableValues.get(booleanCondition.variableName);
                if (booleanCondition.inverted ? Boolean.TRUE.equals(conditionValue) : Boolean.FALSE.equals(conditionValue)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes the value through when the field is optional or the value is non-null; otherwise
     * throws NullPointerException naming the field's fieldName, not its responseName.
     */
    public <V> V checkNotNull(@NonNull ResponseField field, @Nullable V value) {
        boolean valid;
        if (field.optional || value != null) {
            valid = true;
        } else {
            valid = false;
        }
        if (valid) {
            return value;
        }
        throw new NullPointerException(new StringBuilder().append("corrupted response reader, expected non null value for ").append(field.fieldName).toString());
    }
}
