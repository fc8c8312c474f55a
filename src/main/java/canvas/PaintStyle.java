/*
 * Maps four paint styles to the numbers 0 to 3 and back, with UNRECOGNIZED holding -1. The value
 * map, the deprecated valueOf and the Verifier all route through forNumber, so each treats any
 * number outside 0 to 3 as unknown.
 */
package canvas;

import com.google.protobuf.Internal;

public enum  PaintStyle
  implements Internal.EnumLite
{
  NONE_PAINT_STYLE(0),  STYLE_FILL(1),  STYLE_FILL_AND_STROKE(2),  STYLE_STROKE(3),  UNRECOGNIZED(-1);
  
  
  public static final int NONE_PAINT_STYLE_VALUE = 0;
  public static final int STYLE_FILL_AND_STROKE_VALUE = 2;
  public static final int STYLE_FILL_VALUE = 1;
  public static final int STYLE_STROKE_VALUE = 3;
  
  private static final Internal.EnumLiteMap<PaintStyle> valueMap = new Internal.EnumLiteMap<PaintStyle>()
  {
    @Override
    public PaintStyle findValueByNumber(int number)
    {
      return PaintStyle.forNumber(number);
    }
  };
  private final int value;
  
  PaintStyle(int value)
  {
    this.value = value;
  }
  
  /**
   * Tests the number against 0, 1, 2 and 3 in turn and returns at the first match. For example, 2
   * passes the first two tests and gives STYLE_FILL_AND_STROKE, while 4 or -1 gives null.
   */
  public static PaintStyle forNumber(int paramInt)
  {
    if (paramInt != 0)
    {
      if (paramInt != 1)
      {
        if (paramInt != 2)
        {
          if (paramInt != 3) {
            return null;
          }
          return STYLE_STROKE;
        }
        return STYLE_FILL_AND_STROKE;
      }
      return STYLE_FILL;
    }
    return NONE_PAINT_STYLE;
  }
  
  public static Internal.EnumLiteMap<PaintStyle> internalGetValueMap()
  {
    return valueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier()
  {
    return Verifier.INSTANCE;
  }
  
  @Deprecated
  public static PaintStyle valueOf(int paramInt)
  {
    return forNumber(paramInt);
  }
  
  @Override
  public final int getNumber()
  {
    // UNRECOGNIZED has no real number, so asking for one throws instead of returning -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }
  
  public static final class Verifier
    implements Internal.EnumVerifier
  {
    public static final Verifier INSTANCE = new Verifier();
    
    @Override
    public boolean isInRange(int paramInt)
    {
      return PaintStyle.forNumber(paramInt) != null;
    }
  }
}
