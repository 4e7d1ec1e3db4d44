/*
 * Camera device registration record holding the device address, contract number, admin login,
 * port, channel, public IP, status and last-change time, each with a getter and setter. It
 * implements Serializable, so JSContract can carry it through a Parcel with writeSerializable and
 * readSerializable.
 */
package com.rendania.partners.http.json;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape. Adding, removing or
 * retyping fields can make earlier serialized forms unreadable.
 */
public class JSCameraDevice implements Serializable {
	/***
	 * 장치 일련번호
	 */
	protected String mac_address;
	/***
	 * 계약번호 
	 */
	protected int contract_no;
	protected String admin_id;		
	protected String admin_password;		
	/***
	 * 장치등록정보 최종 변경일		
	 */
	protected long update_at = 0;
	protected int port;	
	/**
	 * Starts at 0 explicitly, which matches the default int value, so a new device reports status
	 * 0 until it is set.
	 */
	protected int status = 0;
	protected String channel;
	protected String public_ip;
	public String getAdmin_id() {
		return admin_id;
	}
	public String getAdmin_password() {
		return admin_password;
	}
	public String getChannel() {
		return channel;
	}
	public int getContract_no() {
		return contract_no;
	}
	
	public String getMac_address() {
		return mac_address;
	}
	public int getPort() {
		return port;
	}
	public String getPublic_ip() {
		return public_ip;
	}
	public int getStatus() {
		return status;
	}
	public long getUpdate_at() {
		return update_at;
	}
	public void setAdmin_id(String admin_id) {
		this.admin_id = admin_id;
	}
	public void setAdmin_password(String admin_password) {
		this.admin_password = admin_password;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setContract_no(int contract_no) {
		this.contract_no = contract_no;
	}
	public void setMac_address(String mac_address) {
		this.mac_address = mac_address;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public void setPublic_ip(String public_ip) {
		this.public_ip = public_ip;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUpdate_at(long update_at) {
		this.update_at = update_at;
	}	
	
	
	
}
