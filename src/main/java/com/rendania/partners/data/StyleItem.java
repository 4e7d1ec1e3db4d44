/*
 * Holds one style entry as a serializable bean on top of JSBased, with a getter and setter for
 * each of its five fields and no validation in either.
 */
package com.rendania.partners.data;

import com.rendania.partners.http.json.JSBased;

import java.io.Serializable;

public class StyleItem extends JSBased implements Serializable {
	/**
	 * The int fields start at 0 and the three String fields at null, and they keep those values
	 * until the matching setter is called; all five are package-private, so classes in this
	 * package can also change them without the setters.
	 */
	int item_id = 0;
	int cls_a_code = 0;
	String cls_a_name;
	String image_url;
	String thumbnail_url;

	public int getCls_a_code() {
		return cls_a_code;
	}

	public String getCls_a_name() {
		return cls_a_name;
	}

	public String getImage_url() {
		return image_url;
	}

	public int getItem_id() {
		return item_id;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public void setCls_a_code(int cls_a_code) {
		this.cls_a_code = cls_a_code;
	}

	public void setCls_a_name(String cls_a_name) {
		this.cls_a_name = cls_a_name;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setItem_id(int item_id) {
		this.item_id = item_id;
	}

	public void setThumbnail_url(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}

}
