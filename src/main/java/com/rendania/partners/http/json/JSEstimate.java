/*
 * Carries one estimate record between JSON and Android parcels. Gson fills the fields by name, and
 * the annotation maps the key behind_contract onto is_side. Parcelable lets the object be
 * flattened into a Parcel as a plain sequence of values and rebuilt from it. writeToParcel and
 * readFromParcel walk the same fields in the same order, so a parceled copy matches only while
 * both lists stay in step. Most getters return fields unchanged. getConceptSize,
 * getInterior_product_code, hasCallList and hasFirstCall turn nulls and status codes into plain
 * answers.
 */
package com.rendania.partners.http.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Instances come from two constructors. The no-arg constructor keeps every field initializer
 * below, and Gson starts from it because the class has one. The Parcel constructor overwrites
 * every parceled field with values read back in write order.
 */
public class JSEstimate extends JSBased implements Parcelable {

    /**
     * Written first with writeParcelable and read first with readParcelable, using JSContract's
     * class loader.
     */
    protected JSContract contract;
    /**
     * Written with writeList and read with readArrayList, so after a parcel round trip this holds
     * an ArrayList whatever list type was set before. getConceptSize treats null as zero concepts.
     */
    protected List<JSInterior> concepts;

    protected int estimate_no;
    protected String writer;
    protected String phone_no;
    protected String category_code1;
    protected String category_code2;
    protected String address;
    protected String address_detail;
    protected String space;
    protected String budget;
    protected String stop_reason;
    protected String comment;
    protected String memo;
    protected String latitude;
    protected String longitude;
    protected int free_yn;
    protected int estimate_price;
    protected int std_contract_status;
    protected int status;
    protected int assign_status;
    protected int category_assign_count;
    protected int category_total_count;
    protected int counsel_type;
    protected int accept_step;
    protected int stop_code;
    protected int pid;
    protected int commission_rate;

    /**
     * Every Long date starts at 0L rather than null, so a date missing from the JSON reaches
     * writeToParcel as 0.
     */
    protected Long assigned_date = 0L;
    protected Long accept_date = 0L;
    protected Long schd_start_date = 0L;
    protected Long schd_visit_date = 0L;
    protected Long visit_date = 0L;
    protected Long publish_date = 0L;
    protected Long feedback_date = 0L;
    protected Long update_date = 0L;
    protected Long visit_hope_date = 0L;//방문 희망시간
    protected Long enter_date = 0L; //입장시간

    protected int retry_call; //재통화 횟수
    protected int call_status; //콜 상태 1이 1차콜
    /**
     * Starts null, not empty; hasCallList checks for both null and size.
     */
    protected List<Long> call_list = null;

    protected int product_type;// 상품 구분 ID
    protected String product_name;
    /**
     * Boxed, so it stays null when the JSON has no value for it. getInterior_product_code maps
     * null to 0, and writeToParcel writes through that getter, so a null comes back from a parcel
     * as 0.
     */
    protected Integer interior_product_code;

    protected boolean product_flag = false;

    protected int ded_count;

    protected List<JSEstimateImage> estimate_img_info;

    protected String guarantee_price;
    protected String guarantee_price_range;

    protected JSCounselExpectInfo councel_expect_info;

    //파트너 전달사항
    protected String partner_forwarding_notes;

    protected String subject;

    /**
     * The fields in this block that start at -1 keep -1 until a value is set, which keeps an unset
     * answer apart from 0. living_type has no initializer and starts at 0, and household_size
     * starts at 1.
     */
    protected int estimate_type = -1;
    protected int living_type;
    protected int resident = -1;
    protected int interior_concept = -1;
    protected String concept_style;
    protected int want_near_partner = -1;
    protected int meeting_available_type = -1;
    protected int real_property_contract = -1;
    protected int household_size = 1;
    protected String household_size_detail;
    protected int age_group = -1;
    protected int gender = -1;
    protected int resident_status = -1;

    /**
     * Gson fills this field from the JSON key behind_contract. It is not written to the parcel, so
     * a parceled copy holds 0 here.
     */
    @SerializedName("behind_contract")
    protected int is_side;

