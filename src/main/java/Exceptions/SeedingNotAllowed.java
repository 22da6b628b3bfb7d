/*
 * Checked exception with no message; the type is the whole signal.
 */
package Exceptions;

public class SeedingNotAllowed extends Exception {
  public SeedingNotAllowed() {
    super();
  }
}
