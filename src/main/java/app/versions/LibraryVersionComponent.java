/*
 * Factory for the VersionDescriber: it takes the set of Library components the container returns
 * and the shared LibraryRegistry, and passes both to LibraryVersionInfo.
 */
package app.versions;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/** Creates the version info from the registered libraries */
public final class LibraryVersionComponent implements ComponentFactory<VersionDescriber> {

  public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

  @Override
  public VersionDescriber create(ComponentContainer container) {
    Set<Library> versionInfos = container.setOf(Library.class);
    return new LibraryVersionInfo(versionInfos, LibraryRegistry.getInstance());
  }
}
