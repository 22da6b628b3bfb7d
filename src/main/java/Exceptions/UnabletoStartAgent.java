/*
 * Checked exception with only a no-argument constructor, so getMessage returns null.
 */
package Exceptions;

public class UnabletoStartAgent extends Exception {
  public UnabletoStartAgent() {
    super();
  }
}
