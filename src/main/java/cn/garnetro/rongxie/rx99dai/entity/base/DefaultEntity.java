/*
 * Binds BaseEntity to DefaultBean, a BaseBean that adds two string fields, nickname and rFlag,
 * each read and written through a plain getter and setter.
 */
package cn.garnetro.rongxie.rx99dai.entity.base;

public class DefaultEntity extends BaseEntity<DefaultEntity.DefaultBean> {

	public static class DefaultBean extends BaseBean{

		private String nickname;
		private String rFlag;

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getrFlag() {
			return rFlag;
		}

		public void setrFlag(String rFlag) {
			this.rFlag = rFlag;
		}
	}


}