    /**
     * Android looks up this static CREATOR to rebuild JSEstimate objects from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Creator<JSEstimate> CREATOR = new Creator<JSEstimate>() {
        @Override
        public JSEstimate createFromParcel(Parcel in) {
            return new JSEstimate(in);
        }

        @Override
        public JSEstimate[] newArray(int size) {
            return new JSEstimate[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so adding, removing or moving a field on one side only shifts every later value. For
     * example, reading subject before partner_forwarding_notes would swap those two strings.
     */
    private void readFromParcel(Parcel in) {
        contract = (JSContract) in.readParcelable(JSContract.class.getClassLoader());
        // readArrayList returns a raw ArrayList, so element types are not checked here. The class
        // loader is used to load the element classes while unflattening.
        concepts = in.readArrayList(JSInterior.class.getClassLoader());

        estimate_no = in.readInt();
        writer = in.readString();
        phone_no = in.readString();
        category_code1 = in.readString();
        category_code2 = in.readString();
        address = in.readString();
        address_detail = in.readString();
        space = in.readString();
        budget = in.readString();
        stop_reason = in.readString();
        comment = in.readString();
        memo = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        free_yn = in.readInt();
        estimate_price = in.readInt();
        std_contract_status = in.readInt();
        status = in.readInt();
        assign_status = in.readInt();
        counsel_type = in.readInt();
        accept_step = in.readInt();
        stop_code = in.readInt();
        pid = in.readInt();
        commission_rate = in.readInt();
        retry_call = in.readInt();
        call_status = in.readInt();
        // Autoboxes the int into the Integer field, so this field is never null after a read; a
        // null code was written as 0.
        interior_product_code = in.readInt();
        // Dates are read as assigned, schd_start, then accept. That differs from the declaration
        // order but matches writeToParcel, so both sides must keep it.
        assigned_date = in.readLong();
        schd_start_date = in.readLong();
        accept_date = in.readLong();
        schd_visit_date = in.readLong();
        visit_date = in.readLong();
        publish_date = in.readLong();
        feedback_date = in.readLong();
        update_date = in.readLong();
        visit_hope_date = in.readLong();
        enter_date = in.readLong();

        // The flag travels as one byte; any nonzero byte reads back as true, and writeToParcel
        // writes 1 for true and 0 for false.
        product_flag = (in.readByte() != 0);

        call_list = in.readArrayList(Long.class.getClassLoader());

        // The images are read with JSEstimateImage's class loader. They went into the parcel
        // through writeList, which can write them because JSEstimateImage is Serializable.
        estimate_img_info = in.readArrayList(JSEstimateImage.class.getClassLoader());
        guarantee_price = in.readString();
        guarantee_price_range = in.readString();

        // readParcelable needs JSCounselExpectInfo's class loader to rebuild the nested object
        // written by writeParcelable.
        councel_expect_info = in.readParcelable(JSCounselExpectInfo.class.getClassLoader());

        partner_forwarding_notes = in.readString();
        subject = in.readString();

        // ded_count sits after subject in the stream, not beside the other counters, because
        // writeToParcel writes it there.
        ded_count = in.readInt();

        // These thirteen values close the stream. JSEstimateEtc parcels the last ten of them under
        // the same names and in the same order.
        estimate_type = in.readInt();
        living_type = in.readInt();
        resident = in.readInt();
        interior_concept = in.readInt();
        concept_style = in.readString();
        want_near_partner = in.readInt();
        meeting_available_type = in.readInt();
        real_property_contract = in.readInt();
        household_size = in.readInt();
        household_size_detail = in.readString();
        age_group = in.readInt();
        gender = in.readInt();
        resident_status = in.readInt();

    }

