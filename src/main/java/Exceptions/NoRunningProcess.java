/*
 * Checked exception carrying no message; callers can only tell it by type.
 */
package Exceptions;

public class NoRunningProcess extends Exception {
  public NoRunningProcess() {
    super();
  }
}
