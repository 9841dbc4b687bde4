/*
 * Holds eleven AppCompatTextView references in one object, each with a getter and a setter, so a
 * related set of text views can be passed around together. The fields have package access, not
 * private, so classes in the same package can read or replace them directly and bypass the
 * setters. The bean wires no listeners and sets no text; it only stores what it is given.
 */
package cn.garnetro.rongxie.rx99dai.entity.mindcard;

import android.support.v7.widget.AppCompatTextView;

public class ClickAddPhoneViewBean {

    /**
     * Declared in one statement, all eleven fields share the same type and package-level access,
     * and each is null until assigned.
     */
    AppCompatTextView tvZhuZhaiPhone,
            tvPhone,
            tvGongZuoPhone,
            tvGongZuoChuanZhen,
            tvZhuZhaiChuanZhen,
            tvQiTaChuanZhen,
            tvXunHuJi,
            tvQiTa,
            tvWorkEmail,
            tvGeRenEmail,
            tvOtherEmail;

    public AppCompatTextView getTvZhuZhaiPhone() {
        return tvZhuZhaiPhone;
    }

    /**
     * Setters do no checking, so passing null simply clears that slot.
     */
    public void setTvZhuZhaiPhone(AppCompatTextView tvZhuZhaiPhone) {
        this.tvZhuZhaiPhone = tvZhuZhaiPhone;
    }

    public AppCompatTextView getTvPhone() {
        return tvPhone;
    }

    public void setTvPhone(AppCompatTextView tvPhone) {
        this.tvPhone = tvPhone;
    }

    public AppCompatTextView getTvGongZuoPhone() {
        return tvGongZuoPhone;
    }

    public void setTvGongZuoPhone(AppCompatTextView tvGongZuoPhone) {
        this.tvGongZuoPhone = tvGongZuoPhone;
    }

    public AppCompatTextView getTvGongZuoChuanZhen() {
        return tvGongZuoChuanZhen;
    }

    public void setTvGongZuoChuanZhen(AppCompatTextView tvGongZuoChuanZhen) {
        this.tvGongZuoChuanZhen = tvGongZuoChuanZhen;
    }

    public AppCompatTextView getTvZhuZhaiChuanZhen() {
        return tvZhuZhaiChuanZhen;
    }

    public void setTvZhuZhaiChuanZhen(AppCompatTextView tvZhuZhaiChuanZhen) {
        this.tvZhuZhaiChuanZhen = tvZhuZhaiChuanZhen;
    }

    public AppCompatTextView getTvQiTaChuanZhen() {
        return tvQiTaChuanZhen;
    }

    public void setTvQiTaChuanZhen(AppCompatTextView tvQiTaChuanZhen) {
        this.tvQiTaChuanZhen = tvQiTaChuanZhen;
    }

    public AppCompatTextView getTvXunHuJi() {
        return tvXunHuJi;
    }

    public void setTvXunHuJi(AppCompatTextView tvXunHuJi) {
        this.tvXunHuJi = tvXunHuJi;
    }

    public AppCompatTextView getTvQiTa() {
        return tvQiTa;
    }

    public void setTvQiTa(AppCompatTextView tvQiTa) {
        this.tvQiTa = tvQiTa;
    }

    /**
     * The three email text views follow the same plain get and set pattern as the phone ones.
     */
    public AppCompatTextView getTvWorkEmail() {
        return tvWorkEmail;
    }

    public void setTvWorkEmail(AppCompatTextView tvWorkEmail) {
        this.tvWorkEmail = tvWorkEmail;
    }

    public AppCompatTextView getTvGeRenEmail() {
        return tvGeRenEmail;
    }

    public void setTvGeRenEmail(AppCompatTextView tvGeRenEmail) {
        this.tvGeRenEmail = tvGeRenEmail;
    }

    public AppCompatTextView getTvOtherEmail() {
        return tvOtherEmail;
    }

    public void setTvOtherEmail(AppCompatTextView tvOtherEmail) {
        this.tvOtherEmail = tvOtherEmail;
    }
}
