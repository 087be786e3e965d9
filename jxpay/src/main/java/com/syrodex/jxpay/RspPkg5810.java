/*
 * Response package with code 5810 holding key type, ID number, name, card number, UNSO and reserve
 * text at indexes 12 to 17, each returned as stored.
 */
package com.syrodex.jxpay;

public class RspPkg5810 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {
	public RspPkg5810() {
		super(5810L);
		// keyType starts as "01", not "", so a fresh instance already reports key type "01". Every
		// other field starts empty.
		keyType = "01";
		idNo = "";
		name = "";
		cnId = "";
		unso = "";
		reserve = "";
	}

	@Field(index = 12, name = "KEYTYPE", size = 2)
	private final String keyType;

	public final String getKeyType() {
		return keyType;
	}

	@Field(index = 13, name = "IDNO", size = 18)
	private final String idNo;

	public final String getIdNo() {
		return idNo;
	}
	
	@Field(index = 14, name = "NAME", size = 60)
	private final String name;
	
	public final String getName() {
		return name;
	}
	
	/**
	 * CARDNBR comes after NAME here and is not marked required, unlike in RspPkg5807.
	 */
	@Field(index = 15, name = "CARDNBR", size = 19)
	private final String cnId;
	
	public final String getCnId() {
		return cnId;
	}
	
	@Field(index = 16, name = "UNSO", size = 20)
	private final String unso;
	
	public final String getUnso() {
		return unso;
	}
	
	@Field(index = 17, name = "RESERVE", size = 180)
	private final String reserve;
	
	public final String getReserve() {
		return reserve;
	}

}
