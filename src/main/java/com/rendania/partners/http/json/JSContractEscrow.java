/*
 * One escrow deposit step holding a scheduled amount, a scheduled date, an actual payment date,
 * and step, type and status codes, and it can be passed through an Android Parcel. writeToParcel
 * writes the three ints and then the three longs, and readFromParcel reads them back in the same
 * order, so the two methods must change together. The JSBased flags are not parcelled and return
 * to their defaults on rebuild.
 */
package com.rendania.partners.http.json;

import android.os.Parcel;
import android.os.Parcelable;

public class JSContractEscrow extends JSBased implements Parcelable {
	/***
	 * 단계별 예치금액
	 */
	protected long payment_sch_cost;  
	/***
	 * 입금결제예정일
	 */
	protected long payment_sch_date;
	protected long payment_date;
	protected int deposit_step;
	protected int deposit_type;       
	protected int deposit_status;
	
	
	
	public int getDeposit_status() {
		return deposit_status;
	}




	public int getDeposit_step() {
		return deposit_step;
	}




	public int getDeposit_type() {
		return deposit_type;
	}




	public long getPayment_date() {
		return payment_date;
	}




	public long getPayment_sch_cost() {
		return payment_sch_cost;
	}




	public long getPayment_sch_date() {
		return payment_sch_date;
	}




	public void setDeposit_status(int deposit_status) {
		this.deposit_status = deposit_status;
	}




	public void setDeposit_step(int deposit_step) {
		this.deposit_step = deposit_step;
	}




	public void setDeposit_type(int deposit_type) {
		this.deposit_type = deposit_type;
	}




	public void setPayment_date(long payment_date) {
		this.payment_date = payment_date;
	}




	public void setPayment_sch_cost(long payment_sch_cost) {
		this.payment_sch_cost = payment_sch_cost;
	}




	public void setPayment_sch_date(long payment_sch_date) {
		this.payment_sch_date = payment_sch_date;
	}
	
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is step, type, status, then scheduled date, payment date and scheduled cost.
        // The longs do not follow the field declaration order, which starts with the cost.
        out.writeInt(this.deposit_step);
        out.writeInt(this.deposit_type);
        out.writeInt(this.deposit_status);

        out.writeLong(this.payment_sch_date);
        out.writeLong(this.payment_date);
        out.writeLong(this.payment_sch_cost);
    }
	


    /**
     * Lets Android rebuild entries, including those read back inside JSContract's escrow list
     * through readArrayList.
     */
    public static final Parcelable.Creator<JSContractEscrow> CREATOR = new Parcelable.Creator<JSContractEscrow>() {
        public JSContractEscrow createFromParcel(Parcel in) {
            return new JSContractEscrow(in);
        }

        @Override
        public JSContractEscrow[] newArray(int size) {
            return new JSContractEscrow[size];
        }
    };

    /**
     * Rebuilds the escrow entry from a Parcel written by writeToParcel
     * @param in the source Parcel
     */
    public JSContractEscrow(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reconstitute object from Parcel
     * @param in Parcel used to reconstitute Item;
     */
    private void readFromParcel(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. For example, swapping the first two
        // reads would put the deposit type into deposit_step.
        this.deposit_step  = in.readInt();
        this.deposit_type = in.readInt();
        this.deposit_status = in.readInt();

        this.payment_sch_date = in.readLong();
        this.payment_date = in.readLong();       
        this.payment_sch_cost = in.readLong();

    }
    /**
     * Leaves all amounts, dates and codes at 0, for building an entry whose values are then set
     * through the setters.
     */
    public JSContractEscrow() {
    	
    }
	
	
}
