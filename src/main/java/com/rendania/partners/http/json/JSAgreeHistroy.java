package com.rendania.partners.http.json;

import java.util.List;

/**
 * One agreement-history entry with text, creation time, images, type and writer. Its values can be
 * read only through getters.
 */
public class JSAgreeHistroy extends JSBased {
	protected String contents;
	/**
	 * A boxed Long, so it stays null when never set, unlike the primitive type field.
	 */
	protected Long create_date;		
	protected List<JSImage> images;			
	protected int type;	
	protected String writer;
	
	/**
	 * Returns the contents field even though the getter name is shorter.
	 */
	public String getContent() {
		return contents;
	}

	public Long getCreate_date() {
		return create_date;
	}

	public List<JSImage> getImages() {
		return images;
	}

	public int getType() {
		return type;
	}

	public String getWriter() {
		return writer;
	}

}
