/*
 * Builds a version string: container libraries are formatted once, in the constructor, while
 * registry libraries are formatted again on each describe call and appended after a space.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements VersionDescriber {

  public final String versionList;
  public final LibraryRegistry registry;

  /**
   * Joins entries as name/version with single spaces, in set iteration order. For example, {a/1,
   * b/2} gives "a/1 b/2", and an empty set gives an empty string.
   */
  public static String formatLibraries(Set<Library> libraries) {
    StringBuilder sb = new StringBuilder();
    Iterator<Library> it = libraries.iterator();
    while (it.hasNext()) {
      LibraryVersion libraryVersion = (LibraryVersion) it.next();
      sb.append(libraryVersion.libraryName);
      sb.append('/');
      sb.append(libraryVersion.version);
      if (it.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public LibraryVersionInfo(Set<Library> versionInfos, LibraryRegistry libraryRegistry) {
    this.versionList = formatLibraries(versionInfos);
    this.registry = libraryRegistry;
  }

  @Override
  public String describe() {
    Set<Library> externalLibs = registry.getLibraries();
    if (externalLibs.isEmpty()) {
      return versionList;
    } else {
      return versionList + " " + formatLibraries(registry.getLibraries());
    }
  }
}
