/*
 * Checked exception built without a message; catch it by its type.
 */
package Exceptions;

public class UnableToPrompt extends Exception {
  public UnableToPrompt() {
    super();
  }
}
