/*
 * Keeps two shared static sets of types and builds loggers named after a class.
 */
package app.types2;

import tos.di.Logger2;

import java.util.HashSet;

public final class TypeRegistry {
   public static final HashSet cachedTypes = new HashSet();
   public static final HashSet excludedTypes = new HashSet();

   public static Logger2 describe(Class<?> c) {
      // Only the simple name is used, so classes in different packages get the same logger name.
      String className = c.getSimpleName();
      return new Logger2(className, null);
   }
}
