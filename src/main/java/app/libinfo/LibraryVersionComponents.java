/*
 * Builds components that add LibraryVersionInfo entries to a set, either with a fixed version or
 * with one computed from the Context when the component is created.
 */
package app.libinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

    public interface VersionExtractor<T> {
        String extractVersion(T t);
    }

    public static Component<?> createLibraryVersionComponent(String libraryName, String libraryVersion) {
        // A null name or version throws here, at registration time, rather than when the set is
        // read.
        LibraryVersion constantVersion = new LibraryVersion(libraryName, libraryVersion);
        return Component.intoSet((LibraryVersionInfo) constantVersion, LibraryVersionInfo.class);
    }

    public static Component<?> createLibraryVersionComponentWithContext(String libraryName, VersionExtractor<Context> extractor) {
        Component.Builder<LibraryVersionInfo> builder = Component.intoSetBuilder(LibraryVersionInfo.class);
        // Declaring Context as required lets LibraryVersionComponent fetch it from the container
        // in create.
        builder.add(Dependency.required(Context.class));
        builder.factory(new LibraryVersionComponent(libraryName, extractor));
        return builder.build();
    }
}
