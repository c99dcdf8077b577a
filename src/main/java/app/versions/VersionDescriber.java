package app.versions;

/** Interface for creating version declaration */
public interface VersionDescriber {

  /**
   * LibraryVersionInfo returns name/version pairs joined by single spaces.
   */
  String describe();
}
