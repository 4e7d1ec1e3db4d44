/*
 * Metadata response extending JSBased: it bundles lists of categories, estimate prices,
 * guarantees, interior products and promotions, plus URL info and several flag strings. Gson's
 * SerializedName annotations map three JSON keys to fields whose names differ from those keys.
 * Only six of the eleven fields have setters.
 */
package com.rendania.partners.http.json;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JSMetaRes extends JSBased {
    protected List<JSCategory> category_info;
    /**
     * The explicit 0 matches int's default, so a response without this key also reports 0.
     */
    protected int channeltalk_use = 0;
    protected List<JSEstimatePrice> estimate_price_list;
    /**
     * Filled from the JSON key "person_agree"; the field and accessor names do not match that key,
     * so code building the JSON must use the key, not the field name.
     */
    @SerializedName("person_agree")
    protected String gps_agree_yn;
    /**
     * Mapped from JSON key "agree_url" despite the field's name; there is no setter, so only
     * deserialization or code outside this class fills it.
     */
    @SerializedName("agree_url")
    protected String gps_info;
    protected List<JSGuarantee> guarantee_db_type;
    protected List<JSInteriorProduct> interior_product_info;
    protected String manual_info;
    /**
     * Read from JSON key "person_agree_privacy", and exposed as getPrivacy_agree_yn and
     * setPrivacy_agree_yn.
     */
    @SerializedName("person_agree_privacy")
    protected String privacy_agree_yn;
    protected List<JSPromotion> promotion_info;
    protected JSUrlInfo url_info;

    /**
     * List getters return the stored reference, so changes a caller makes to the list change this
     * object.
     */
    public List<JSCategory> getCategory_info() {
        return this.category_info;
    }

    public int getChanneltalk_use() {
        return this.channeltalk_use;
    }

    public List<JSEstimatePrice> getEstimate_price_list() {
        return this.estimate_price_list;
    }

    public String getGps_agree_yn() {
        return this.gps_agree_yn;
    }

    public String getGps_info() {
        return this.gps_info;
    }

    public List<JSGuarantee> getGuarantee_db_type() {
        return this.guarantee_db_type;
    }

    public List<JSInteriorProduct> getInterior_product_info() {
        return this.interior_product_info;
    }

    public String getManual_info() {
        return this.manual_info;
    }

    public String getPrivacy_agree_yn() {
        return this.privacy_agree_yn;
    }

    public List<JSPromotion> getPromotion_info() {
        return this.promotion_info;
    }

    public JSUrlInfo getUrl_info() {
        return this.url_info;
    }

    /**
     * Setters exist only for channeltalk_use, estimate_price_list, gps_agree_yn,
     * guarantee_db_type, manual_info and privacy_agree_yn; the other fields have getters only.
     */
    public void setChanneltalk_use(int channeltalk_use) {
        this.channeltalk_use = channeltalk_use;
    }

    public void setEstimate_price_list(List<JSEstimatePrice> estimate_price_list) {
        this.estimate_price_list = estimate_price_list;
    }

    public void setGps_agree_yn(String gps_agree_yn) {
        this.gps_agree_yn = gps_agree_yn;
    }

    public void setGuarantee_db_type(List<JSGuarantee> guarantee_db_type) {
        this.guarantee_db_type = guarantee_db_type;
    }

    public void setManual_info(String manual_info) {
        this.manual_info = manual_info;
    }

    public void setPrivacy_agree_yn(String privacy_agree_yn) {
        this.privacy_agree_yn = privacy_agree_yn;
    }
}
