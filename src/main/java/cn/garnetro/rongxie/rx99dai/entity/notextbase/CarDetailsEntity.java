/*
 * Holds three pairs of strings, bad, normal and good, each paired with a matching _f value. All
 * six are set together by the constructor and can later be replaced one by one through setters.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

public class CarDetailsEntity {
    /**
     * Arguments are positional and all the same type, so swapping two of them compiles but stores
     * the values in the wrong fields. The order is bad, bad_f, normal, normal_f, good, good_f.
     */
    public CarDetailsEntity(String bad,String bad_f,String normal,String normal_f,String good,String good_f ) {
        this.bad = bad;
        this.bad_f = bad_f;
        this.normal = normal;
        this.normal_f = normal_f;
        this.good = good;
        this.good_f = good_f;
    }
    private String bad;
    private String bad_f;
    private String normal;
    private String normal_f;
    private String good;
    private String good_f;

    public String getBad() {
        return bad;
    }

    public void setBad(String bad) {
        this.bad = bad;
    }

    public String getBad_f() {
        return bad_f;
    }

    public void setBad_f(String bad_f) {
        this.bad_f = bad_f;
    }

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getNormal_f() {
        return normal_f;
    }

    public void setNormal_f(String normal_f) {
        this.normal_f = normal_f;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getGood_f() {
        return good_f;
    }

    public void setGood_f(String good_f) {
        this.good_f = good_f;
    }
}
