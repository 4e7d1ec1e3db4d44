package com.rendania.partners.http.json;

import java.util.List;

/**
 * A single agreement entry whose images and thumbnails are kept as two separate string lists.
 * Nothing here pairs the two lists by index or length.
 */
public class JSAgreement extends JSBased {
	protected String content;
	protected Long create_date;
	protected List<String> images;
	protected List<String> thumbnails; 
	protected String writer;

	public String getContent() {
		return content;
	}
	public Long getCreate_date() {
		return create_date;
	}
	public List<String> getImages() {
		return images;
	}
	public List<String> getThumbnails() {
		return thumbnails;
	}
	public String getWriter() {
		return writer;
	}

}
