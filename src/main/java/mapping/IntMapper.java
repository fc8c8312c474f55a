package mapping;

/**
 * Maps an int to an int.
 */
public interface IntMapper {
    int passThrough(int value);
}
