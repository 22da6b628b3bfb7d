/*
 * Checked exception built without a message; its type alone tells the failure.
 */
package Exceptions;

public class CMSNameNotFound extends Exception {
  public CMSNameNotFound() {
    super();
  }
}
