/*
 * Contract record that can be passed through an Android Parcel and that uses Gson's SerializedName
 * to bind two fields to JSON keys with a different spelling. writeToParcel and readFromParcel must
 * handle the same fields in the same order and with matching types, because a Parcel is read back
 * by position. Adding a field means adding it at the same place in both methods. Escrow entries
 * travel through writeList and readArrayList, while the camera device goes through Java
 * serialization. The JSBased view flags are not written, so a rebuilt contract has them back at
 * their defaults.
 */
package com.rendania.partners.http.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JSContract extends JSBased implements Parcelable {

	protected int contract_no;
	protected int contract_status;	
	protected long contract_price;
	protected int completed_flag;
	protected int completed_code;
	protected int member_no;
	protected int partner_id;	
	protected int agreement_status;	
	protected int std_contract_status;
	/**
	 * Starts at 0 explicitly, the same as the default for an int.
	 */
	protected int amount_sum = 0;
	protected int commission_rate; 
	/**
	 * Gson reads and writes this field under the key etc_commition. Changing the annotation value
	 * breaks the binding with payloads that use that key.
	 */
	@SerializedName("etc_commition_flag")
	protected int etc_commission_flag;
	/**
	 * Bound to the key etc_commition in the same way as the flag above, and written to the Parcel
	 * as a float.
	 */
	@SerializedName("etc_commition")
	protected float etc_commission;
	protected String contract_name;
	protected String contracter;
	protected String image_url;
	protected String thumbnail_url;	
	/**
	 * The Long dates start at 0L. writeToParcel writes them with writeValue, so a null value
	 * is kept as null.
	 */
	protected Long contract_date = 0L;
	protected Long start_date = 0L;	
	protected Long end_date = 0L;
	protected Long expect_end_date = 0L;	
	protected Long warranty_date= 0L;
	protected Long expiration_date = 0L;
	protected boolean product_flag;	
	protected List<JSFile> attached_files;
	protected List<JSContractEscrow> contract_escrow;
	
	/**
	 * Starts null. writeSerializable and readSerializable carry a null across, so a rebuilt
	 * contract can still have no device.
	 */
	protected JSCameraDevice camera_device = null;
	protected int escrow_status;
	protected int escrow_withdraw;
	protected String escrow_withdraw_reason;
	
	/**
	 * Leaves every field at its declared default: the six dates at 0L, camera_device null and both
	 * lists null.
	 */
	public JSContract() {
	}
	
	public int getAgreement_status() {
		return agreement_status;
	}
	public int getAmount_sum() {
		return amount_sum;
	}
	public List<JSFile> getAttached_files() {
		return attached_files;
	}
	public JSCameraDevice getCamera_device() {
		return camera_device;
	}
	public int getCommission_rate() {
		return commission_rate;
	}
	public int getCompleted_code() {
		return completed_code;
	}
	public int getCompleted_flag() {
		return completed_flag;
	}
	public Long getContract_date() {
		return contract_date;
	}
	public List<JSContractEscrow> getContract_escrow() {
		return contract_escrow;
	}
	public String getContract_name() {
		return contract_name;
	}
	public int getContract_no() {
		return contract_no;
	}
	public long getContract_price() {
		return contract_price;
	}
	public int getContract_status() {
		return contract_status;
	}
	public String getContracter() {
		return contracter;
	}
	public Long getEnd_date() {
		return end_date;
	}
	public int getEscrow_status() {
		return escrow_status;
	}
	public int getEscrow_withdraw() {
		return escrow_withdraw;
	}
	public String getEscrow_withdraw_reason() {
		return escrow_withdraw_reason;
	}
	public float getEtc_commission() {
		return etc_commission;
	}

	public int getEtc_commission_flag() {
		return etc_commission_flag;
	}
	/**
	 * Treats only the value 1 as set; 0, 2 or any other number gives false.
	 */
	public boolean isEtcCommission() {
		return etc_commission_flag == 1;
	}	
	public Long getExpect_end_date() {
		return expect_end_date;
	}
	public Long getExpiration_date() {
		return expiration_date;
	}
	public String getImage_url() {
		return image_url;
	}
	public int getMember_no() {
		return member_no;
	}
	public int getPartner_id() {
		return partner_id;
	}
	public Long getStart_date() {
		return start_date;
	}
	public int getStd_contract_status() {
		return std_contract_status;
	}
	public String getThumbnail_url() {
		return thumbnail_url;
	}
	public Long getWarranty_date() {
		return warranty_date;
	}
	public boolean isProduct_flag() {
		return product_flag;
	}
	public void setCamera_device(JSCameraDevice camera_device) {
		this.camera_device = camera_device;
	}
	public void setContract_escrow(List<JSContractEscrow> contract_escrow) {
		this.contract_escrow = contract_escrow;
	}
	
	public void setEscrow_status(int escrow_status) {
		this.escrow_status = escrow_status;
	}
	public void setEscrow_withdraw(int escrow_withdraw) {
		this.escrow_withdraw = escrow_withdraw;
	}
	public void setEscrow_withdraw_reason(String escrow_withdraw_reason) {
		this.escrow_withdraw_reason = escrow_withdraw_reason;
	}
	public void setProduct_flag(boolean product_flag) {
		this.product_flag = product_flag;
	}


	
	
	
    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields are written in a fixed order that readFromParcel reads back one for one. The
        // ints, long and float come first, then the four strings, the six dates, the flag byte,
        // the escrow fields, the two lists and the device.
        out.writeInt(this.contract_no);
        out.writeInt(this.contract_status);
        out.writeLong(this.contract_price);
        out.writeInt(this.completed_flag);
        out.writeInt(this.completed_code);
        out.writeInt(this.member_no);

        out.writeInt(this.partner_id);
        out.writeInt(this.agreement_status);
        out.writeInt(this.std_contract_status);
        out.writeInt(this.amount_sum);
        out.writeInt(this.commission_rate);
        out.writeInt(this.etc_commission_flag);
        out.writeFloat(this.etc_commission);
        out.writeString(this.contract_name);
        out.writeString(this.contracter);
        out.writeString(this.image_url);
        out.writeString(this.thumbnail_url);
        // Each Long is written with writeValue, so a null date is carried across as null.
        out.writeValue(this.contract_date);
        out.writeValue(this.start_date);
        out.writeValue(this.end_date);
        out.writeValue(this.expect_end_date);
        out.writeValue(this.warranty_date);
        out.writeValue(this.expiration_date);
        // The boolean is written as a single byte, 1 or 0, and readFromParcel turns any nonzero
        // byte back into true.
        out.writeByte((byte) (this.product_flag ? 1 : 0));

        out.writeInt(this.escrow_status);
        out.writeInt(this.escrow_withdraw);
        out.writeString(this.escrow_withdraw_reason);
        // writeList writes the size and then each element with writeValue, so each escrow entry is
        // written through its own Parcelable writeToParcel. A null list is written as size -1 and
        // read back as null.
        out.writeList(this.contract_escrow);
       	out.writeList(this.attached_files);
        // Java-serializes the whole JSCameraDevice, so every one of its fields goes into the
        // Parcel through its Serializable form.
        out.writeSerializable(this.camera_device);

    }
	
    /**
     * Static CREATOR that Android uses to rebuild contracts from a Parcel and to create arrays of
     * them.
     */
    public static final Parcelable.Creator<JSContract> CREATOR = new Parcelable.Creator<JSContract>() {
        public JSContract createFromParcel(Parcel in) {
            return new JSContract(in);
        }

        @Override
        public JSContract[] newArray(int size) {
            return new JSContract[size];
        }
    };

    /**
     * Rebuilds the contract from a Parcel written by writeToParcel
     * @param in the source Parcel
     */
    public JSContract(Parcel in) {
        // The JSBased field initializers run first, then every parcelled field is filled, so the
        // inherited flags end up at their defaults.
        readFromParcel(in);
    }

    /**
     * Reconstitute object from Parcel
     * @param in Parcel used to reconstitute Item;
     */
    private void readFromParcel(Parcel in) {
        // Must mirror writeToParcel exactly, because reading a field with the wrong type or out of
        // order shifts every later read. For example, swapping the reads for member_no and
        // partner_id would silently exchange those two values.
        this.contract_no  = in.readInt();
        this.contract_status = in.readInt();
        this.contract_price = in.readLong();
        this.completed_flag = in.readInt();
        this.completed_code = in.readInt();
        this.member_no = in.readInt();
        
        this.partner_id = in.readInt();
        this.agreement_status  = in.readInt();
        this.std_contract_status = in.readInt();
        this.amount_sum = in.readInt();
        this.commission_rate = in.readInt();
        this.etc_commission_flag = in.readInt();
        this.etc_commission  = in.readFloat();
        this.contract_name = in.readString();
        this.contracter = in.readString();
        this.image_url = in.readString();
        this.thumbnail_url = in.readString();
        // readValue returns Object, so each date is cast back to Long. A null written by
        // writeValue comes back as null here, not as 0L.
        this.contract_date = (Long) in.readValue(Long.class.getClassLoader());
        this.start_date = (Long) in.readValue(Long.class.getClassLoader());
        this.end_date = (Long) in.readValue(Long.class.getClassLoader());
        this.expect_end_date  = (Long) in.readValue(Long.class.getClassLoader());
        this.warranty_date = (Long) in.readValue(Long.class.getClassLoader());
        this.expiration_date = (Long) in.readValue(Long.class.getClassLoader());
        this.product_flag = in.readByte() != 0;

        this.escrow_status = in.readInt();	
        this.escrow_withdraw  = in.readInt();
        this.escrow_withdraw_reason = in.readString();
        // The class loaders let readArrayList find the element classes. Each list comes back as an
        // ArrayList, or as null if a null list was written.
        this.contract_escrow = in.readArrayList(JSContractEscrow.class.getClassLoader());
        this.attached_files = in.readArrayList(JSFile.class.getClassLoader());
        // Returns the deserialized JSCameraDevice, or null if none was written.
        this.camera_device = (JSCameraDevice) in.readSerializable();

    }
}
