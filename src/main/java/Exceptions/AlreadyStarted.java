/*
 * Checked exception with only a no-argument constructor, so it carries no message.
 */
package Exceptions;

public class AlreadyStarted extends Exception {
  public AlreadyStarted() {
    super();
  }
}
