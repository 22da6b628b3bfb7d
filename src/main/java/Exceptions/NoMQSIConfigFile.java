/*
 * Checked exception with no declared constructor, so only the implicit no-argument one exists.
 */
package Exceptions;

public class NoMQSIConfigFile extends Exception {
}
