/*
 * Carries a summary of string totals and owner details plus a list of ListBean rows, and can be
 * passed whole through an Android Parcel. writeToParcel flattens the summary strings and then the
 * list, and the Parcel constructor reads them back in the same order. The list step hands each row
 * to ListBean's own writeToParcel and CREATOR. Both classes declare only a Parcel constructor, and
 * their toString methods nest, so printing the outer object prints every row.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheWeiZhangItemEntity implements Parcelable {

	/**
	 * totalCount : 查询的车辆总数量 list : [{time : 发生时间，money : 罚款金额，carNo : 车牌号，
	 * recordId : 违章编号，address : 违章地点，score : 扣分，scoreType : 扣分类型，behavior :
	 * 违章行为，note : 备注，state : 状态，isdeal : 是否可以缴费}]
	 */

	private String status;
	private String msg;
	private String totalCount;
	private String totalMoney;
	private String totalScore;
	
	private String wei_totalCount;
	private String wei_totalMoney;
	private String wei_totalScore;
	
	private String kdj_totalCount;
	private String kdj;
	
	private String ownername;
	private String ownermobile;
	private String dirNo;
	private String dirFileNo;

	/**
	 * Concatenates every field; the list part relies on the List's own toString, which calls
	 * ListBean.toString for each row, and a null list prints as null.
	 */
	@Override
	public String toString() {
		return "CheWeiZhangItemEntity{" +
				"status='" + status  +
				"'msg='" + msg +
				"', totalCount='" + totalCount + '\'' +
				", totalMoney='" + totalMoney + '\'' +
				", totalScore='" + totalScore + '\'' +
				", wei_totalCount='" + wei_totalCount + '\'' +
				", wei_totalMoney='" + wei_totalMoney + '\'' +
				", wei_totalScore='" + wei_totalScore + '\'' +
				", kdj_totalCount='" + kdj_totalCount + '\'' +
				", kdj='" + kdj + '\'' +
				", list=" + list +
				", ownername=" + ownername +
				", ownermobile=" + ownermobile +
				", dirFileNo=" + dirFileNo +
				", dirNo=" + dirNo +
				'}';
	}

	public String getDirFileNo() {
		return dirFileNo;
	}

	public void setDirFileNo(String dirFileNo) {
		this.dirFileNo = dirFileNo;
	}

	public String getDirNo() {
		return dirNo;
	}

	public void setDirNo(String dirNo) {
		this.dirNo = dirNo;
	}

	public String getOwnername() {
		return ownername;
	}

	public void setOwnername(String ownername) {
		this.ownername = ownername;
	}

	public String getOwnermobile() {
		return ownermobile;
	}

	public void setOwnermobile(String ownermobile) {
		this.ownermobile = ownermobile;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public String getWei_totalCount() {
		return wei_totalCount;
	}

	public void setWei_totalCount(String wei_totalCount) {
		this.wei_totalCount = wei_totalCount;
	}

	public String getWei_totalMoney() {
		return wei_totalMoney;
	}

	public void setWei_totalMoney(String wei_totalMoney) {
		this.wei_totalMoney = wei_totalMoney;
	}

	public String getWei_totalScore() {
		return wei_totalScore;
	}

	public void setWei_totalScore(String wei_totalScore) {
		this.wei_totalScore = wei_totalScore;
	}

	public String getKdj_totalCount() {
		return kdj_totalCount;
	}

	public void setKdj_totalCount(String kdj_totalCount) {
		this.kdj_totalCount = kdj_totalCount;
	}

	public String getKdj() {
		return kdj;
	}

	public void setKdj(String kdj) {
		this.kdj = kdj;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Declared after its accessors but still the last field parcelled; a null list survives the
	 * round trip, because writeTypedList writes a -1 count that createTypedArrayList turns back
	 * into null.
	 */
	private List<ListBean> list;

	/**
	 * Returns 0 because nothing written is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fourteen strings and then the typed list. Here ownermobile goes before ownername,
	 * unlike the field declarations, and the Parcel constructor follows the same order, so the two
	 * methods must change together. The typed list writes a count followed by each row through
	 * ListBean.writeToParcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.status);
		dest.writeString(this.msg);
		dest.writeString(this.totalCount);
		dest.writeString(this.totalMoney);
		dest.writeString(this.totalScore);
		dest.writeString(this.wei_totalCount);
		dest.writeString(this.wei_totalMoney);
		dest.writeString(this.wei_totalScore);
		dest.writeString(this.kdj_totalCount);
		dest.writeString(this.kdj);
		dest.writeString(this.ownermobile);
		dest.writeString(this.ownername);
		dest.writeString(this.dirNo);
		dest.writeString(this.dirFileNo);
		dest.writeTypedList(this.list);
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Reads values purely by position, so if the reads drift one step from writeToParcel, for
	 * example by reading ownername before ownermobile, the two values swap silently with no error.
	 */
	protected CheWeiZhangItemEntity(Parcel in) {
		this.status = in.readString();
		this.msg = in.readString();
		this.totalCount = in.readString();
		this.totalMoney = in.readString();
		this.totalScore = in.readString();
		this.wei_totalCount = in.readString();
		this.wei_totalMoney = in.readString();
		this.wei_totalScore = in.readString();
		this.kdj_totalCount = in.readString();
		this.kdj = in.readString();
		this.ownermobile = in.readString();
		this.ownername = in.readString();
		this.dirNo = in.readString();
		this.dirFileNo = in.readString();
		// Rebuilds the rows with ListBean.CREATOR, giving a new ArrayList of ListBean objects,
		// each created by createFromParcel.
		this.list = in.createTypedArrayList(ListBean.CREATOR);
	}

	/**
	 * Factory that the Parcelable machinery finds by name; createFromParcel calls the Parcel
	 * constructor, and newArray returns an array of nulls.
	 */
	public static final Creator<CheWeiZhangItemEntity> CREATOR = new Creator<CheWeiZhangItemEntity>() {
		@Override
		public CheWeiZhangItemEntity createFromParcel(Parcel source) {
			return new CheWeiZhangItemEntity(source);
		}

		@Override
		public CheWeiZhangItemEntity[] newArray(int size) {
			return new CheWeiZhangItemEntity[size];
		}
	};

	/**
	 * One row of the list, parcelled field by field like its parent; scoreType is the only int
	 * among fifteen parcelled fields, and checked is left out of the parcel entirely.
	 */
	public static class ListBean implements Parcelable {
		/**
		 * time : 发生时间 money : 罚款金额 carNo : 车牌号 recordId : 违章编号 address : 违章地点 score :
		 * 扣分 scoreType : 扣分类型 behavior : 违章行为 serviceFee : 服务费
		 * note : 备注 state : 状态 isdeal : 是否可以缴费
		 */


		private String time;
		private String money;
		private String carNo;
		private String recordId;
		private String address;
		private String score;
		private int scoreType;
		private String behavior;
		private String note;
		private String state;
		private String isdeal;
		private String userOrderId;
		private String serviceFee;
		private String remark;
		private String files;

		/**
		 * Prints scoreType and serviceFee without quotes and the other fields inside quotes;
		 * checked is not printed.
		 */
		@Override
		public String toString() {
			return "ListBean{" +
					"time='" + time + '\'' +
					", money='" + money + '\'' +
					", carNo='" + carNo + '\'' +
					", recordId='" + recordId + '\'' +
					", address='" + address + '\'' +
					", score='" + score + '\'' +
					", scoreType=" + scoreType +
					", behavior='" + behavior + '\'' +
					", serviceFee=" + serviceFee +
					", note='" + note + '\'' +
					", state='" + state + '\'' +
					", isdeal='" + isdeal + '\'' +
					", userOrderId='" + userOrderId + '\'' +
					", remark='" + remark + '\'' +
					", files='" + files + '\'' +
					'}';
		}

		/**
		 * Whether the row is ticked for payment on the pay-by-proxy (代缴) screen; screen state
		 * only, not in the answer and not parcelled.
		 */
		private transient boolean checked;

		/**
		 * Because checked is never parcelled, a row rebuilt through CREATOR starts with checked
		 * false, whatever the sender had set.
		 */
		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public String getFiles() {
			return files;
		}

		public void setFiles(String files) {
			this.files = files;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getUserOrderId() {
			return userOrderId;
		}

		public void setUserOrderId(String userOrderId) {
			this.userOrderId = userOrderId;
		}

		/**
		 * Reads fifteen values in the order writeToParcel writes them, with readInt in the seventh
		 * position matching the writeInt for scoreType; mixing up the int and string calls breaks
		 * the alignment of every later field.
		 */
		protected ListBean(Parcel in) {
			this.time = in.readString();
			this.money = in.readString();
			this.carNo = in.readString();
			this.recordId = in.readString();
			this.address = in.readString();
			this.score = in.readString();
			this.scoreType = in.readInt();
			this.behavior = in.readString();
			this.note = in.readString();
			this.state = in.readString();
			this.isdeal = in.readString();
			this.userOrderId = in.readString();
			this.serviceFee = in.readString();
			this.remark = in.readString();
			this.files = in.readString();

		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getCarNo() {
			return carNo;
		}

		public void setCarNo(String carNo) {
			this.carNo = carNo;
		}

		public String getRecordId() {
			return recordId;
		}

		public void setRecordId(String recordId) {
			this.recordId = recordId;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		/**
		 * Primitive int, so a row never given a value reports 0 rather than null.
		 */
		public int getScoreType() {
			return scoreType;
		}

		public void setScoreType(int scoreType) {
			this.scoreType = scoreType;
		}

		public String getBehavior() {
			return behavior;
		}

		public void setBehavior(String behavior) {
			this.behavior = behavior;
		}

		public String getServiceFee() {
			return serviceFee;
		}

		public void setServiceFee(String serviceFee) {
			this.serviceFee = serviceFee;
		}

		public String getNote() {
			return note;
		}

		public void setNote(String note) {
			this.note = note;
		}

		public String getState() {
			return state;
		}

		public void setState(String state) {
			this.state = state;
		}

		public String getIsdeal() {
			return isdeal;
		}

		public void setIsdeal(String isdeal) {
			this.isdeal = isdeal;
		}

		/**
		 * Returns 0 because no field is a file descriptor.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes serviceFee after userOrderId, not next to behavior as in toString; the Parcel
		 * constructor reads in this exact order, so a new field must be added at the same position
		 * in both.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.time);
			dest.writeString(this.money);
			dest.writeString(this.carNo);
			dest.writeString(this.recordId);
			dest.writeString(this.address);
			dest.writeString(this.score);
			dest.writeInt(this.scoreType);
			dest.writeString(this.behavior);
			dest.writeString(this.note);
			dest.writeString(this.state);
			dest.writeString(this.isdeal);
			dest.writeString(this.userOrderId);
			dest.writeString(this.serviceFee);
			dest.writeString(this.remark);
			dest.writeString(this.files);
		}

		/**
		 * Used both by createFromParcel for single rows and by the parent's createTypedArrayList
		 * to rebuild the whole list.
		 */
		public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
			@Override
			public ListBean createFromParcel(Parcel source) {
				return new ListBean(source);
			}

			@Override
			public ListBean[] newArray(int size) {
				return new ListBean[size];
			}
		};
	}
}
