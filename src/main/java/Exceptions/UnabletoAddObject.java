/*
 * Checked exception with only a no-argument constructor and no detail message.
 */
package Exceptions;

public class UnabletoAddObject extends Exception {
  public UnabletoAddObject() {
    super();
  }
}
