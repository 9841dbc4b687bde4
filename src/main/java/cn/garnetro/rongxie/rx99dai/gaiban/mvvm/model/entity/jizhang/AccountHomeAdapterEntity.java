package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang;

/**
 * The totals of one period on the bookkeeping (记账) home page: spent (pay), earned (income) and
 * the line under them (subscript). The periods of AccountHomeEntity carry the same three values.
 */
public class AccountHomeAdapterEntity {

    /**
     * All three are text as given. Turn them into numbers before adding or comparing them.
     */
    private String pay;
    private String income;
    private String subscript;

    /**
     * For Gson, which fills the period beans of AccountHomeEntity that extend this class.
     */
    protected AccountHomeAdapterEntity() {
    }

    public AccountHomeAdapterEntity(String pay, String income, String subscript) {
        this.pay = pay;
        this.income = income;
        this.subscript = subscript;
    }

    public String getPay() {
        return pay;
    }

    public String getIncome() {
        return income;
    }

    public String getSubscript() {
        return subscript;
    }
}
