/*
 * Carries the reply fields of online transaction 5846 as read-only values: the constructor hands
 * the code 5846 to the parent, and each field's @Field annotation records its index, wire name,
 * width and, where set, its type.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public class RspPkg5846 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {
	
	/**
	 * Starts each String at "" and the date at 0L so the getters never return null for a new
	 * package; amount gets BigDecimal.ZERO from its own initializer.
	 */
	public RspPkg5846() {
		super(5846L);
		pId = "";
		desc = "";
		cnId = "";
		name = "";
		loanTerm = "";
		inpDate = 0L;
		state = "";
		cnIdSu = "";
		nameSu = "";
		cnIdMy = "";
		reserved = "";
		thirdReserved = "";
	}
	
	public String getpId() {
		return pId;
	}


	public String getDesc() {
		return desc;
	}


	public String getCnId() {
		return cnId;
	}


	public String getName() {
		return name;
	}


	public BigDecimal getAmount() {
		return amount;
	}


	public String getLoanTerm() {
		return loanTerm;
	}


	/**
	 * Wraps the stored milliseconds in a new Date on each call, so changing the returned object
	 * leaves this package untouched; 0L gives the epoch instant.
	 */
	public final Date getInpDate() {
		return new Date(inpDate);
	}


	public String getState() {
		return state;
	}


	public String getCnIdSu() {
		return cnIdSu;
	}


	public String getNameSu() {
		return nameSu;
	}


	public String getCnIdMy() {
		return cnIdMy;
	}


	public String getReserved() {
		return reserved;
	}


	public String getThirdReserved() {
		return thirdReserved;
	}



	@Field(index = 12, name = "FUPROD", size = 6)
	private final String pId;
	
	@Field(index = 13, name = "PROD_DESC", size = 60)
	private final String desc;
	
	@Field(index = 14, name = "CARDNBR", size = 19)
	private final String cnId;
	
	@Field(index = 15, name = "NAME", size = 60)
	private final String name;
	
	@Field(index = 16, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal amount = BigDecimal.ZERO;
	
	@Field(index = 17, name = "LOAN_TERM", type = PkgFieldType.NUMBER, size = 4)
	private final String loanTerm;
	
	@Field(index = 18, name = "INPDATE", type = PkgFieldType.DATE, size = 8)
	private final long inpDate;
	
	@Field(index = 19, name = "STATE", type = PkgFieldType.NUMBER, size = 1)
	private final String state;
	
	@Field(index = 20, name = "CARDNBR_SU", size = 19)
	private final String cnIdSu;
	
	@Field(index = 21, name = "NAME_SU", size = 60)
	private final String nameSu;
	
	@Field(index = 22, name = "CARDNBR_MY", size = 19)
	private final String cnIdMy;
	
	/**
	 * Widths declared from index 12 to 24 sum to 550 characters, 181 of them here.
	 */
	@Field(index = 23, name = "RESERVED", size = 181)
	private final String reserved;
	
	@Field(index = 24, name = "TRDRESV", size = 100)
	private final String thirdReserved;
	
}
