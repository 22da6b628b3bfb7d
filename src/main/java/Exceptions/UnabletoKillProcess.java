/*
 * Checked exception whose only constructor takes a message, handed straight to Exception.
 */
package Exceptions;

public class UnabletoKillProcess extends Exception {
  public UnabletoKillProcess(String message) {
    super(message);
  }
}
