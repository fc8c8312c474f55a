package ads2;

/**
 * A stateless helper whose one shared instance FieldMath keeps.
 */
public final class MulHelper {
}
