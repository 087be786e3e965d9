/*
 * Builds an immutable request that asks for a card's PIN to be set, from caller-supplied identity,
 * contact and redirect data. The bank code, institution code and channel are read from
 * Configuration when each instance is created. The constructor passes each caller value through
 * Validators.checkString and derives the ID type from the ID number.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import org.xx.armory.commons.Validators;

public class ReqPkgSetPinPwd extends Pkg {
    @Field(index = 1, name = "CARDNBR", size = 19, required = true)
    private final String cnId;

    @Field(index = 2, name = "IDNO", size = 18, required = true)
    private final String idNo;

    @Field(index = 3, name = "IDTYPE", size = 2, required = true)
    private final String idType;

    @Field(index = 4, name = "PHONE", size = 200, required = true)
    private final String mobile;

    @Field(index = 5, name = "NAME", size = 200, required = true)
    private final String realName;

    /**
     * Field initialisers like this run before the constructor body, so the configuration key is
     * read again for every new instance.
     */
    @Field(index = 6, name = "BANKCODE", size = 200, required = true)
    private final String bankCode = Configuration.getString("bank-code");

    @Field(index = 7, name = "RESETPWD_SURL", size = 200, required = true)
    private final String successUrl;

    @Field(index = 8, name = "RESETPWD_FURL", size = 200, required = true)
    private final String failureUrl;

    @Field(index = 9, name = "BACKGROUND_URL", size = 200, required = true)
    private final String backUrl;

    @Field(index = 10, name = "COINSTCODE", size = 6, required = true)
    private final String coinstCode = Configuration.getString("coinst-code");

    @Field(index = 11, name = "COINSTCHANNEL", size = 6, required = true)
    private final String coinstChannel = Configuration.getString("coinst-channel");

    @Field(index = 12, name = "ACQRES", size = 200, required = true)
    private final String ext;

    /**
     * Argument order differs from field order: realName comes before mobile here, while PHONE has
     * index 4 and NAME has index 5.
     */
    public ReqPkgSetPinPwd(String cnId, String idNo, String realName, String mobile, String successUrl, String failureUrl, String backUrl, String ext) {
        this.cnId = Validators.checkString(cnId, "cnId");
        this.realName = Validators.checkString(realName, "realName");
        this.mobile = Validators.checkString(mobile, "mobile");
        this.successUrl = Validators.checkString(successUrl, "successUrl");
        this.failureUrl = Validators.checkString(failureUrl, "failureUrl");
        this.backUrl = Validators.checkString(backUrl, "backUrl");
        this.idNo = Validators.checkString(idNo, "idNo");
        // Derived rather than passed in. It is computed only after idNo has gone through its check
        // on the line above.
        this.idType = PkgHelper.idType(idNo);
        // Uses the one-argument overload without a field name, unlike every other argument, even
        // though ACQRES is marked required.
        this.ext = Validators.checkString(ext);
    }
}
