/*
 * Checked exception built with no message or cause, identified only by type.
 */
package Exceptions;

public class ProductNotConfigured extends Exception {
  public ProductNotConfigured() {
    super();
  }
}
