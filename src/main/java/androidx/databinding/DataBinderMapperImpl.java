package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name: it asks each module's
 * mapper (and, through collectDependencies, the modules those depend on) for a layout's binding.
 * Module mappers are loaded by name, so a module whose mapper is not (yet) in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  private static final String[] MODULES = {
    "com.lanletor.hyrecarandroid", "com.welvolin.home", "com.welvolin.authentication", "com.welvolin.zalrivel", "com.welvolin.ownerprofile", "com.welvolin.bgc",
    "com.welvolin.chat", "com.welvolin.cynodor", "com.welvolin.deeplink", "com.welvolin.discount",
    "com.welvolin.explore_car", "com.welvolin.onboarding", "com.welvolin.payment", "com.welvolin.profile",
    "com.welvolin.rentals", "com.welvolin.tos", "com.welvolin.uikit", "com.welvolin.utils", "com.lanletor.location",
  };

  public DataBinderMapperImpl() {
    for (String module : MODULES) {
      addMapper(module(module));
    }
  }

  /** The mapper of a module (its package), or null when that module's mapper is not in the build. */
  public static DataBinderMapper module(String module) {
    try {
      return (DataBinderMapper) Class.forName(module + ".DataBinderMapperImpl").getDeclaredConstructor().newInstance();
    } catch (ClassNotFoundException | NoClassDefFoundError e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot create the mapper of " + module, e);
    }
  }
}
