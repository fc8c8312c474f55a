/*
 * Maps five typeface styles to the numbers 0 to 4 and back, with UNRECOGNIZED holding -1.
 * forNumber does the lookup for the value map, the deprecated valueOf and the Verifier, so all of
 * them reject numbers outside 0 to 4.
 */
package canvas;

import com.google.protobuf.Internal;

public enum  TypefaceStyle
  implements Internal.EnumLite
{
  /**
   * Numbers follow declaration order, so ordinal() matches each of them except for UNRECOGNIZED,
   * whose ordinal is 5.
   */
  NONE_TYPEFACE_STYLE(0),  STYLE_NORMAL(1),  STYLE_BOLD(2),  STYLE_ITALIC(3),  STYLE_BOLD_ITALIC(4),  UNRECOGNIZED(-1);
  
  
  public static final int NONE_TYPEFACE_STYLE_VALUE = 0;
  public static final int STYLE_BOLD_ITALIC_VALUE = 4;
  public static final int STYLE_BOLD_VALUE = 2;
  public static final int STYLE_ITALIC_VALUE = 3;
  public static final int STYLE_NORMAL_VALUE = 1;
  
  private static final Internal.EnumLiteMap<TypefaceStyle> valueMap = new Internal.EnumLiteMap<TypefaceStyle>()
  {
    @Override
    public TypefaceStyle findValueByNumber(int number)
    {
      return TypefaceStyle.forNumber(number);
    }
  };
  private final int value;
  
  TypefaceStyle(int value)
  {
    this.value = value;
  }
  
  /**
   * Compares the number with 0 through 4 in order and returns on the first match. For example, 3
   * gives STYLE_ITALIC and 4 gives STYLE_BOLD_ITALIC, while 5 or -1 gives null, never
   * UNRECOGNIZED.
   */
  public static TypefaceStyle forNumber(int paramInt)
  {
    if (paramInt != 0)
    {
      if (paramInt != 1)
      {
        if (paramInt != 2)
        {
          if (paramInt != 3)
          {
            if (paramInt != 4) {
              return null;
            }
            return STYLE_BOLD_ITALIC;
          }
          return STYLE_ITALIC;
        }
        return STYLE_BOLD;
      }
      return STYLE_NORMAL;
    }
    return NONE_TYPEFACE_STYLE;
  }
  
  public static Internal.EnumLiteMap<TypefaceStyle> internalGetValueMap()
  {
    return valueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier()
  {
    return Verifier.INSTANCE;
  }
  
  @Deprecated
  public static TypefaceStyle valueOf(int paramInt)
  {
    return forNumber(paramInt);
  }
  
  @Override
  public final int getNumber()
  {
    // Throws for UNRECOGNIZED so -1 is never reported as a valid number.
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
      return TypefaceStyle.forNumber(paramInt) != null;
    }
  }
}
