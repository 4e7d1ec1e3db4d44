/*
 * Holds one estimate record, read in through Gson and passed between Android components as a
 * Parcelable. Field names double as JSON keys, except is_side, which binds to behind_contract.
 * readFromParcel and writeToParcel handle the same fields in the same sequence and with the same
 * primitive widths, so the two lists must change together or every later value shifts. CREATOR
 * rebuilds an instance from a parcel through the Parcel constructor. The rest are plain accessors
 * plus three small checks over call_list, call_status and concepts.
 */
package com.rendania.partners.http.json;

import android.os.Parcel;
import android.os.Parcelable;

import com.rendania.partners.data.StyleItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The parcel methods read and write only the fields declared here; nothing from JSBased passes
 * through them.
 */
public class JSEstimateV3 extends JSBased implements Parcelable {
    /**
     * hasFirstCall treats only the value 1 as true; parceled as an int right after enter_date.
     */
    protected int call_status;
    protected JSCounselExpectInfo councel_expect_info;
    protected String partner_forwarding_notes;
    protected int retry_call;
    protected String comment;
    /**
     * Parceled with writeList and read back as an ArrayList of Long; may be null, which
     * hasCallList treats the same as an empty list.
     */
    protected List<Long> call_list;

    /**
     * Used by CREATOR; every field is filled strictly in the order writeToParcel wrote them, so
     * field initializers are overwritten on this path.
     */
    public JSEstimateV3(Parcel p) {
        readFromParcel(p);
    }

    /**
     * Keeps the field initializers, so Gson, which uses a no-arg constructor when one exists,
     * leaves fields whose keys are absent from the JSON at these defaults, such as 0 or -1.
     */
    public JSEstimateV3() {
    }

    protected JSContract contract;
    protected String writer;
    protected String phone_no;
    protected String memo;
    protected String category_code1;
    protected String category_code2;
    protected String space;
    /**
     * Date fields are primitive longs starting at 0; most getters box them as Long, but
     * getUpdate_date returns a primitive long.
     */
    protected long update_date = (long) 0;
    protected long assigned_date = (long) 0;
    protected long assign_date = (long) 0;
    protected long accept_date = (long) 0;
    protected int accept_step;
    protected int assign_count;
    protected int assign_status;
    protected int estimate_no;
    protected String plan_name;
    protected int plan_version;
    protected String address;
    protected String address_detail;
    protected int free_yn;
    protected int ded_count;
    /**
     * Starts at -1 rather than Java's default 0, and keeps that value only for objects built with
     * the no-arg constructor when the JSON lacks the key.
     */
    protected int estimate_type = (int) -1;
    protected int exchange_flag = (int) -1;
    protected String latitude;
    protected String longitude;
    protected String assignedDesc;
    /**
     * Gson binds the JSON key behind_contract to this field, so the field and accessor names do
     * not match the key.
     */
    @SerializedName("behind_contract")
    protected int is_side;
    protected int stop_code;
    protected long schd_visit_date = (long) 0;
    protected long visit_date = (long) 0;
    protected long publish_date = (long) 0;
    protected long feedback_date = (long) 0;
    protected long visit_hope_date = (long) 0;
    protected long enter_date = (long) 0;

    protected String guarantee_price;
    protected String guarantee_price_range;

    protected String subject;
    protected int living_type;

    protected int resident = (int) -1;

    protected int interior_concept = (int) -1;
    protected String concept_style;

    protected int want_near_partner = (int) -1;

    protected int meeting_available_type = (int) -1;
    protected long meeting_available_date = (long) 0;

    protected int real_property_contract = (int) -1;

    /**
     * Explicitly 0 here, unlike the neighbouring ints below that start at -1.
     */
    protected int household_size = (int) 0;
    protected String household_size_detail;
    protected int age_group = (int) -1;
    protected int gender = (int) -1;
    protected int resident_status = (int) -1;
    protected String budget;

    protected List<JSEstimateImage> estimate_img_info;

    protected float commission_rate;
    protected int counsel_type;
    protected String stop_reason;

    protected List<JSInterior> concepts;

    protected int estimate_price;
    protected int category_assign_count;

    /**
     * Parcel carries this as an int, 1 for true and 0 for false, not as a boolean.
     */
    protected boolean product_flag = (boolean) false;
    protected String guarantee_price_range_desc;
    protected int plan_type;
    protected String plan_code;
    protected int remain_guarantee_cnt;
    protected int remain_exemp_cnt;

