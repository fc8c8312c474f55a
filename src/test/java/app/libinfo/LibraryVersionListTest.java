/*
 * Builds the library-version summary from components registered in a Firebase ComponentRuntime and
 * from a registrar added afterwards. The runtime holds the context plus two version components:
 * one with a fixed version, and one whose version comes from the Context (its package name). The
 * collected set is sorted by library name and handed to the list, whose summary is space-separated
 * "name/version" pairs.
 */
package app.libinfo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Firebase user-agent's library versions (app/libinfo): registered as components, then summed up. */
@RunWith(RobolectricTestRunner.class)
public class LibraryVersionListTest {

    @Test
    public void registeredVersionsMakeTheUserAgentSummary() {
        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run makes the runtime do its work on the calling thread, and the empty list
        // means no registrars beyond the components given here.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.of(context, Context.class),
                LibraryVersionComponents.createLibraryVersionComponent("fire-core", "18.0.0"),
                LibraryVersionComponents.createLibraryVersionComponentWithContext("fire-app", Context::getPackageName));

        // Sorting by library name gives a fixed order, so "fire-app" comes before "fire-core"; a
        // second entry with the same name would be dropped.
        Set<LibraryVersionInfo> sorted = new TreeSet<>((a, b) -> a.getLibraryName().compareTo(b.getLibraryName()));
        sorted.addAll(runtime.setOf(LibraryVersionInfo.class));
        RentalPeriodViewModel registrar = new RentalPeriodViewModel();
        LibraryVersionList list = new LibraryVersionList(sorted, registrar);
        // The context-based component's version is the app's package name.
        assertEquals("fire-app/" + context.getPackageName() + " fire-core/18.0.0", list.getVersionSummary());

        // versions registered later follow the fixed ones
        registrar.versions.add(new LibraryVersion("kotlin", "1.6.21"));
        // The summary is rebuilt on each call, so versions added to the registrar later appear
        // after the fixed ones.
        assertEquals("fire-app/" + context.getPackageName() + " fire-core/18.0.0 kotlin/1.6.21", list.getVersionSummary());
    }
}
