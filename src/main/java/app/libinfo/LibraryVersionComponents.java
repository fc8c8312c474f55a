package app.libinfo;

import android.content.Context;

import components.Component;
import components.ConstantFactory;
import components.Dependency;

public final class LibraryVersionComponents {

    public interface VersionExtractor<T> {
        String extractVersion(T t);
    }

    public static Component<?> createLibraryVersionComponent(String libraryName, String libraryVersion) {
        // Null name or version fails here, when the component is built, rather than later on
        // lookup.
        LibraryVersion constantVersion = new LibraryVersion(libraryName, libraryVersion);
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(constantVersion);
        return builder.build();
    }

    /**
     * The version is resolved later from a Context; the declared Context dependency is what lets
     * the container hand one to the factory.
     */
    public static Component<?> createLibraryVersionComponentWithContext(String libraryName, VersionExtractor<Context> extractor) {
        Component.Builder builder = Component.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new LibraryVersionComponent(libraryName, extractor);
        return builder.build();
    }
}
