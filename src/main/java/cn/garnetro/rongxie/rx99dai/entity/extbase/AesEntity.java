package cn.garnetro.rongxie.rx99dai.entity.extbase;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;

/**
 * The encrypted envelope of an answer: d is the AES-encrypted JSON. Some answers carry it at the
 * top, others in each row of "Rows".
 */
public class AesEntity extends BaseEntity<AesEntity.RowsBean> {

    private String d;

    /**
     * Null on answers that put their envelopes in "Rows". Each row then carries its own d.
     */
    public String getD() {
        return d;
    }

    /**
     * A row is an envelope of its own, with its own d; callers take rows where an AesEntity is
     * expected.
     */
    public static class RowsBean extends AesEntity {
    }
}
