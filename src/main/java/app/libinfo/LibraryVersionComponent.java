/*
 * Factory that builds a library's version entry lazily: when the component container asks for it,
 * the Context the container holds is handed to the extractor and the returned string becomes the
 * version.
 */
package app.libinfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory<LibraryVersionInfo> {
    public final LibraryVersionComponents.VersionExtractor<Context> extractor;
    public final String libraryName;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionExtractor<Context> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public final LibraryVersionInfo create(ComponentContainer container) {
        // A null version from the extractor makes LibraryVersion throw NullPointerException.
        return new LibraryVersion(this.libraryName, this.extractor.extractVersion(container.get(Context.class)));
    }
}
