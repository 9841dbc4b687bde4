package cn.garnetro.rongxie.rx99dai.entity.loan;

/**
 * The i贷 user kept in iloanuser.txt as one JSON line (id, name, mobile and accountKey, none of
 * which is read).
 */
public class IloanUserEntity {
}
