/*
 * Generic holder of a result string, a msg string and a list of T; getRows returns the same list
 * that setDs stores, and there is no getDs.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

import java.util.ArrayList;

public class BaseCar<T> {
	private String result;
	private String msg;
	private ArrayList<T> ds;

	public void setResult(String result) {
		this.result = result;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setDs(ArrayList<T> ds) {
		this.ds = ds;
	}
	public String getResult() {
		return result;
	}
	public String getMsg() {
		return msg;
	}
	public ArrayList<T> getRows() {
		return ds;
	}
	
}
