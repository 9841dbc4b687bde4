package cn.garnetro.rongxie.rx99dai.entity.loan;

/**
 * The i贷 user kept in iloanuser.txt as one JSON line: id, name, mobile and accountKey.
 */
public class IloanUserEntity {

    private String id;
    private String name;
    private String mobile;
    private String accountKey;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccountKey() {
        return accountKey;
    }
}
