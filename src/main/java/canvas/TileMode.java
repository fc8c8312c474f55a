/*
 * Maps four tile modes to the numbers 0 to 3 and back for protobuf lite. forNumber is the single
 * lookup behind the value map, the deprecated valueOf and the Verifier, and it never returns
 * UNRECOGNIZED (-1).
 */
package canvas;

import com.google.protobuf.Internal;

public enum  TileMode
  implements Internal.EnumLite
{
  NONE_TILE_MODE(0),  TILE_MODE_CLAMP(1),  TILE_MODE_REPEAT(2),  TILE_MODE_MIRROR(3),  UNRECOGNIZED(-1);
  
  
  public static final int NONE_TILE_MODE_VALUE = 0;
  public static final int TILE_MODE_CLAMP_VALUE = 1;
  public static final int TILE_MODE_MIRROR_VALUE = 3;
  public static final int TILE_MODE_REPEAT_VALUE = 2;
  
  private static final Internal.EnumLiteMap<TileMode> valueMap = new Internal.EnumLiteMap<TileMode>()
  {
    @Override
    public TileMode findValueByNumber(int number)
    {
      return TileMode.forNumber(number);
    }
  };
  private final int value;
  
  TileMode(int value)
  {
    this.value = value;
  }
  
  /**
   * Checks 0, 1, 2 and 3 in that order and returns on the first equal value. For instance, 3 fails
   * three tests and yields TILE_MODE_MIRROR, and any other number yields null.
   */
  public static TileMode forNumber(int paramInt)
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
          return TILE_MODE_MIRROR;
        }
        return TILE_MODE_REPEAT;
      }
      return TILE_MODE_CLAMP;
    }
    return NONE_TILE_MODE;
  }
  
  public static Internal.EnumLiteMap<TileMode> internalGetValueMap()
  {
    return valueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier()
  {
    return Verifier.INSTANCE;
  }
  
  @Deprecated
  public static TileMode valueOf(int paramInt)
  {
    return forNumber(paramInt);
  }
  
  @Override
  public final int getNumber()
  {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }
  
  /**
   * isInRange is true only for 0 to 3, because every other number makes forNumber return null.
   */
  public static final class Verifier
    implements Internal.EnumVerifier
  {
    public static final Verifier INSTANCE = new Verifier();
    
    @Override
    public boolean isInRange(int paramInt)
    {
      return TileMode.forNumber(paramInt) != null;
    }
  }
}
