/*
 * Checked exception with only a no-argument constructor and no detail text.
 */
package Exceptions;

public class UnabletoStartLDAP extends Exception {
  public UnabletoStartLDAP() {
    super();
  }
}
