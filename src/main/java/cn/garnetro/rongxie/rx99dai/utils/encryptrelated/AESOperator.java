package cn.garnetro.rongxie.rx99dai.utils.encryptrelated;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the {@code d} field that every request and answer carries: AES-128 in CBC mode
 * with PKCS#5 padding, a fixed key and IV, over the UTF-8 bytes of the JSON text; the cipher text
 * travels as standard Base64 (RFC 4648 alphabet with '+', '/' and '=' padding, no line breaks).
 * The server side uses the same key and IV.
 */
public class AESOperator {

    /** 16 ASCII characters: the AES-128 key. */
    public static final String KEY = "rx99dai#kdbx2018";
    /** 16 ASCII characters: the CBC initialisation vector. */
    public static final String IV = "0102030405060708";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * volatile for the double-checked lock in getInstance.
     */
    private static volatile AESOperator instance;

    private final SecretKeySpec keySpec;
    private final IvParameterSpec ivSpec;

    /**
     * AES-128 needs exactly 16 key bytes and CBC a 16-byte IV; US-ASCII gives one byte per
     * character, so both strings must stay 16 ASCII characters.
     */
    private AESOperator() {
        keySpec = new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES");
        ivSpec = new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII));
    }

    public static AESOperator getInstance() {
        if (instance == null) {
            synchronized (AESOperator.class) {
                if (instance == null) {
                    instance = new AESOperator();
                }
            }
        }
        return instance;
    }

    /**
     * @param plain the text to encrypt
     * @return the Base64 text of the cipher
     */
    public String encrypt(String plain) throws Exception {
        // A new Cipher on each call, because a Cipher holds state and this instance is shared
        // across threads.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // Padding rounds up to 16-byte blocks: 20 bytes of text give 32 bytes of cipher, 44 Base64
        // characters; empty text gives one block, 24 characters. Null text throws.
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(encrypted);
    }

    /**
     * @param encrypted Base64 text made by {@link #encrypt(String)}
     * @return the plain text
     * @throws Exception when the text is not Base64 or not a cipher made with this key
     */
    public String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // trim drops surrounding whitespace and line breaks, which the basic decoder rejects; text
        // that is not Base64 throws IllegalArgumentException.
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encrypted.trim()));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
