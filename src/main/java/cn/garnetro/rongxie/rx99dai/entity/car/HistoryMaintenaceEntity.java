/*
 * Plain record mixing int, double and string fields, with a getter and setter for each field and
 * no logic. Primitive fields such as id, specid, licheng, by_price and del default to 0 when never
 * set, so 0 cannot be told apart from an absent value.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

public class HistoryMaintenaceEntity {

	/**
	 * xiagmu_id_list : 英文逗号 xiangmu_name_list : 英文逗号
	 * del : 这个是逻辑删除，0 正常 1 删除
	 */

	private int id;
	private String uid;
	private String chepai;
	private String car_name;
	private int specid;
	private String by_date;
	private int licheng;
	private double by_price;
	private String xiagmu_id_list;
	private String xiangmu_name_list;
	private String addtime;
	private String updatetime;
	private int del;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getChepai() {
		return chepai;
	}

	public void setChepai(String chepai) {
		this.chepai = chepai;
	}

	public String getCar_name() {
		return car_name;
	}

	public void setCar_name(String car_name) {
		this.car_name = car_name;
	}

	public int getSpecid() {
		return specid;
	}

	public void setSpecid(int specid) {
		this.specid = specid;
	}

	/**
	 * The accessor pair is named By_time but reads and writes the by_date field, so bean-style
	 * tools see a property called by_time while the field stays by_date.
	 */
	public String getBy_time() {
		return by_date;
	}

	public void setBy_time(String by_date) {
		this.by_date = by_date;
	}

	public int getLicheng() {
		return licheng;
	}

	public void setLicheng(int licheng) {
		this.licheng = licheng;
	}

	public double getBy_price() {
		return by_price;
	}

	public void setBy_price(double by_price) {
		this.by_price = by_price;
	}

	/**
	 * Holds the list as one string; nothing here splits it into items.
	 */
	public String getXiagmu_id_list() {
		return xiagmu_id_list;
	}

	public void setXiagmu_id_list(String xiagmu_id_list) {
		this.xiagmu_id_list = xiagmu_id_list;
	}

	public String getXiangmu_name_list() {
		return xiangmu_name_list;
	}

	public void setXiangmu_name_list(String xiangmu_name_list) {
		this.xiangmu_name_list = xiangmu_name_list;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public int getDel() {
		return del;
	}

	public void setDel(int del) {
		this.del = del;
	}
}
