/*
 * Plain data holder for a result string, a phone-like value, two QQ values and an extra field,
 * read and written through getters and setters; ext has a getter but no setter, so it is never
 * assigned inside this class.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.kefu;

public class KefuEntity {

    private String result;
    private String tele;
    private String QQ;
    private String QQQ;

    private String ext;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTele() {
        return tele;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getQQQ() {
        return QQQ;
    }

    public void setQQQ(String QQQ) {
        this.QQQ = QQQ;
    }

    public String getExt() {
        return ext;
    }
}
