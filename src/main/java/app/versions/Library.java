/*
 * Common base type for entries in the library version sets.
 */
package app.versions;

public abstract class Library {}
