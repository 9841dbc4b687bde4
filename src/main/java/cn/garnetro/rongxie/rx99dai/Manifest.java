package cn.garnetro.rongxie.rx99dai;

public final class Manifest {
  /**
   * Custom permission name used by the push service.
   */
  public final static class permission {
    public static final String pushServicePermission = "getui.permission.GetuiService.cn.garnetro.koudaibaoxian";
  }
}
