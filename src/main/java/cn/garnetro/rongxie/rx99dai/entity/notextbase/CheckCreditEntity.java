/*
 * Holds a result string and four named values, zhengxin, zhimafen, shebao and gongjijin, all kept
 * as text with no parsing here. Numeric checks therefore belong to the code that reads them.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

public class CheckCreditEntity {
    private String result;
    private String zhengxin;
    private String zhimafen;
    private String shebao;
    private String gongjijin;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getZhengxin() {
        return zhengxin;
    }

    public void setZhengxin(String zhengxin) {
        this.zhengxin = zhengxin;
    }

    public String getZhimafen() {
        return zhimafen;
    }

    public void setZhimafen(String zhimafen) {
        this.zhimafen = zhimafen;
    }

    public String getShebao() {
        return shebao;
    }

    public void setShebao(String shebao) {
        this.shebao = shebao;
    }

    public String getGongjijin() {
        return gongjijin;
    }

    public void setGongjijin(String gongjijin) {
        this.gongjijin = gongjijin;
    }
}
