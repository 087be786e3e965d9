package com.syrodex.jxpay;

/**
 * 开户请求
 * <p>
 * One record of the open-account batch upload. Its fields are those of {@link RspPkgOpenAccount}
 * that the platform sends; the bank adds the card number, flag and error code in the result file.
 * </p>
 *
 * @see PkgHelper
 * @see Field
 **/
public class ReqPkgOpenAccount extends Pkg {
	@Field(name = "IDNO", index = 1, size = 18)
	private String idNo; // 证件号码
	@Field(name = "IDTYPE", index = 2, size = 2)
	private String idType; // 证件类型
	@Field(name = "NAME", index = 3, size = 60)
	private String name; // 姓名
	@Field(name = "ACCTYPE", index = 4, size = 1)
	private String userType; // 账户类型
	@Field(name = "APPID", index = 5, size = 60)
	private String auId; // 申请编号
	@Field(name = "MOPHONE", index = 6, size = 12)
	private String mobile; // 手机号
	@Field(name = "REVERS", index = 7, size = 100)
	private String revers; // 保留域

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

	public final String getRevers() {
		return revers;
	}

	public void setRevers(String revers) {
		this.revers = revers;
	}
}
