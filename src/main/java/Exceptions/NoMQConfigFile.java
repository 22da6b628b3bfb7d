/*
 * Checked exception with only a no-argument constructor and no message or cause.
 */
package Exceptions;

public class NoMQConfigFile extends Exception {
  public NoMQConfigFile() {
    super();
  }
}
