package backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's servers: the cipher of the "d" field, the server's side of the app's
 * utils.encryptrelated.AESOperator. AES-128/CBC/PKCS5Padding with the same key and IV over UTF-8
 * JSON text, carried as standard Base64 (java.util.Base64). The app replaces every "sql" in the
 * cipher text it sends by "******" (RetrofitUtils.encryptJsonPairs), so that is undone before
 * decoding; Base64 never contains '*'. Answers go out as plain Base64, which the app decrypts as is.
 */
final class Codec {

    /** The key and IV the app's AESOperator uses: the secret both sides share. */
    private static final String KEY = "rx99dai#kdbx2018";
    private static final String IV = "0102030405060708";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private Codec() {
    }

    static String seal(String plain) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(), iv());
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /**
     * @return the plain text, or null when the value is not a cipher text made with the shared key
     */
    static String open(String sealed) {
        if (sealed == null || sealed.trim().isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(), iv());
            byte[] raw = Base64.getDecoder().decode(sealed.trim().replace("******", "sql").replace(' ', '+'));
            return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec key() {
        return new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES");
    }

    private static IvParameterSpec iv() {
        return new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII));
    }
}
