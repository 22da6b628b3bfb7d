/*
 * Checked exception with only a no-argument constructor, so getMessage stays null.
 */
package Exceptions;

public class OptionalArgError extends Exception {
  public OptionalArgError() {
    super();
  }
}
