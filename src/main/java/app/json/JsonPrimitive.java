/*
 * Wraps a single JSON scalar, a Boolean, a Number or a String, as an immutable JsonElement and
 * converts it on request. getAsNumber and getAsString are the base conversions. getAsBigInteger,
 * equals and hashCode build on them and on isIntegral, which splits numbers into whole-number
 * types and the rest. Numbers compare by value, not by boxed type.
 */
package app.json;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;

public final class JsonPrimitive extends JsonElement {
  /**
   * Set once by one of the three constructors, each of which rejects null with
   * NullPointerException, so it holds a Boolean, a Number or a String.
   */
  public final Serializable value;

  /** The value is immutable, so the copy is this primitive itself. */
  @Override
  public final JsonPrimitive deepCopy() {
    return this;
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

  /**
   * Only BigInteger, Long, Integer, Short and Byte count. A Double 2.0, a BigDecimal, a String or
   * a Boolean gives false.
   */
  public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
    Serializable serializable = jsonPrimitive.value;
    if (!(serializable instanceof Number)) {
      return false;
    }
    Number number = (Number) serializable;
    return (number instanceof BigInteger)
        || (number instanceof Long)
        || (number instanceof Integer)
        || (number instanceof Short)
        || (number instanceof Byte);
  }

  /**
   * Integer 7 becomes BigInteger 7 through its long value. Any other value, a String included, is
   * turned into text by getAsString and then parsed.
   */
  public final BigInteger getAsBigInteger() {
    Serializable serializable = this.value;
    if (serializable instanceof BigInteger) {
      return (BigInteger) serializable;
    }
    if (isIntegral(this)) {
      return BigInteger.valueOf(getAsNumber().longValue());
    }
    return NumberLimits.parseBigInteger(getAsString());
  }

  public final Number getAsNumber() {
    Serializable serializable = this.value;
    if (serializable instanceof Number) {
      return (Number) serializable;
    }
    // A Boolean reaches this throw. A String is wrapped in LazilyParsedNumber instead of being
    // converted here.
    if (!(serializable instanceof String)) {
      throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }
    return new LazilyParsedNumber((String) serializable);
  }

  public final String getAsString() {
    Serializable serializable = this.value;
    if (serializable instanceof Number) {
      return getAsNumber().toString();
    }
    if (serializable instanceof Boolean) {
      return ((Boolean) serializable).toString();
    }
    if (serializable instanceof String) {
      return (String) serializable;
    }
    throw new AssertionError("Unexpected value type: " + serializable.getClass());
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || JsonPrimitive.class != obj.getClass()) {
      return false;
    }
    JsonPrimitive jsonPrimitive = (JsonPrimitive) obj;
    Serializable serializable = this.value;
    Serializable serializable2 = jsonPrimitive.value;
    if (serializable == null) {
      return serializable2 == null;
    }
    // Integral pairs compare as whole numbers: through BigInteger if either side is one, and by
    // long value otherwise, so Integer 7 equals Long 7.
    if (isIntegral(this) && isIntegral(jsonPrimitive)) {
      if ((serializable instanceof BigInteger) || (serializable2 instanceof BigInteger)) {
        return getAsBigInteger().equals(jsonPrimitive.getAsBigInteger());
      }
      return getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue();
    }
    // Two BigDecimals use compareTo, so 1.0 equals 1.00 despite the different scale. Other number
    // pairs compare double values, with NaN equal to NaN.
    if ((serializable instanceof Number) && (serializable2 instanceof Number)) {
      if ((serializable instanceof BigDecimal) && (serializable2 instanceof BigDecimal)) {
        BigDecimal bigDecimal = serializable instanceof BigDecimal
            ? (BigDecimal) serializable : NumberLimits.parseBigDecimal(getAsString());
        BigDecimal bigDecimal2 = serializable2 instanceof BigDecimal
            ? (BigDecimal) serializable2 : NumberLimits.parseBigDecimal(jsonPrimitive.getAsString());
        return bigDecimal.compareTo(bigDecimal2) == 0;
      }
      double d = serializable instanceof Number
          ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
      double d2 = serializable2 instanceof Number
          ? jsonPrimitive.getAsNumber().doubleValue()
          : Double.parseDouble(jsonPrimitive.getAsString());
      return d == d2 || (Double.isNaN(d) && Double.isNaN(d2));
    }
    // At least one side is a Boolean or a String here, so the String "7" never equals the Number
    // 7.
    return serializable.equals(serializable2);
  }

  @Override
  public final int hashCode() {
    Serializable serializable = this.value;
    if (serializable == null) {
      return 31;
    }
    long doubleToLongBits;
    if (isIntegral(this)) {
      doubleToLongBits = getAsNumber().longValue();
    } else {
      if (!(serializable instanceof Number)) {
        return serializable.hashCode();
      }
      doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
    }
    // XORs the high and low 32 bits, so 0x100000002 gives 1 ^ 2 = 3. Integral values fold their
    // long value, so Integer 7 and Long 7 both hash to 7.
    return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
  }
}
