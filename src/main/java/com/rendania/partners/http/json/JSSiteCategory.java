/*
 * Groups the files of one site category for one work date, along with the contract number and the
 * file numbers to delete or update. It is Serializable so it can travel as a whole. The JSSiteFile
 * elements of site_files are Serializable too, but the List itself must also be a serializable
 * implementation. Getters and setters hand the arrays and the list over by reference, so a
 * caller's later changes show in this object.
 */
package com.rendania.partners.http.json;

import java.io.Serializable;
import java.util.List;

public class JSSiteCategory implements Serializable {
    protected String category_code;
    protected String category_name;
    protected int contract_no;
    protected long create_date;
    /**
     * delete_files and update_flies stay null until they are set. Nothing here guards against null
     * entries or duplicate numbers.
     */
    protected int[] delete_files;
    /**
     * Stored apart from site_files, and nothing here keeps it equal to that list's size.
     */
    protected int file_count;
    /**
     * Its elements must stay serializable for serializing this object to succeed.
     */
    protected List<JSSiteFile> site_files;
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

    public List<JSSiteFile> getSite_files() {
        return this.site_files;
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

    public void setSite_files(List<JSSiteFile> site_files) {
        this.site_files = site_files;
    }

    public void setUpdate_flies(int[] update_flies) {
        this.update_flies = update_flies;
    }

    public void setWork_date(long work_date) {
        this.work_date = work_date;
    }
}
