/*
 * Encrypts and decrypts text with DES and carries the cipher bytes as Base64 text via Base64Codec.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ReportCrypto {

	/**
	 * Encodes the text as UTF-8, encrypts it with a DES key derived from a constant byte string,
	 * and returns the result as Base64.
	 */
	public static String encrypt(String plainText) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecureRandom random = new SecureRandom();
		// The key is rebuilt from the same constant on every call, so encrypt and decrypt share a
		// key without storing one.
		DESKeySpec keySpec = new DESKeySpec("".getBytes());
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, secretKey, random);
		return Base64Codec.encode(cipher.doFinal(plainText.getBytes("UTF-8")));
	}

	/**
	 * Reverses encrypt: the Base64 text is decoded, decrypted with the same constant-derived DES
	 * key and transformation, and read back as UTF-8.
	 */
	public static String decrypt(String cipherText) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		SecureRandom random = new SecureRandom();
		DESKeySpec keySpec = new DESKeySpec("".getBytes());
		SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.DECRYPT_MODE, secretKey, random);
		// UTF-8 is used on both sides so that non-ASCII text survives the round trip.
		return new String(cipher.doFinal(Base64Codec.decode(cipherText)), "UTF-8");
	}
}
