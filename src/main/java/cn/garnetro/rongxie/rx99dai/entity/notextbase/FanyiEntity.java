/*
 * Wraps a single string, js, with a getter and setter.
 */
package cn.garnetro.rongxie.rx99dai.entity.notextbase;

public class FanyiEntity {

    private String js;

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }
}
