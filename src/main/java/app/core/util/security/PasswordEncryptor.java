/*
 * Hashes the UTF-8 bytes of the text with MessageDigest and prints the result as hex. A null
 * password throws.
 */
package app.core.util.security;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The protocol's password encoding: pay and second passwords go to the backend as the lower-case
 * hex MD5 of their text; the backend compares the same.
 */
public class PasswordEncryptor {

    public static String encrypt(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as a positive number, and %032x pads with leading zeros,
            // so a digest that starts with byte 0x0a still gives 32 characters beginning "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
