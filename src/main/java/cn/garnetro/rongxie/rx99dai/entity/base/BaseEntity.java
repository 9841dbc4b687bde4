package cn.garnetro.rongxie.rx99dai.entity.base;

import java.util.List;

/**
 * An answer whose decrypted JSON carries its records in a "Rows" list.
 *
 * @param <T> the type of one row
 */
public class BaseEntity<T> {

    /**
     * Named like the answer's key, Gson maps by field name.
     */
    private List<T> Rows;

    /**
     * Null, not empty, when the answer carries no "Rows".
     */
    public List<T> getRows() {
        return Rows;
    }
}