    /**
     * Field initializers run first, then readFromParcel overwrites every field it reads. Fields
     * that writeToParcel skips keep their initial 0 or null.
     */
    public JSEstimate(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Leaves every field at its initializer, so the -1, 1 and 0L defaults above hold until Gson or
     * a setter replaces them.
     */
    public JSEstimate() {
    }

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

    public int getAssign_status() {
        return assign_status;
    }

    public Long getAssigned_date() {
        return assigned_date;
    }

    public String getBudget() {
        return budget;
    }

    /**
     * Returns the stored list itself, not a copy, and may return null; hasCallList does the null
     * and empty check in one call.
     */
    public List<Long> getCall_list() {
        return call_list;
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

    public int getCategory_total_count() {
        return category_total_count;
    }

    public String getComment() {
        return comment;
    }

    public int getCommission_rate() {
        return commission_rate;
    }

    /**
     * Counts concepts without a null check at the call site: a null list gives 0, otherwise the
     * list size, e.g. three entries give 3.
     */
    public int getConceptSize() {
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

    public int getHousehold_size() {
        return household_size;
    }

    public String getHousehold_size_detail() {
        return household_size_detail;
    }

    public int getInterior_concept() {
        return interior_concept;
    }

    /**
     * Unboxes the nullable code and returns 0 for null. For example, a JSON record without
     * interior_product_code yields 0 instead of a NullPointerException.
     */
    public int getInterior_product_code() {
        return interior_product_code == null ? 0 : interior_product_code;
    }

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

    public int getPid() {
        return pid;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getProduct_type() {
        return product_type;
    }

    public Long getPublish_date() {
        return publish_date;
    }

    public int getReal_property_contract() {
        return real_property_contract;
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

    public Long getSchd_start_date() {
        return schd_start_date;
    }

    public Long getSchd_visit_date() {
        return schd_visit_date;
    }

    public String getSpace() {
        return space;
    }

    public int getStatus() {
        return status;
    }

    public int getStd_contract_status() {
        return std_contract_status;
    }

    public int getStop_code() {
        return stop_code;
    }

    public String getStop_reason() {
        return stop_reason;
    }

    public String getSubject() {
        return subject;
    }

    public Long getUpdate_date() {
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
     * True only when the list exists and holds at least one entry; null and empty lists both give
     * false.
     */
    public boolean hasCallList() {
        return call_list != null && call_list.size() > 0;
    }

    /**
     * Tests call_status against 1 only, so any other value, including the default 0, gives false.
     */
    public boolean hasFirstCall() {
        return call_status == 1;
    }

    public boolean isProduct_flag() {
        return product_flag;
    }

    public void setAge_group(int age_group) {
        this.age_group = age_group;
    }

    public void setAssign_status(int assign_status) {
        this.assign_status = assign_status;
    }

    public void setCategory_assign_count(int category_assign_count) {
        this.category_assign_count = category_assign_count;
    }

    public void setCategory_code1(String category_code1) {
        this.category_code1 = category_code1;
    }

    public void setCategory_total_count(int category_total_count) {
        this.category_total_count = category_total_count;
    }

    public void setConcept_style(String concept_style) {
        this.concept_style = concept_style;
    }

    public void setCouncel_expect_info(JSCounselExpectInfo councel_expect_info) {
        this.councel_expect_info = councel_expect_info;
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

    public void setEstimate_type(int estimate_type) {
        this.estimate_type = estimate_type;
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

    public void setHousehold_size(int household_size) {
        this.household_size = household_size;
    }

    public void setHousehold_size_detail(String household_size_detail) {
        this.household_size_detail = household_size_detail;
    }

    public void setInterior_concept(int interior_concept) {
        this.interior_concept = interior_concept;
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

    public void setMeeting_available_type(int meeting_available_type) {
        this.meeting_available_type = meeting_available_type;
    }

    public void setPartner_forwarding_notes(String partner_forwarding_notes) {
        this.partner_forwarding_notes = partner_forwarding_notes;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public void setProduct_flag(boolean product_flag) {
        this.product_flag = product_flag;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public void setReal_property_contract(int real_property_contract) {
        this.real_property_contract = real_property_contract;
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

    public void setStop_code(int stop_code) {
        this.stop_code = stop_code;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUpdate_date(Long update_date) {
        this.update_date = update_date;
    }

    public void setWant_near_partner(int want_near_partner) {
        this.want_near_partner = want_near_partner;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content this flag can report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in one fixed order that readFromParcel mirrors. The flags argument i is
     * only passed on to the nested writeParcelable calls. category_assign_count,
     * category_total_count, product_type, product_name and is_side are not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(contract, i);
        parcel.writeList(concepts);
        parcel.writeInt(estimate_no);
        parcel.writeString(writer);
        parcel.writeString(phone_no);
        parcel.writeString(category_code1);
        parcel.writeString(category_code2);
        parcel.writeString(address);
        parcel.writeString(address_detail);
        parcel.writeString(space);
        parcel.writeString(budget);
        parcel.writeString(stop_reason);
        parcel.writeString(comment);
        parcel.writeString(memo);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeInt(free_yn);
        parcel.writeInt(estimate_price);
        parcel.writeInt(std_contract_status);
        parcel.writeInt(status);
        parcel.writeInt(assign_status);
        parcel.writeInt(counsel_type);
        parcel.writeInt(accept_step);
        parcel.writeInt(stop_code);
        parcel.writeInt(pid);
        parcel.writeInt(commission_rate);
        parcel.writeInt(retry_call);
        parcel.writeInt(call_status);
        // Goes through the getter rather than the field, so a null code is written as 0 instead of
        // failing to unbox.
        parcel.writeInt(getInterior_product_code());
        // writeLong unboxes each Long, so all ten date fields must be non-null here. The 0L
        // initializers give that unless a setter or an explicit JSON null stored null.
        parcel.writeLong(assigned_date);
        parcel.writeLong(schd_start_date);
        parcel.writeLong(accept_date);
        parcel.writeLong(schd_visit_date);
        parcel.writeLong(visit_date);
        parcel.writeLong(publish_date);
        parcel.writeLong(feedback_date);
        parcel.writeLong(update_date);
        parcel.writeLong(visit_hope_date);
        parcel.writeLong(enter_date);
        parcel.writeByte((byte) (product_flag ? 1 : 0));
        parcel.writeList(call_list);
        parcel.writeList(estimate_img_info);
        parcel.writeString(guarantee_price);
        parcel.writeString(guarantee_price_range);
        parcel.writeParcelable(councel_expect_info, i);
        parcel.writeString(partner_forwarding_notes);
        parcel.writeString(subject);
        parcel.writeInt(ded_count);

        // This trailing block must stay last and in this order to match readFromParcel; a new
        // field has to be added at the same position on both sides.
        parcel.writeInt(estimate_type);
        parcel.writeInt(living_type);
        parcel.writeInt(resident);
        parcel.writeInt(interior_concept);
        parcel.writeString(concept_style);
        parcel.writeInt(want_near_partner);
        parcel.writeInt(meeting_available_type);
        parcel.writeInt(real_property_contract);
        parcel.writeInt(household_size);
        parcel.writeString(household_size_detail);
        parcel.writeInt(age_group);
        parcel.writeInt(gender);
        parcel.writeInt(resident_status);
    }
}
