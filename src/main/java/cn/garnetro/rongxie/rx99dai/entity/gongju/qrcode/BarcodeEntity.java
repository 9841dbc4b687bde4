/*
 * Holds one product record as public, mutable fields, and is Serializable so it can go through
 * Java object serialization.
 */
package cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode;

import java.io.Serializable;

public class BarcodeEntity implements Serializable {
    public String  gtin;
    public float   price;
    public String  name;
    public String  spec;
    public String  company;
    public String  country;
    public String  brand;

}
