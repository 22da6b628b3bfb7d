/*
 * Checked exception with only a no-argument constructor, so it holds no message.
 */
package Exceptions;

public class StartupTimeoutCMS extends Exception {
  public StartupTimeoutCMS() {
    super();
  }
}
