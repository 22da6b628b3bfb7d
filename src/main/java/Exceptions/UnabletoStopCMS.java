/*
 * Checked exception with only a no-argument constructor, so it has no message.
 */
package Exceptions;

public class UnabletoStopCMS extends Exception {
  public UnabletoStopCMS() {
    super();
  }
}
