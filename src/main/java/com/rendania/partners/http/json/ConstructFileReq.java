/*
 * Request body for changing a contract's construction files. It is built through one of two
 * constructors and can then be read or changed through getters and setters. The five-argument
 * constructor leaves update_files and delete_files null, so a caller that needs them must use the
 * seven-argument form or call the setters afterwards. Both arrays are stored and returned by
 * reference, so later changes to a passed-in array show through the request.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class ConstructFileReq extends HttpJson {
	protected int contract_no;
	protected String category_code;
	protected String category_name;
	protected long work_date;
	protected int file_count;
	/**
	 * File ids to update; this stays null unless the seven-argument constructor or setUpdate_files
	 * supplies it.
	 */
	protected int[] update_files;
	protected int[] delete_files;
	

	/**
	 * Leaves both file-id arrays null. file_count is stored as given and is never checked against
	 * any array length.
	 */
	public ConstructFileReq(int contract_no, String category_code, String category_name, long work_date, int file_count) {
		super();
		this.contract_no = contract_no;
		this.category_code = category_code;
		this.category_name = category_name;
		this.work_date = work_date;
		this.file_count = file_count;
	}
	public String getCategory_code() {
		return category_code;
	}
	public String getCategory_name() {
		return category_name;
	}
	public int getContract_no() {
		return contract_no;
	}
	public int[] getDelete_files() {
		return delete_files;
	}
	public int getFile_count() {
		return file_count;
	}
	public int[] getUpdate_files() {
		return update_files;
	}
	public long getWork_date() {
		return work_date;
	}
	public void setCategory_code(String category_code) {
		this.category_code = category_code;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public void setContract_no(int contract_no) {
		this.contract_no = contract_no;
	}
	public void setDelete_files(int[] delete_files) {
		this.delete_files = delete_files;
	}
	public void setFile_count(int file_count) {
		this.file_count = file_count;
	}
	public void setUpdate_files(int[] update_files) {
		this.update_files = update_files;
	}
	public void setWork_date(long work_date) {
		this.work_date = work_date;
	}
	/**
	 * Stores both arrays by reference without copying them, so later edits to the caller's arrays
	 * also change this request.
	 */
	public ConstructFileReq(int contract_no, String category_code, String category_name, long work_date, int file_count, int[] update_files,
			int[] delete_files) {
		super();
		this.contract_no = contract_no;
		this.category_code = category_code;
		this.category_name = category_name;
		this.work_date = work_date;
		this.file_count = file_count;
		this.update_files = update_files;
		this.delete_files = delete_files;
	}
	
	

	
}
