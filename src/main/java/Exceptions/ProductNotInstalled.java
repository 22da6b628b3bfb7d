/*
 * Checked exception with only a no-argument constructor, carrying no detail text.
 */
package Exceptions;

public class ProductNotInstalled extends Exception {
  public ProductNotInstalled() {
    super();
  }
}
