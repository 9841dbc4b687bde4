package cn.garnetro.rongxie.rx99dai;

/**
 * Only the binding id 0 is defined here.
 */
public class BR {
  public static final int _all = 0;
}
