/*
 * Stand-in for the outside library class candle.kjr.util.CryptoFailedException (the maker's
 * runtime library, not available): thrown by CRYPTO when a value cannot be encrypted or
 * decrypted.
 */
package candle.kjr.util;

public class CryptoFailedException extends Exception
{
	public CryptoFailedException(String message)
	{
		super(message);
	}

	public CryptoFailedException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