    protected JSEstimateWishInfo estimate_wish_info;
    protected int is_recommend;
    protected long schd_start_date = (long) 0;
    protected long schd_end_date = (long) 0;

    /**
     * Parceled with writeSerializable, as are estimate_wish_info and estimate_vno_info, so their
     * types must be Serializable for writeToParcel to succeed.
     */
    protected JSContractPostScript postscript = null;

    protected JSEstimateVnoInfo estimate_vno_info = null;
    protected String product_plan_code = null;
    protected int subscription_no;
    protected List<StyleItem> style_items;
    protected int counsel_status_code; // 상담 현황코드

    /**
     * 2차 상담 희망 시간
     */
    protected int second_counsel_time_from;
    /**
     * Pairs with second_counsel_time_from; both are parceled as the last two ints, from before to.
     */
    protected int second_counsel_time_to;

    /**
     * Parcel carries no field tags, so an extra, missing or reordered read misaligns every later
     * field. For example, reading plan_version before plan_name would consume the string's bytes
     * as an int. If any read throws, the exception is printed and every field not yet reached
     * keeps its initializer value.
     */
    private void readFromParcel(Parcel p){
        // parcel 을 읽어서 셋팅해준다.
        try{
            // Nested Parcelables are read with their own class's loader so the platform can find
            // the class named in the parcel; a null written there comes back as null.
            contract  = p.readParcelable(JSContract.class.getClassLoader());
            plan_name  = p.readString();
            plan_version  = p.readInt();
            assignedDesc  = p.readString();
            assign_count  = p.readInt();
            estimate_no  = p.readInt();
            writer  = p.readString();
            phone_no  = p.readString();
            retry_call = p.readInt();
            category_code1  = p.readString();
            category_code2  = p.readString();
            address  = p.readString();
            address_detail  = p.readString();
            space  = p.readString();
            update_date  = p.readLong();
            assigned_date  = p.readLong();
            assign_date  = p.readLong();
            accept_date  = p.readLong();
            accept_step  = p.readInt();
            assign_status  = p.readInt();
            memo  = p.readString();
            free_yn  = p.readInt();
            ded_count  = p.readInt();
            estimate_type  = p.readInt();
            exchange_flag  = p.readInt();
            latitude  = p.readString();
            longitude  = p.readString();
            is_side  = p.readInt();
            // readArrayList returns a fresh ArrayList, or null when null was written, using Long's
            // loader for the elements.
            call_list  = p.readArrayList(Long.class.getClassLoader());
            stop_code  = p.readInt();
            schd_visit_date  = p.readLong();
            visit_date  = p.readLong();
            publish_date  = p.readLong();
            feedback_date  = p.readLong();
            visit_hope_date  = p.readLong();
            enter_date  = p.readLong();
            call_status  = p.readInt();
            guarantee_price  = p.readString();
            guarantee_price_range  = p.readString();
            // Must match the writeParcelable call in the same slot of writeToParcel, right after
            // guarantee_price_range.
            councel_expect_info  = p.readParcelable(JSCounselExpectInfo.class.getClassLoader());
            partner_forwarding_notes  = p.readString();
            subject  = p.readString();
            living_type  = p.readInt();
            resident  = p.readInt();
            interior_concept  = p.readInt();
            concept_style  = p.readString();
            want_near_partner  = p.readInt();
            meeting_available_type  = p.readInt();
            meeting_available_date  = p.readLong();
            real_property_contract  = p.readInt();
            household_size  = p.readInt();
            household_size_detail  = p.readString();
            age_group  = p.readInt();
            gender  = p.readInt();
            resident_status  = p.readInt();
            budget  = p.readString();
            // Elements come back through the JSEstimateImage class loader, so the image type must
            // be something Parcel can write and read, as must the items in concepts and
            // style_items.
            estimate_img_info  = p.readArrayList(JSEstimateImage.class.getClassLoader());
            commission_rate  = p.readFloat();
            counsel_type  = p.readInt();
            stop_reason  = p.readString();
            concepts  = p.readArrayList(JSInterior.class.getClassLoader());
            estimate_price  = p.readInt();
            category_assign_count  = p.readInt();
            // Maps the int written by writeToParcel back to a boolean: 1 gives true, 0 or any
            // other value gives false.
            product_flag = p.readInt()==1;
            guarantee_price_range_desc  = p.readString();
            plan_type  = p.readInt();
            plan_code  = p.readString();
            remain_guarantee_cnt  = p.readInt();
            remain_exemp_cnt  = p.readInt();
            // The Serializable read is cast back to the field type; the cast succeeds only because
            // writeToParcel wrote the same field type in this slot.
            estimate_wish_info  = (JSEstimateWishInfo) p.readSerializable();
            is_recommend  = p.readInt();
            schd_start_date  = p.readLong();
            schd_end_date  = p.readLong();
            comment  = p.readString();
            postscript  = (JSContractPostScript) p.readSerializable();
            estimate_vno_info  = (JSEstimateVnoInfo) p.readSerializable();
            product_plan_code  = p.readString();
            subscription_no = p.readInt();
            // Read in the same position as writeList(style_items); appending any new field belongs
            // after the final two counsel-time reads on both sides.
            style_items = p.readArrayList(StyleItem.class.getClassLoader());
            counsel_status_code = p.readInt();
            second_counsel_time_from = p.readInt();
            second_counsel_time_to = p.readInt();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Long getAccept_date() {
        return accept_date;
    }

    public int getAccept_step() {
        return accept_step;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public int getAge_group() {
        return age_group;
    }

    public int getAssign_count() {
        return assign_count;
    }

    public Long getAssign_date() {
        return assign_date;
    }

    public int getAssign_status() {
        return assign_status;
    }

    public String getAssignedDesc() {
        return assignedDesc;
    }

    public Long getAssigned_date() {
        return assigned_date;
    }


    public String getBudget() {
        return budget;
    }

    /**
     * Returns the live list, not a copy; changes through it affect this object and what a later
     * writeToParcel sends.
     */
    public List<Long> getCall_list() {
        return call_list;
    }

    public int getCall_status() {
        return call_status;
    }

    public int getCategory_assign_count() {
        return category_assign_count;
    }

    public String getCategory_code1() {
        return category_code1;
    }

    public String getCategory_code2() {
        return category_code2;
    }

    public String getComment() {
        return comment;
    }



    public float getCommission_rate() {
        return commission_rate;
    }

    /**
     * A null list counts as 0 so callers can size views without a null check; getConcepts still
     * returns the raw list, which may be null.
     */
    public int getConceptSize(){
        return concepts == null ? 0 : concepts.size();
    }

    public String getConcept_style() {
        return concept_style;
    }

    public List<JSInterior> getConcepts() {
        return concepts;
    }

    public JSContract getContract() {
        return contract;
    }

    public JSCounselExpectInfo getCouncel_expect_info() {
        return councel_expect_info;
    }

    public int getCounselStatusCode() {
        return counsel_status_code;
    }

    public int getCounsel_type() {
        return counsel_type;
    }

    public int getDed_count() {
        return ded_count;
    }

    public Long getEnter_date() {
        return enter_date;
    }

    public List<JSEstimateImage> getEstimate_img_info() {
        return estimate_img_info;
    }

    public int getEstimate_no() {
        return estimate_no;
    }

    public int getEstimate_price() {
        return estimate_price;
    }

    public int getEstimate_type() {
        return estimate_type;
    }

    public JSEstimateVnoInfo getEstimate_vno_info() {
        return estimate_vno_info;
    }

    public JSEstimateWishInfo getEstimate_wish_info() {
        return estimate_wish_info;
    }

    public int getExchange_flag() {
        return exchange_flag;
    }

    public Long getFeedback_date() {
        return feedback_date;
    }

    public int getFree_yn() {
        return free_yn;
    }

    public int getGender() {
        return gender;
    }

    public String getGuarantee_price() {
        return guarantee_price;
    }

    public String getGuarantee_price_range() {
        return guarantee_price_range;
    }

    public String getGuarantee_price_range_desc() {
        return guarantee_price_range_desc;
    }

    public int getHousehold_size() {
        return household_size;
    }

    public String getHousehold_size_detail() {
        return household_size_detail;
    }

    public int getInterior_concept() {
        return interior_concept;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    /**
     * Backs the behind_contract JSON value.
     */
    public int getIs_side() {
        return is_side;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLiving_type() {
        return living_type;
    }

    public String getLongitude() {
        return longitude;
    }

    public long getMeeting_available_date() {
        return meeting_available_date;
    }

    public int getMeeting_available_type() {
        return meeting_available_type;
    }

    public String getMemo() {
        return memo;
    }

    public String getPartner_forwarding_notes() {
        return partner_forwarding_notes;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public int getPlan_version() {
        return plan_version;
    }

    public JSContractPostScript getPostscript() {
        return postscript;
    }

    public String getProduct_plan_code() {
        return product_plan_code;
    }

    public Long getPublish_date() {
        return publish_date;
    }

    public int getReal_property_contract() {
        return real_property_contract;
    }

    public int getRemain_exemp_cnt() {
        return remain_exemp_cnt;
    }

    public int getRemain_guarantee_cnt() {
        return remain_guarantee_cnt;
    }

    public int getResident() {
        return resident;
    }

    public int getResident_status() {
        return resident_status;
    }

    public int getRetry_call() {
        return retry_call;
    }

    public Long getSchd_end_date() {
        return schd_end_date;
    }

    public Long getSchd_start_date() {
        return schd_start_date;
    }

    public Long getSchd_visit_date() {
        return schd_visit_date;
    }

    public int getSecondCounselTimeFrom() {
        return second_counsel_time_from;
    }

    public int getSecondCounselTimeTo() {
        return second_counsel_time_to;
    }

    public String getSpace() {
        return space;
    }

    public int getStop_code() {
        return stop_code;
    }

    public String getStop_reason() {
        return stop_reason;
    }

    public List<StyleItem> getStyle_items() {
        return style_items;
    }

    public String getSubject() {
        return subject;
    }

    public int getSubscription_no() {
        return subscription_no;
    }

    /**
     * Returns a primitive long, unlike the other date getters, which return boxed Long.
     */
    public long getUpdate_date() {
        return update_date;
    }

    public Long getVisit_date() {
        return visit_date;
    }

    public Long getVisit_hope_date() {
        return visit_hope_date;
    }

    public int getWant_near_partner() {
        return want_near_partner;
    }

    public String getWriter() {
        return writer;
    }

    /**
     * A null list gives false, an empty list gives false, and a list with one entry gives true.
     */
    public boolean hasCallList() {
        return call_list != null && call_list.size() > 0;
    }

    /**
     * Only call_status 1 yields true; 0, 2 or -1 all yield false.
     */
    public boolean hasFirstCall(){
        return call_status == 1;
    }

    public boolean isProduct_flag() {
        return product_flag;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException;
     * the same holds for every setter here that takes a Long.
     */
    public void setAccept_date(Long accept_date) {
        this.accept_date = accept_date;
    }

    public void setAccept_step(int accept_step) {
        this.accept_step = accept_step;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public void setAge_group(int age_group) {
        this.age_group = age_group;
    }

    public void setAssign_count(int assign_count) {
        this.assign_count = assign_count;
    }

    public void setAssign_date(Long assign_date) {
        this.assign_date = assign_date;
    }

    public void setAssign_status(int assign_status) {
        this.assign_status = assign_status;
    }

    public void setAssignedDesc(String assignedDesc) {
        this.assignedDesc = assignedDesc;
    }

    public void setAssigned_date(Long assigned_date) {
        this.assigned_date = assigned_date;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setCall_list(List<Long> call_list) {
        this.call_list = call_list;
    }

    public void setCall_status(int call_status) {
        this.call_status = call_status;
    }

    public void setCategory_assign_count(int category_assign_count) {
        this.category_assign_count = category_assign_count;
    }

    public void setCategory_code1(String category_code1) {
        this.category_code1 = category_code1;
    }

    public void setCategory_code2(String category_code2) {
        this.category_code2 = category_code2;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommission_rate(float commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setConcept_style(String concept_style) {
        this.concept_style = concept_style;
    }

    public void setConcepts(List<JSInterior> concepts) {
        this.concepts = concepts;
    }

    public void setContract(JSContract contract) {
        this.contract = contract;
    }

    public void setCouncel_expect_info(JSCounselExpectInfo councel_expect_info) {
        this.councel_expect_info = councel_expect_info;
    }

    public void setCounselStatusCode(int counsel_status_code) {
        this.counsel_status_code = counsel_status_code;
    }

    public void setCounsel_type(int counsel_type) {
        this.counsel_type = counsel_type;
    }

    public void setDed_count(int ded_count) {
        this.ded_count = ded_count;
    }

    public void setEnter_date(Long enter_date) {
        this.enter_date = enter_date;
    }

    public void setEstimate_img_info(List<JSEstimateImage> estimate_img_info) {
        this.estimate_img_info = estimate_img_info;
    }

    public void setEstimate_no(int estimate_no) {
        this.estimate_no = estimate_no;
    }

    public void setEstimate_price(int estimate_price) {
        this.estimate_price = estimate_price;
    }

    public void setEstimate_type(int estimate_type) {
        this.estimate_type = estimate_type;
    }

    public void setEstimate_vno_info(JSEstimateVnoInfo estimate_vno_info) {
        this.estimate_vno_info = estimate_vno_info;
    }

    public void setEstimate_wish_info(JSEstimateWishInfo estimate_wish_info) {
        this.estimate_wish_info = estimate_wish_info;
    }

    public void setExchange_flag(int exchange_flag) {
        this.exchange_flag = exchange_flag;
    }

    public void setFeedback_date(Long feedback_date) {
        this.feedback_date = feedback_date;
    }

    public void setFree_yn(int free_yn) {
        this.free_yn = free_yn;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGuarantee_price(String guarantee_price) {
        this.guarantee_price = guarantee_price;
    }

    public void setGuarantee_price_range(String guarantee_price_range) {
        this.guarantee_price_range = guarantee_price_range;
    }

    public void setGuarantee_price_range_desc(String guarantee_price_range_desc) {
        this.guarantee_price_range_desc = guarantee_price_range_desc;
    }

    public void setHousehold_size(int household_size) {
        this.household_size = household_size;
    }

    public void setHousehold_size_detail(String household_size_detail) {
        this.household_size_detail = household_size_detail;
    }

    public void setInterior_concept(int interior_concept) {
        this.interior_concept = interior_concept;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setIs_side(int is_side) {
        this.is_side = is_side;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLiving_type(int living_type) {
        this.living_type = living_type;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Takes a primitive long, so unlike the Long date setters it cannot receive null.
     */
    public void setMeeting_available_date(long meeting_available_date) {
        this.meeting_available_date = meeting_available_date;
    }

    public void setMeeting_available_type(int meeting_available_type) {
        this.meeting_available_type = meeting_available_type;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPartner_forwarding_notes(String partner_forwarding_notes) {
        this.partner_forwarding_notes = partner_forwarding_notes;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    public void setPlan_version(int plan_version) {
        this.plan_version = plan_version;
    }

    public void setPostscript(JSContractPostScript postscript) {
        this.postscript = postscript;
    }

    /**
     * Any value set here crosses a parcel as 1 or 0 and is restored by the int comparison in
     * readFromParcel.
     */
    public void setProduct_flag(boolean product_flag) {
        this.product_flag = product_flag;
    }

    public void setProduct_plan_code(String product_plan_code) {
        this.product_plan_code = product_plan_code;
    }

    public void setPublish_date(Long publish_date) {
        this.publish_date = publish_date;
    }

    public void setReal_property_contract(int real_property_contract) {
        this.real_property_contract = real_property_contract;
    }

    public void setRemain_exemp_cnt(int remain_exemp_cnt) {
        this.remain_exemp_cnt = remain_exemp_cnt;
    }

    public void setRemain_guarantee_cnt(int remain_guarantee_cnt) {
        this.remain_guarantee_cnt = remain_guarantee_cnt;
    }

    public void setResident(int resident) {
        this.resident = resident;
    }

    public void setResident_status(int resident_status) {
        this.resident_status = resident_status;
    }

    public void setRetry_call(int retry_call) {
        this.retry_call = retry_call;
    }

    public void setSchd_end_date(Long schd_end_date) {
        this.schd_end_date = schd_end_date;
    }

    public void setSchd_start_date(Long schd_start_date) {
        this.schd_start_date = schd_start_date;
    }

    public void setSchd_visit_date(Long schd_visit_date) {
        this.schd_visit_date = schd_visit_date;
    }

    /**
     * Pairs with setSecondCounselTimeTo; nothing here checks that from is not after to.
     */
    public void setSecondCounselTimeFrom(int second_counsel_time_from) {
        this.second_counsel_time_from = second_counsel_time_from;
    }

    public void setSecondCounselTimeTo(int second_counsel_time_to) {
        this.second_counsel_time_to = second_counsel_time_to;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setStop_code(int stop_code) {
        this.stop_code = stop_code;
    }

    public void setStop_reason(String stop_reason) {
        this.stop_reason = stop_reason;
    }

    public void setStyle_items(List<StyleItem> style_items) {
        this.style_items = style_items;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubscription_no(int subscription_no) {
        this.subscription_no = subscription_no;
    }

    /**
     * Takes a primitive long, matching getUpdate_date.
     */
    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }

    public void setVisit_date(Long visit_date) {
        this.visit_date = visit_date;
    }

    public void setVisit_hope_date(Long visit_hope_date) {
        this.visit_hope_date = visit_hope_date;
    }

    public void setWant_near_partner(int want_near_partner) {
        this.want_near_partner = want_near_partner;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    /**
     * Public and absent from both parcel methods, so a copy rebuilt from a parcel always starts at
     * 0, whatever the sender held.
     */
    public int viewType = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try{
            // writeParcelable records the class name with the object, which readParcelable later
            // uses with the supplied class loader; null is written as a marker that reads back as
            // null.
            dest.writeParcelable(contract,flags);
            dest.writeString(plan_name);
            dest.writeInt(plan_version);
            dest.writeString(assignedDesc);
            dest.writeInt(assign_count);
            dest.writeInt(estimate_no);
            dest.writeString(writer);
            dest.writeString(phone_no);
            dest.writeInt(retry_call);
            dest.writeString(category_code1);
            dest.writeString(category_code2);
            dest.writeString(address);
            dest.writeString(address_detail);
            dest.writeString(space);
            dest.writeLong(update_date);
            dest.writeLong(assigned_date);
            dest.writeLong(assign_date);
            dest.writeLong(accept_date);
            dest.writeInt(accept_step);
            dest.writeInt(assign_status);
            dest.writeString(memo);
            dest.writeInt(free_yn);
            dest.writeInt(ded_count);
            dest.writeInt(estimate_type);
            dest.writeInt(exchange_flag);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeInt(is_side);
            // writeList stores each Long with a type tag, and readArrayList decodes those tags on
            // the other side.
            dest.writeList(call_list);
            dest.writeInt(stop_code);
            dest.writeLong(schd_visit_date);
            dest.writeLong(visit_date);
            dest.writeLong(publish_date);
            dest.writeLong(feedback_date);
            dest.writeLong(visit_hope_date);
            dest.writeLong(enter_date);
            dest.writeInt(call_status);
            dest.writeString(guarantee_price);
            dest.writeString(guarantee_price_range);
            // Occupies the slot between guarantee_price_range and partner_forwarding_notes,
            // matching the readParcelable call in readFromParcel.
            dest.writeParcelable(councel_expect_info,flags);
            dest.writeString(partner_forwarding_notes);
            dest.writeString(subject);
            dest.writeInt(living_type);
            dest.writeInt(resident);
            dest.writeInt(interior_concept);
            dest.writeString(concept_style);
            dest.writeInt(want_near_partner);
            dest.writeInt(meeting_available_type);
            dest.writeLong(meeting_available_date);
            dest.writeInt(real_property_contract);
            dest.writeInt(household_size);
            dest.writeString(household_size_detail);
            dest.writeInt(age_group);
            dest.writeInt(gender);
            dest.writeInt(resident_status);
            dest.writeString(budget);
            dest.writeList(estimate_img_info);
            dest.writeFloat(commission_rate);
            dest.writeInt(counsel_type);
            dest.writeString(stop_reason);
            dest.writeList(concepts);
            dest.writeInt(estimate_price);
            dest.writeInt(category_assign_count);
            // Encodes the boolean as 1 or 0, since readFromParcel compares the int with 1.
            dest.writeInt(product_flag?1:0);
            dest.writeString(guarantee_price_range_desc);
            dest.writeInt(plan_type);
            dest.writeString(plan_code);
            dest.writeInt(remain_guarantee_cnt);
            dest.writeInt(remain_exemp_cnt);
            // writeSerializable runs Java serialization on the object; a value whose class is not
            // Serializable throws, which the catch below prints.
            dest.writeSerializable(estimate_wish_info);
            dest.writeInt(is_recommend);
            dest.writeLong(schd_start_date);
            dest.writeLong(schd_end_date);
            dest.writeString(comment);
            dest.writeSerializable(postscript);
            dest.writeSerializable(estimate_vno_info);
            dest.writeString(product_plan_code);
            dest.writeInt(subscription_no);
            dest.writeList(style_items);
            dest.writeInt(counsel_status_code);
            dest.writeInt(second_counsel_time_from);
            // Last value in the parcel layout; readFromParcel reads it last as well.
            dest.writeInt(second_counsel_time_to);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Android looks up this public static field by name when unparcelling this class.
     */
    public static final Parcelable.Creator<JSEstimateV3> CREATOR = new Parcelable.Creator<JSEstimateV3>() {
        @Override
        public JSEstimateV3 createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which fills the fields in writeToParcel's
            // order.
            return new JSEstimateV3(source);
        }

        @Override
        public JSEstimateV3[] newArray(int size) {
            // The array elements start as null; the platform fills them in as it reads each
            // object.
            return new JSEstimateV3[size];
        }
    };
}
