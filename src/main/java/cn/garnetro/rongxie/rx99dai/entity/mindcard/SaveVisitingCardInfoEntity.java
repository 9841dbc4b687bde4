/*
 * Adds one string, isShowBtn, to BaseBean; it is kept as text, so callers compare strings rather
 * than booleans.
 */
package cn.garnetro.rongxie.rx99dai.entity.mindcard;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

public class SaveVisitingCardInfoEntity extends BaseBean {
    private String isShowBtn;

    public String getIsShowBtn() {
        return isShowBtn;
    }

    public void setIsShowBtn(String isShowBtn) {
        this.isShowBtn = isShowBtn;
    }
}
