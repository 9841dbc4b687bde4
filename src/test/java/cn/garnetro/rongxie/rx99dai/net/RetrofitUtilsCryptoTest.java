package cn.garnetro.rongxie.rx99dai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.garnetro.rongxie.rx99dai.utils.encryptrelated.AESOperator;

/**
 * The "d" field of a request: key/value pairs as JSON, AES-encrypted; the answer's "d" is
 * decrypted the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsCryptoTest {

    @Test
    public void pairsEncryptToJsonThatDecryptsBack() {
        RetrofitUtils utils = RetrofitUtils.getInstance();
        // Arguments alternate name, value, name, value.
        String d = utils.encryptJsonPairs("type", "login", "mobile", "13800000000");
        assertNotNull(d);
        // The pairs keep their argument order in the JSON, so the expected string can be exact.
        assertEquals("{\"type\":\"login\",\"mobile\":\"13800000000\"}", utils.decryptString(d));
        // the answers are made with the same cipher
        assertEquals("{\"result\":\"suc\"}", utils.decryptString(utils.encryptString("{\"result\":\"suc\"}")));
    }

    @Test
    public void anOddNumberOfArgumentsIsRefused() {
        // Three arguments leave a name without a value; that throws rather than being dropped.
        assertThrows(IllegalStateException.class,
                () -> RetrofitUtils.getInstance().encryptJsonPairs("type", "login", "mobile"));
    }

    @Test
    public void sqlInTheCipherTextIsMasked() throws Exception {
        // find a value whose cipher text happens to contain "sql"
        String value = null;
        String plain = null;
        // This relies on the same plain text always giving the same cipher text, and on
        // encryptJsonPairs building exactly this JSON for one pair. The 200000 tries bound the
        // search; the assert below fails if none is found.
        for (int i = 0; i < 200000 && value == null; i++) {
            String json = "{\"k\":\"" + i + "\"}";
            if (AESOperator.getInstance().encrypt(json).contains("sql")) {
                value = String.valueOf(i);
                plain = json;
            }
        }
        assertNotNull(value);

        String d = RetrofitUtils.getInstance().encryptJsonPairs("k", value);
        assertFalse(d.contains("sql"));
        assertTrue(d.contains("******"));
        // the receiver puts "sql" back before decrypting
        assertEquals(plain, AESOperator.getInstance().decrypt(d.replace("******", "sql")));
    }
}
