/*
 * One unpaid contract: its number, the contracting party, the summed amount, and the contract and
 * expiration dates, each with a getter and setter.
 */
package com.rendania.partners.http.json;

public class JSUnpaid {
    /**
     * An int, so the summed amount is bounded by the int range.
     */
    protected int amount_sum;
    /**
     * The contract and expiration dates are longs that read 0 until they are set.
     */
    protected long contract_date;
    protected int contract_no;
    protected String contracter;
    /**
     * Nothing here checks that it falls after contract_date.
     */
    protected long expiration_date;

    public int getAmount_sum() {
        return this.amount_sum;
    }

    public long getContract_date() {
        return this.contract_date;
    }

    public int getContract_no() {
        return this.contract_no;
    }

    public String getContracter() {
        return this.contracter;
    }

    public long getExpiration_date() {
        return this.expiration_date;
    }

    public void setAmount_sum(int amount_sum) {
        this.amount_sum = amount_sum;
    }

    public void setContract_date(long contract_date) {
        this.contract_date = contract_date;
    }

    public void setContract_no(int contract_no) {
        this.contract_no = contract_no;
    }

    public void setContracter(String contracter) {
        this.contracter = contracter;
    }

    public void setExpiration_date(long expiration_date) {
        this.expiration_date = expiration_date;
    }
}
