/*
 * Holds a status string and a list of FilesBean entries, each with three strings: filetype, bigurl
 * and smallurl. Getters and setters do no checks, and the outer toString prints each entry through
 * FilesBean.toString by way of the list's own toString.
 */
package cn.garnetro.rongxie.rx99dai.entity.car;

import java.util.List;

public class GetFilesEntity {

	private String status;
	private List<FilesBean> files;

	@Override
	public String toString() {
		return "GetFilesEntity{" +
				"status='" + status + '\'' +
				", files=" + files +
				'}';
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<FilesBean> getFiles() {
		return files;
	}

	public void setFiles(List<FilesBean> files) {
		this.files = files;
	}

	/**
	 * Three-string entry whose fields stay null until set.
	 */
	public static class FilesBean {

		private String filetype;
		private String bigurl;
		private String smallurl;

		@Override
		public String toString() {
			return "FilesBean{" +
					"filetype='" + filetype + '\'' +
					", bigurl='" + bigurl + '\'' +
					", smallurl='" + smallurl + '\'' +
					'}';
		}

		public String getFiletype() {
			return filetype;
		}

		public void setFiletype(String filetype) {
			this.filetype = filetype;
		}

		public String getBigurl() {
			return bigurl;
		}

		public void setBigurl(String bigurl) {
			this.bigurl = bigurl;
		}

		public String getSmallurl() {
			return smallurl;
		}

		public void setSmallurl(String smallurl) {
			this.smallurl = smallurl;
		}
	}
}
