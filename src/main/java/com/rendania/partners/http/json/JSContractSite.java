/*
 * Holds one record made of category strings, a contract number, two long date values, a file count
 * and two int arrays, reached only through getters and setters with no logic between them.
 */
package com.rendania.partners.http.json;

public class JSContractSite {
    protected String category_code;
    protected String category_name;
    protected int contract_no;
    protected long create_date;
    /**
     * Both arrays are stored by reference: a setter keeps the caller's array and the getter hands
     * that same array back, so writing into it changes what this object holds; both stay null
     * until set.
     */
    protected int[] delete_files;
    /**
     * file_count is a separate int and is not tied to the length of either array by this class.
     */
    protected int file_count;
    protected int[] update_flies;
    protected long work_date;

    public String getCategory_code() {
        return this.category_code;
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public int getContract_no() {
        return this.contract_no;
    }

    public long getCreate_date() {
        return this.create_date;
    }

    public int[] getDelete_files() {
        return this.delete_files;
    }

    public int getFile_count() {
        return this.file_count;
    }

    public int[] getUpdate_flies() {
        return this.update_flies;
    }

    public long getWork_date() {
        return this.work_date;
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

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public void setDelete_files(int[] delete_files) {
        this.delete_files = delete_files;
    }

    public void setFile_count(int file_count) {
        this.file_count = file_count;
    }

    public void setUpdate_flies(int[] update_flies) {
        this.update_flies = update_flies;
    }

    public void setWork_date(long work_date) {
        this.work_date = work_date;
    }
}
