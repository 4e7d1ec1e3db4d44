/*
 * Holds one price-range label with its seq number, each kept as given and exposed through a plain
 * getter and setter.
 */
package com.rendania.partners.http.json;

public class JSEstimatePrice {

  protected String price_range;
  protected int seq;

    public String getPrice_range() {
        return price_range;
    }

    public int getSeq() {
        return seq;
    }

    public void setPrice_range(String price_range) {
        this.price_range = price_range;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
