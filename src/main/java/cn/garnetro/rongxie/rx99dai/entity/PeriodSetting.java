/*
 * Carries three string settings, tianshu, zhouqi and one_date, on top of what BaseBean supplies.
 * Its accessors store and return the values unchanged, with no parsing or checks.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;

public class PeriodSetting extends BaseBean {
	private String tianshu;
	private String zhouqi;
	private String one_date;

	public String getTianshu() {
		return tianshu;
	}

	public void setTianshu(String tianshu) {
		this.tianshu = tianshu;
	}

	public String getZhouqi() {
		return zhouqi;
	}

	public void setZhouqi(String zhouqi) {
		this.zhouqi = zhouqi;
	}

	public String getOne_date() {
		return one_date;
	}

	public void setOne_date(String one_date) {
		this.one_date = one_date;
	}
}
