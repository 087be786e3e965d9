/*
 * Response package with code 5841 holding card number, name, mobile number, two fields read from
 * RACECODE and CUSTRREF, a 200-wide remark and 200-wide reserved text, each returned as stored.
 * Only CARDNBR is marked required.
 */
package com.syrodex.jxpay;

public class RspPkg5841 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

    /**
     * Every field starts as "", so getters return empty text rather than null at construction.
     */
    public RspPkg5841() {
        super(5841L);
        cnId = "";
        name = "";
        phone = "";
        keyType = "";
        idNo = "";
        remark = "";
        reserved = "";
    }


    @Field(index = 12, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    public String getCnId() {
        return cnId;
    }

    @Field(index = 13, name = "NAME", size = 60)
    private final String name;

    public String getName() {
        return name;
    }

    @Field(index = 14, name = "MOPHONE", size = 12)
    private final String phone;

    public String getPhone() {
        return phone;
    }

    /**
     * keyType is filled from the RACECODE field at index 15, two wide, the same slot RspPkg5840
     * stores in raceCode.
     */
    @Field(index = 15, name = "RACECODE", size = 2)
    private final String keyType;

    public String getKeyType() {
        return keyType;
    }

    /**
     * idNo is filled from CUSTRREF at index 16, 18 wide, the same slot RspPkg5840 stores in
     * custrRef.
     */
    @Field(index = 16, name = "CUSTRREF", size = 18)
    private final String idNo;

    public String getIdNo() {
        return idNo;
    }

    /**
     * REMARK is 200 wide, the same width as the reserved field that follows it.
     */
    @Field(index = 17, name = "REMARK", size = 200)
    private final String remark;

    public String getRemark() {
        return remark;
    }

    @Field(index = 18, name = "RESERVED", size = 200)
    private final String reserved;

    public String getReserved() {
        return reserved;
    }
}
