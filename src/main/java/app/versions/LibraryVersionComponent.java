package app.versions;

import c.c.c.f.a_2;
import c.c.c.f.g_2;

import java.util.Set;

/** Creates the version info from the registered libraries */
public final class LibraryVersionComponent implements g_2 {

  /**
   * Shared stateless instance.
   */
  public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

  @Override
  public Object a(a_2 container) {
    // Every Library registered in the container, paired with the process-wide registry.
    Set<Library> versionInfos = container.c(Library.class);
    return new LibraryVersionInfo(versionInfos, LibraryRegistry.getInstance());
  }
}
