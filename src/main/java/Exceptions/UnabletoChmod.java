/*
 * Checked exception carrying no message or cause, recognised only by type.
 */
package Exceptions;

public class UnabletoChmod extends Exception {
  public UnabletoChmod() {
    super();
  }
}
