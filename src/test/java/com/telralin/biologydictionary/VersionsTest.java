/*
 * Checks that a VersionDescriber, built by a Firebase ComponentRuntime from a set of Library
 * components, describes the container's libraries first and then those added to LibraryRegistry.
 */
package com.telralin.biologydictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.versions.Library;
import app.versions.LibraryRegistry;
import app.versions.LibraryVersion;
import app.versions.LibraryVersionComponent;
import app.versions.VersionDescriber;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import java.util.Collections;

import org.junit.Test;

public class VersionsTest {

    @Test
    public void describesContainerLibrariesThenRegisteredOnes() {
        // The registry is a shared singleton, so it is emptied first to keep entries from other
        // tests out of the result.
        LibraryRegistry.getInstance().libraries.clear();
        // Runnable::run makes the runtime do its work on the calling thread. The empty list means
        // the runtime has no registrars, only the components given here.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                Component.intoSet(new LibraryVersion("core", "1.0"), Library.class),
                Component.intoSet(new LibraryVersion("ads", "19.2"), Library.class),
                Component.builder(VersionDescriber.class).add(Dependency.setOf(Library.class))
                        .factory(LibraryVersionComponent.INSTANCE).build());
        VersionDescriber describer = runtime.get(VersionDescriber.class);
        String described = describer.describe();
        // Set order is not fixed, so either order of the two container entries is accepted.
        assertTrue(described.equals("core/1.0 ads/19.2") || described.equals("ads/19.2 core/1.0"));

        LibraryRegistry.getInstance().libraries.add(new LibraryVersion("sqlite", "3"));
        // The registry is read at each describe() call. An entry added later is appended after the
        // container's, for example "core/1.0 ads/19.2 sqlite/3".
        assertEquals(described + " sqlite/3", describer.describe());
    }
}
