/*
 * Holds a server reply whose result and msg are plain text and whose data field is an encrypted
 * string. getRows decrypts data through the RetrofitUtils singleton and parses the decrypted JSON
 * with GsonUtil as a BaseEntity of PeriodBean, then returns that entity's rows. PeriodBean keeps
 * each record's values as strings. Its pain, flow and temperature getters parse those strings on
 * each call and return zero when parsing fails.
 */
package cn.garnetro.rongxie.rx99dai.entity;

import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.List;

public class PeriodEntity {
	private String result;
	private String msg;
	private String data;
	
	public String getMsg() {
		return msg;
	}

	public String getResult() {
		return result;
	}

	/**
	 * Returns null in two cases: when data is null, or when GsonUtil gives back no entity. Each
	 * call runs decryptString three times, and one of those results is written to the error log,
	 * so a call costs three decryptions and logs the plain text.
	 */
	public List<PeriodBean> getRows(){
		if(data != null){
			RetrofitUtils.getInstance().decryptString(data);
			Logger.e("data = "+ RetrofitUtils.getInstance().decryptString(data));
			// The anonymous TypeToken subclass keeps the generic argument PeriodBean at runtime,
			// so the parser can build each row as a PeriodBean rather than a raw map.
			BaseEntity<PeriodBean> baseEntity = GsonUtil.fromJson(RetrofitUtils.getInstance().decryptString(data), new TypeToken<BaseEntity<PeriodBean>>(){});
			if(baseEntity != null){
				return baseEntity.getRows();
			}
			return null;
		}
		return null;
	}

	@Override
	public String toString() {
		return "PeriodEntity{" +
				"result='" + result + '\'' +
				", msg='" + msg + '\'' +
				", data='" + data + '\'' +
				'}';
	}

	/**
	 * This is a non-static inner class, so every instance is bound to an enclosing PeriodEntity.
	 */
	public class PeriodBean {
		private String date;
		private String yearAndmorth;
		private String mZanTing;
		private String mKaishi;
		private String dvPain;
		private String dvFlow;
		private String aiai;
		private String weight;
		private String temperature;
		private String temperatureStatus;
		private String xinqing;
		private String haoxiguan;
		private String cusmtomeString;
		private String selectString;

		/**
		 * mKaishi has no setter here; it only gets a value from the parsed data.
		 */
		public String getKaishi() {
			return mKaishi;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public String getYearAndmorth() {
			return yearAndmorth;
		}

		public void setYearAndmorth(String yearAndmorth) {
			this.yearAndmorth = yearAndmorth;
		}

		public String getmZanTing() {
			return mZanTing;
		}

		public void setmZanTing(String mZanTing) {
			this.mZanTing = mZanTing;
		}

		/**
		 * Integer.valueOf("3") unboxes to 3. A null, empty or non-numeric string throws and the
		 * catch returns 0, so a missing value reads the same as a stored 0.
		 */
		public int getDvPain() {
			try{
				return Integer.valueOf(dvPain);
			}catch (Exception e){
				return 0;
			}
		}

		/**
		 * Stores the number as its decimal text, so 2 becomes "2" and getDvPain reads it back as
		 * 2.
		 */
		public void setDvPain(int dvPain) {
			this.dvPain = dvPain+"";
		}

		public int getDvFlow() {
			try {
				return Integer.valueOf(dvFlow);
			}catch (Exception e){
				return 0;
			}
		}

		public void setDvFlow(int dvFlow) {
			this.dvFlow = dvFlow+"";
		}

		public String getAiai() {
			return aiai;
		}

		public void setAiai(String aiai) {
			this.aiai = aiai;
		}

		public String getWeight() {
			return weight;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

		/**
		 * Float.valueOf("36.5") gives 36.5f. A null or malformed string throws and is mapped to
		 * 0f.
		 */
		public float getTemperature() {
			try {
				return Float.valueOf(temperature);
			}catch (Exception e){
				return 0f;
			}
		}

		/**
		 * Concatenation turns 36.5f into "36.5", which getTemperature parses back to the same
		 * float.
		 */
		public void setTemperature(float temperature) {
			this.temperature = temperature+"";
		}

		/**
		 * The misspelled getter and setter both read and write the temperatureStatus field.
		 */
		public String getTemoeratureStatus() {
			return temperatureStatus;
		}

		public void setTemoeratureStatus(String temoeratureStatus) {
			this.temperatureStatus = temoeratureStatus;
		}

		public String getXinqing() {
			return xinqing;
		}

		public void setXinqing(String xinqing) {
			this.xinqing = xinqing;
		}

		public String getHaoxiguan() {
			return haoxiguan;
		}

		public void setHaoxiguan(String haoxiguan) {
			this.haoxiguan = haoxiguan;
		}

		public String getCusmtomeString() {
			return cusmtomeString;
		}

		public void setCusmtomeString(String cusmtomeString) {
			this.cusmtomeString = cusmtomeString;
		}

		public String getSelectString() {
			return selectString;
		}

		public void setSelectString(String selectString) {
			this.selectString = selectString;
		}

		@Override
		public String toString() {
			// dvPain, dvFlow and temperature are printed as their raw stored strings without
			// quotes, so an unset value shows as null.
			return "PeriodBean{" +
					"date='" + date + '\'' +
					", yearAndmorth='" + yearAndmorth + '\'' +
					", mZanTing='" + mZanTing + '\'' +
					", mKaishi='" + mKaishi + '\'' +
					", dvPain=" + dvPain +
					", dvFlow=" + dvFlow +
					", aiai='" + aiai + '\'' +
					", weight='" + weight + '\'' +
					", temperature=" + temperature +
					", temoeratureStatus='" + temperatureStatus + '\'' +
					", xinqing='" + xinqing + '\'' +
					", haoxiguan='" + haoxiguan + '\'' +
					", cusmtomeString='" + cusmtomeString + '\'' +
					", selectString='" + selectString + '\'' +
					'}';
		}
	}
}
