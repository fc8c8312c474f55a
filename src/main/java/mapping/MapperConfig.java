package mapping;

/**
 * Settings an IntMapper is made with (AppUtils(MapperConfig)); it carries none that are read.
 */
public final class MapperConfig {
}
