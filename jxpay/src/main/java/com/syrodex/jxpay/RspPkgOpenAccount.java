/*
 * Holds the reply to an account-opening request as eleven text fields, each described by a @Field
 * annotation that gives its wire name, position and width. Callers read the values through getters
 * and use isOk to branch on the flag field.
 */
package com.syrodex.jxpay;

public class RspPkgOpenAccount extends Pkg {
	/**
	 * Positions run from 1 to 11 in declaration order, and the widths add up to 364 characters
	 * across the eleven fields.
	 */
	@Field(name = "CARDNBR", index = 1, size = 19)
	private String cnId;
	@Field(name = "IDNO", index = 2, size = 18)
	private String idNo;
	@Field(name = "IDTYPE", index = 3, size = 2)
	private String idType;
	@Field(name = "FLAG", index = 4, size = 1)
	private String flag;
	@Field(name = "ERRCODE", index = 5, size = 3)
	private String errCode;
	@Field(name = "NAME", index = 6, size = 60)
	private String name;
	@Field(name = "ACCTYPE", index = 7, size = 1)
	private String userType;
	@Field(name = "APPID", index = 8, size = 60)
	private String auId;
	@Field(name = "MOPHONE", index = 9, size = 12)
	private String mobile;
	@Field(name = "INFO", index = 10, size = 100)
	private String info;
	@Field(name = "REVERS", index = 11, size = 88)
	private String revers;

	/**
	 * The reply counts as failed only when flag is "F" in either case, so "f" gives false and "S"
	 * gives true. A null or blank flag also gives true, because equalsIgnoreCase on the literal
	 * returns false for null.
	 */
	public final boolean isOk() {
		return !"F".equalsIgnoreCase(flag);
	}

	public final String getCnId() {
		return cnId;
	}

	public void setCnId(String cnId) {
		this.cnId = cnId;
	}

	public final String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public final String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public final String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public final String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public final String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public final String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public final String getAuId() {
		return auId;
	}

	public void setAuId(String auId) {
		this.auId = auId;
	}

	public final String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public final String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public final String getRevers() {
		return revers;
	}

	public void setRevers(String revers) {
		this.revers = revers;
	}
}
