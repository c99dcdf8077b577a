/*
 * Lazily created, process-wide holder of a shared set of libraries.
 */
package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {

  public static volatile LibraryRegistry instance;

  public final Set<Library> libraries = new HashSet<>();

  /**
   * The volatile field plus the second null check inside the lock give concurrent first callers
   * one shared registry.
   */
  public static LibraryRegistry getInstance() {
    if (instance == null) {
      synchronized (LibraryRegistry.class) {
        if (instance == null) {
          instance = new LibraryRegistry();
        }
      }
    }
    return instance;
  }

  public Set<Library> getLibraries() {
    synchronized (libraries) {
      // The view is read-only but still reflects later changes to the backing set.
      return Collections.unmodifiableSet(libraries);
    }
  }
}
