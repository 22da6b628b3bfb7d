/*
 * Stand-in for the outside library class candle.kjr.util.CRYPTO (the maker's runtime library,
 * not available). A real reversible cipher: AES/GCM with a fresh random 12-byte IV (authenticated,
 * so a wrong key or altered text always fails), keyed by the first 16 bytes of the SHA-256
 * digest of the key file keyfile.kdb in the folder named by the system property
 * kjr.crypto.keyfilesURL ("file://<dir>", as the callers set it).
 * The text form is "{AES}" followed by the Base64 of IV and cipher text: it starts with '{' and
 * holds no '|' and no line break. This stand-in's key file holds a single key, so the key name
 * and key password the callers pass select nothing here.
 */
package candle.kjr.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CRYPTO
{
	private static final String PREFIX = "{AES}";
	private static final String KEYFILE = "keyfile.kdb";
	private static final int IV_LENGTH = 12;

	public static String encrypt(byte[] data, String keyName, String keyPassword) throws CryptoFailedException
	{
		if (data == null)
			throw new CryptoFailedException("nothing to encrypt");
		try
		{
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
			byte[] ct = c.doFinal(data);
			byte[] all = new byte[iv.length + ct.length];
			System.arraycopy(iv, 0, all, 0, iv.length);
			System.arraycopy(ct, 0, all, iv.length, ct.length);
			return PREFIX + Base64.getEncoder().encodeToString(all);
		}
		catch (CryptoFailedException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new CryptoFailedException("encryption failed: " + e, e);
		}
	}

	public static byte[] decrypt(String text) throws CryptoFailedException
	{
		if (text == null || !text.startsWith(PREFIX))
			throw new CryptoFailedException("not an encrypted value: " + text);
		try
		{
			byte[] all = Base64.getDecoder().decode(text.substring(PREFIX.length()));
			if (all.length < IV_LENGTH + 16)
				throw new CryptoFailedException("encrypted value too short: " + text);
			Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
			c.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, all, 0, IV_LENGTH));
			return c.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
		}
		catch (CryptoFailedException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new CryptoFailedException("decryption failed: " + e, e);
		}
	}

	private static SecretKeySpec key() throws CryptoFailedException
	{
		String url = System.getProperty("kjr.crypto.keyfilesURL");
		if (url == null)
			throw new CryptoFailedException("kjr.crypto.keyfilesURL is not set");
		String dir = url;
		if (dir.startsWith("file:"))
		{
			dir = dir.substring(5);
			if (dir.startsWith("//"))
				dir = dir.substring(2);
		}
		File f = new File(dir, KEYFILE);
		try
		{
			FileInputStream in = new FileInputStream(f);
			byte[] buf = new byte[(int) f.length()];
			try
			{
				int off = 0;
				while (off < buf.length)
				{
					int n = in.read(buf, off, buf.length - off);
					if (n < 0)
						break;
					off += n;
				}
			}
			finally
			{
				in.close();
			}
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(buf);
			return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
		}
		catch (IOException e)
		{
			throw new CryptoFailedException("cannot read key file " + f + ": " + e, e);
		}
		catch (java.security.NoSuchAlgorithmException e)
		{
			throw new CryptoFailedException("no SHA-256: " + e, e);
		}
	}
}
