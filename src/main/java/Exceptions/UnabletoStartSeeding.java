/*
 * Checked exception carrying no message or cause, told apart only by type.
 */
package Exceptions;

public class UnabletoStartSeeding extends Exception {
  public UnabletoStartSeeding() {
    super();
  }
}
