package com.rendania.partners.http.json;

/**
 * An image attached to an issue or an agreement history entry: the image URL and its thumbnail URL.
 */
public class JSImage extends JSBased {

    protected String image;
    protected String thumbnail;

    public String getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
