/*
 * Request to edit a contract's dates and remove files. The constructor boxes three long dates into
 * Long fields and copies a List of file ids into an Integer array. Values are read back only
 * through getters, since there are no setters.
 */
package com.rendania.partners.http.json;

import java.util.List;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSContractEditReq extends HttpJson {
	protected int contract_no;
	/***
	 * 계약체결일자, 프로젝트시작일자
	 */
	protected Long contract_date;
	/***
	 * 예정기간1
	 */
	protected Long start_date;

	/***
	 * 예정기간2
	 */
	protected Long expect_end_date;

	/***
	 * 삭제파일
	 */
	protected Integer[] delete_files;


	public JSContractEditReq(int contract_no, long contract_date, long start_date, long expect_end_date,
			List<Integer> delete_files) {
		super();
		this.contract_no = contract_no;
		this.contract_date = contract_date;
		this.start_date = start_date;
		this.expect_end_date = expect_end_date;

		// A null list leaves delete_files null instead of an empty array, while an empty list
		// gives a zero-length array. Sizing the array with size() lets toArray fill it in place.
		if (delete_files != null) {
			this.delete_files = delete_files.toArray(new Integer[delete_files.size()]);
		}
	}

	public Long getContract_date() {
		return contract_date;
	}

	public int getContract_no() {
		return contract_no;
	}

	public Integer[] getDelete_files() {
		return delete_files;
	}

	public Long getExpect_end_date() {
		return expect_end_date;
	}

	public Long getStart_date() {
		return start_date;
	}

}
