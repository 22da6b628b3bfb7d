/*
 * Checked exception built with no message; the type carries the meaning.
 */
package Exceptions;

public class UnabletoStartCMS extends Exception {
  public UnabletoStartCMS() {
    super();
  }
}
