/*
 * An immutable JSON scalar that holds a Boolean, a Number or a String, with a Character stored as
 * a one-character string. Getters convert on demand: numeric getters narrow a stored Number or
 * parse the string form, and a String value is read through a lazily parsed number. equals and
 * hashCode compare integral boxed types by their long value and other numbers by their double
 * value, so numbers of different boxed types can be equal.
 */
package json2;

import com.google.gson.internal.LazilyParsedNumber;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    /**
     * Never null after construction, because each constructor rejects null.
     */
    public final Serializable value;

    /**
     * Only boxed integer types count as integral; a Double 3.0, a BigDecimal or a numeric string
     * does not.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }

    public JsonPrimitive(Character ch) {
        Objects.requireNonNull(ch);
        this.value = ch.toString();
    }

    /** A primitive does not change, so it is its own copy. */
    @Override
    public final JsonPrimitive deepCopy() {
        return this;
    }

    /**
     * A String value becomes a LazilyParsedNumber, while a Boolean value throws ClassCastException
     * here.
     */
    public final Number toNumber() {
        Serializable serializable = this.value;
        return serializable instanceof String ? new LazilyParsedNumber((String) this.value) : (Number) serializable;
    }

    @Override
    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        // The conversion goes through the string form, so a Double 2.0 gives "2.0" and that throws
        // NumberFormatException.
        return new BigInteger(this.value.toString());
    }

    @Override
    public final BigDecimal getAsBigDecimal() {
        Serializable serializable = this.value;
        if (serializable instanceof BigDecimal) {
            return (BigDecimal) serializable;
        }
        // A Double 0.1 gives BigDecimal 0.1 from its shortest string form, not from its binary
        // expansion.
        return new BigDecimal(this.value.toString());
    }

    @Override
    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).booleanValue();
        }
        // Parsing ignores case, so "TRUE" gives true and any other string gives false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public final byte getAsByte() {
        // A Number is narrowed, so Integer 300 gives byte 44; for a Boolean, the string "true"
        // fails to parse as a byte.
        return this.value instanceof Number ? toNumber().byteValue() : Byte.parseByte(getAsString());
    }

    @Override
    public final char getAsCharacter() {
        // Only the first character is returned, and an empty string throws
        // StringIndexOutOfBoundsException.
        return getAsString().charAt(0);
    }

    @Override
    public final double getAsDouble() {
        return this.value instanceof Number ? toNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    @Override
    public final float getAsFloat() {
        return this.value instanceof Number ? toNumber().floatValue() : Float.parseFloat(getAsString());
    }

    @Override
    public final int getAsInt() {
        return this.value instanceof Number ? toNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public final long getAsLong() {
        return this.value instanceof Number ? toNumber().longValue() : Long.parseLong(getAsString());
    }

    @Override
    public final short getAsShort() {
        return this.value instanceof Number ? toNumber().shortValue() : Short.parseShort(getAsString());
    }

    @Override
    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            // Numbers print with their own toString, so Double 5.0 becomes "5.0".
            return toNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        return (String) serializable;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long longValue = toNumber().longValue();
            // Folds the 64 bits the way Long.hashCode does, so Integer 7 and Long 7 both hash to
            // 7.
            return (int) (longValue ^ (longValue >>> 32));
        }
        Serializable serializable = this.value;
        if (!(serializable instanceof Number)) {
            return serializable.hashCode();
        }
        long doubleToLongBits = Double.doubleToLongBits(toNumber().doubleValue());
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class; subclasses cannot occur because this class is final.
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
        if (this.value == null) {
            return jsonPrimitive.value == null;
        }
        // Integral values compare by their long value, so Long 7 equals Integer 7.
        if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            return toNumber().longValue() == jsonPrimitive.toNumber().longValue();
        }
        Serializable serializable = this.value;
        if (!(serializable instanceof Number) || !(jsonPrimitive.value instanceof Number)) {
            // Values of mixed kinds compare with the stored value's own equals, so the string "7"
            // is not equal to the number 7.
            return serializable.equals(jsonPrimitive.value);
        }
        double doubleValue = toNumber().doubleValue();
        double doubleValue2 = jsonPrimitive.toNumber().doubleValue();
        // Unlike ==, this makes NaN equal NaN, while 0.0 and -0.0 still count as equal through ==.
        if (doubleValue != doubleValue2) {
            return Double.isNaN(doubleValue) && Double.isNaN(doubleValue2);
        }
        return true;
    }
}
