/*
 * Contract for any object that reports its own name through name().
 */
package app.naming;

public interface Named {

  String name();
}
