/*
 * Callback that receives the RxPermissions request result from RxViewUtils.clickWithPermission.
 */
package cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui;

public interface OnViewClickWitnPermission {
    void onPermissionResult(Boolean aBoolean);
}
