/*
 * Holds an image url, id and type, plus result and msg strings, and can be passed through an
 * Android Parcel. Only the three image fields are parcelled, so a copy rebuilt through CREATOR has
 * null result and msg.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

public class JszPhotoEntity implements Parcelable {

	private String result;
	private String msg;

	private String img_url;
	private String id;
	private String img_type;// 图片类型

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * A new instance starts with empty url and id and the type "addImage", while the Parcel
	 * constructor takes whatever strings were written, null included.
	 */
	public JszPhotoEntity() {
		img_url = "";
		id = "";
		img_type = "addImage";// 图片类型
	}

	protected JszPhotoEntity(Parcel in) {
		this.img_url = in.readString();
		this.id = in.readString();
		this.img_type = in.readString();
	}

	/**
	 * Accessor names differ from the fields: Url maps to img_url, Img_id to id, and Type to
	 * img_type.
	 */
	public String getUrl() {
		return img_url;
	}

	public void setUrl(String img_url) {
		this.img_url = img_url;
	}

	public String getImg_id() {
		return id;
	}

	public void setImg_id(String id) {
		this.id = id;
	}

	public String getType() {
		return img_type;
	}

	public void setType(String img_type) {
		this.img_type = img_type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.img_url);
		dest.writeString(this.id);
		dest.writeString(this.img_type);
	}

	public static final Parcelable.Creator<JszPhotoEntity> CREATOR = new Parcelable.Creator<JszPhotoEntity>() {
		@Override
		public JszPhotoEntity createFromParcel(Parcel source) {
			return new JszPhotoEntity(source);
		}

		@Override
		public JszPhotoEntity[] newArray(int size) {
			return new JszPhotoEntity[size];
		}
	};
}
