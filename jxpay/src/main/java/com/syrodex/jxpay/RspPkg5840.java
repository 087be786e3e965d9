/*
 * Response package with code 5840 holding nine text fields at indexes 12 to 20: card number, name,
 * mobile number, RACECODE, CUSTRREF, account, BUSID, TAXID and reserved text. Only CARDNBR is
 * marked required, and each getter returns its field as stored.
 */
package com.syrodex.jxpay;

public final class RspPkg5840 extends OnlineRspPkg<OnlineRspSubPkg.Dummy> {

    /**
     * Every field starts as "", so no getter returns null at construction.
     */
    public RspPkg5840() {
        super(5840L);
        cnId = "";
        name = "";
        mobile = "";
        raceCode = "";
        custrRef = "";
        account = "";
        busId = "";
        taxId = "";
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

    /**
     * MOPHONE is 12 characters wide.
     */
    @Field(index = 14, name = "MOPHONE", size = 12)
    private final String mobile;

    public String getMobile() {
        return mobile;
    }

    /**
     * RACECODE is two characters wide. RspPkg5841 reads the same name and width into its keyType
     * field.
     */
    @Field(index = 15, name = "RACECODE", size = 2)
    private final String raceCode;

    public String getRaceCode() {
        return raceCode;
    }

    /**
     * CUSTRREF is 18 wide. RspPkg5841 reads it into idNo.
     */
    @Field(index = 16, name = "CUSTRREF", size = 18)
    private final String custrRef;

    public String getCustrRef() {
        return custrRef;
    }

    /**
     * CACCOUNT is 32 wide, the widest field here apart from the reserved text.
     */
    @Field(index = 17, name = "CACCOUNT", size = 32)
    private final String account;

    public String getAccount() {
        return account;
    }

    @Field(index = 18, name = "BUSID", size = 18)
    private final String busId;

    public String getBusId() {
        return busId;
    }

    @Field(index = 19, name = "TAXID", size = 30)
    private final String taxId;

    public String getTaxId() {
        return taxId;
    }

    /**
     * The field name is RESERVED1, not RESERVED as in the other packages, and it is 200 wide.
     */
    @Field(index = 20, name = "RESERVED1", size = 200)
    private final String reserved;

    public String getReserved() {
        return reserved;
    }

}
