/*
 * Checked exception whose only constructor needs a message, passed unchanged to Exception.
 */
package Exceptions;

public class SqlFileNotFound extends Exception {
  public SqlFileNotFound(String message) {
    super(message);
  }
}
