/*
 * Carries one record as plain fields with getters and setters: an int id plus Strings including
 * url and net_error, with nothing computed or checked between them. Each String reads null until
 * its setter runs and id reads 0. A partly filled object is therefore legal, and callers have to
 * test each field they use.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

public class WannianliEntity {

    private int id;
    private String yangli;
    private String yinli;
    private String xingqi;
    private String jieri;
    private String jieqi;
    private String nongli;
    private String shengxiao;
    private String yi;
    private String ji;
    private String wuxing;
    private String chongsha;
    private String zhishen;
    private String shichenxiongji;
    private String shiershen;
    private String taishen;
    private String xiongshen;
    private String erhibaxingxiu;
    private String baiji;
    private String xingzuo;
    private String url;
    /**
     * Unlike the other fields, net_error contains an underscore, which carries into
     * getNet_error/setNet_error. Binding by accessor name or by field name both yield the key
     * "net_error", so renaming either side changes that key.
     */
    private String net_error;

    public String getNet_error() {
        return net_error;
    }

    public void setNet_error(String net_error) {
        this.net_error = net_error;
    }

    /**
     * id is a primitive int, so a record whose id was never set reads 0 and cannot be told apart
     * from one whose id is 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getYangli() {
        return yangli;
    }

    public void setYangli(String yangli) {
        this.yangli = yangli;
    }

    public String getYinli() {
        return yinli;
    }

    public void setYinli(String yinli) {
        this.yinli = yinli;
    }

    public String getXingqi() {
        return xingqi;
    }

    public void setXingqi(String xingqi) {
        this.xingqi = xingqi;
    }

    public String getJieri() {
        return jieri;
    }

    public void setJieri(String jieri) {
        this.jieri = jieri;
    }

    public String getJieqi() {
        return jieqi;
    }

    public void setJieqi(String jieqi) {
        this.jieqi = jieqi;
    }

    public String getNongli() {
        return nongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public String getShengxiao() {
        return shengxiao;
    }

    public void setShengxiao(String shengxiao) {
        this.shengxiao = shengxiao;
    }

    public String getYi() {
        return yi;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getWuxing() {
        return wuxing;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getChongsha() {
        return chongsha;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public String getZhishen() {
        return zhishen;
    }

    public void setZhishen(String zhishen) {
        this.zhishen = zhishen;
    }

    public String getShichenxiongji() {
        return shichenxiongji;
    }

    public void setShichenxiongji(String shichenxiongji) {
        this.shichenxiongji = shichenxiongji;
    }

    public String getShiershen() {
        return shiershen;
    }

    public void setShiershen(String shiershen) {
        this.shiershen = shiershen;
    }

    /**
     * The jishen accessors sit between shiershen and taishen, but the field is declared at the end
     * of the class. Fields are default-initialized to null before any method runs, so this order
     * has no effect.
     */
    public String getJishen() {
        return jishen;
    }

    public void setJishen(String jishen) {
        this.jishen = jishen;
    }

    public String getTaishen() {
        return taishen;
    }

    public void setTaishen(String taishen) {
        this.taishen = taishen;
    }

    public String getXiongshen() {
        return xiongshen;
    }

    public void setXiongshen(String xiongshen) {
        this.xiongshen = xiongshen;
    }

    public String getErhibaxingxiu() {
        return erhibaxingxiu;
    }

    public void setErhibaxingxiu(String erhibaxingxiu) {
        this.erhibaxingxiu = erhibaxingxiu;
    }

    public String getBaiji() {
        return baiji;
    }

    public void setBaiji(String baiji) {
        this.baiji = baiji;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    public void setXingzuo(String xingzuo) {
        this.xingzuo = xingzuo;
    }

    /**
     * url is a plain String; nothing here checks its form or turns it into a URI, so it is
     * returned exactly as stored.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String jishen;
}
