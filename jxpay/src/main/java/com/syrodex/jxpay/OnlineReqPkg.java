/*
 * Common header of every outgoing JXPay request: ten @Field annotations give each value's
 * position, width, type, required flag and wire name. Subclasses supply the transaction code,
 * sequence number and time. Bank code, network centre code, channel and source are read from
 * Configuration when the object is built. Return code, message and reserved area start empty, and
 * all fields are final.
 */
package com.syrodex.jxpay;

import com.syrodex.jxpay.config.Configuration;

import java.util.Date;

import org.xx.armory.commons.Validators;

/**
 * JXPay通用请求报文
 */
public abstract class OnlineReqPkg extends Pkg {
  /** 交易代码 */
  @Field(index = 1, size = 4, required = true, name = "TRXCODE")
  private final String trxCode;
  /** 目标银行 */
  @Field(index = 2, type = PkgFieldType.NUMBER, size = 8, required = true, name = "BANKCODE")
  private final String bankCode;
  /** 交易日期时间(yyyyMMddHHmmss) */
  @Field(index = 3, type = PkgFieldType.DATE, required = true, name = "TRXDATE|TRXTIME")
  private final long trxDate;
  /** 网络中心编号 */
  @Field(index = 4, size = 6, required = true, name = "COINSTCODE")
  private final String coinstCode;
  /** 渠道号 */
  @Field(index = 5, size = 6, required = true, name = "COINSTCHANNEL")
  private final String coinstChannel;
  /** 第三方流水号 */
  @Field(index = 6, size = 20, required = true, name = "SEQNO")
  private final String seqNo;
  /** 来源 */
  @Field(index = 7, size = 2, required = true, name = "SOURCE")
  private final String source;
  /** 返回代码 */
  @Field(index = 8, size = 8, name = "RETCODE")
  private final String retCode;
  /** 返回信息 */
  @Field(index = 9, size = 60, name = "RETMSG")
  private final String retMsg;
  /** 保留 */
  @Field(index = 10, size = 50, name = "HEADRESERVED")
  private final String headReserved;

  /**
   * 构造函数
   *
   * @param trxCode 交易代码(大于0)
   * @param seqNo   流水号
   * @param trxDate 交易时间
   */
  protected OnlineReqPkg(final long trxCode, final String seqNo, final Date trxDate) {
    // trxCode must be above zero after the int cast, the date non-null and seqNo non-blank; these
    // checks run before any field is set.
    Validators.greaterThan((int) trxCode, "trxCode", 0);
    Validators.notNull(trxDate, "trxDate");
    Validators.notBlank(seqNo, "seqNo");

    this.trxCode = String.valueOf(trxCode);
    // The date is kept as a long from PkgHelper.checkDate, and getTrxDate builds a new Date on
    // each call, so callers cannot change the stored time.
    this.trxDate = PkgHelper.checkDate(trxDate);
    // Surrounding spaces are dropped, so " 0001 " is stored as "0001".
    this.seqNo = seqNo.trim();
    this.headReserved = "";
    this.bankCode = Configuration.getString("bank-code");
    this.coinstCode = Configuration.getString("coinst-code");
    this.coinstChannel = Configuration.getString("coinst-channel");
    this.source = Configuration.getString("source");
    this.retCode = "";
    this.retMsg = "";
  }

  /**
   * 获取 交易代码
   *
   * @return 交易代码
   */
  public final String getTrxCode() {
    return trxCode;
  }

  /**
   * 获取 交易日期时间
   *
   * @return 交易日期时间
   */
  public final Date getTrxDate() {
    return new Date(trxDate);
  }
}
