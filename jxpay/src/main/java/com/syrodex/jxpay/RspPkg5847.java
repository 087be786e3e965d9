/*
 * Holds the read-only reply fields of online transaction 5847: the constructor passes 5847 to the
 * parent and clears each String to "" and the date to 0L, while each @Field annotation gives the
 * index, wire name, width and type.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

public class RspPkg5847 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

	public RspPkg5847() {
		super(5847L);
		pId = "";
		cnId = "";
		name = "";
		inpDate = 0L;
		state = "";
		cnIdSu = "";
		nameSu = "";
		reserved = "";
		thirdReserved = "";
	}

	public String getpId() {
		return pId;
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

	/**
	 * Returns a fresh Date from the stored milliseconds on each call; the constructor's 0L yields
	 * the epoch instant.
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

	public String getReserved() {
		return reserved;
	}

	public String getThirdReserved() {
		return thirdReserved;
	}

	/**
	 * Only pId and cnId are marked required in this reply; every later field is optional.
	 */
	@Field(index = 12, name = "FUPROD", size = 6, required = true)
	private final String pId;

	@Field(index = 13, name = "CARDNBR", size = 19, required = true)
	private final String cnId;
	
	@Field(index = 14, name = "NAME", size = 60)
	private final String name;

	@Field(index = 15, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13)
	private final BigDecimal amount = BigDecimal.ZERO;

	@Field(index = 16, name = "INPDATE", type = PkgFieldType.DATE, size = 8)
	private final long inpDate;

	@Field(index = 17, name = "STATE", type = PkgFieldType.NUMBER, size = 1)
	private final String state;

	@Field(index = 18, name = "CARDNBR_SU", size = 19)
	private final String cnIdSu;

	@Field(index = 19, name = "NAME_SU", size = 60)
	private final String nameSu;

	/**
	 * Widths from index 12 to 21 sum to 686 characters, 400 of them in this field.
	 */
	@Field(index = 20, name = "RESERVED", size = 400)
	private final String reserved;

	@Field(index = 21, name = "TRDRESV", size = 100)
	private final String thirdReserved;

}
