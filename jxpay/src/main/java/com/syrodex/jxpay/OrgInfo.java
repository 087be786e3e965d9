package com.syrodex.jxpay;

import org.xx.armory.commons.Validators;

/**
 * 交易方信息(户名/证件号/手机号码/帐号等)
 */
public final class OrgInfo {
  /** 证件号码 */
  private final String cnId;
  /** 户名 */
  private final String name;
  /** 手机号码 */
  private final String phone;
  /** 种族代码 */
  private final String raceCode;
  /** 真实姓名 */
  private final String custrRef;
  /** 客户账号 */
  private final String account;
  /** 营业执照编号 */
  private final String busId;
  /** 税务登记证编号 */
  private final String taxId;

  /** 空的 */
  private static final OrgInfo EMPTY = new OrgInfo("", "", "", "", "", "", "", "");

  /**
   * 返回一个空的公司信息
   *
   * @return 空的公司信息
   */
  public static OrgInfo empty() {
    // Every field is a final string, so one shared instance serves all callers.
    return EMPTY;
  }

  /**
   * 构造函数
   *
   * @param cnId      证件号码
   * @param name      户名
   * @param phone     手机号码
   * @param raceCode  种族代码
   * @param custrRef  真实姓名
   * @param account   客户帐号
   * @param busId     营业执照编号
   * @param taxId     税务登记证编号
   */
  public OrgInfo(final String cnId, final String name, final String phone, final String raceCode, final String
      custrRef, final String account, final String busId, final String taxId) {
    // All eight parameters are strings, so swapped arguments compile silently; keep the call order
    // matching the declaration. Every field passes through Validators.checkString, so all eight
    // are handled alike.
    this.cnId = Validators.checkString(cnId);
    this.name = Validators.checkString(name);
    this.phone = Validators.checkString(phone);
    this.raceCode = Validators.checkString(raceCode);
    this.custrRef = Validators.checkString(custrRef);
    this.account = Validators.checkString(account);
    this.busId = Validators.checkString(busId);
    this.taxId = Validators.checkString(taxId);
  }

  /**
   * 获取 证件号码
   *
   * @return 证件号码
   */
  public final String getCnId() {
    return cnId;
  }

  /**
   * 获取 户名
   *
   * @return 户名
   */
  public final String getName() {
    return name;
  }

  /**
   * 获取 手机号码
   *
   * @return 手机号码
   */
  public final String getPhone() {
    return phone;
  }

  /**
   * 获取 种族代码
   *
   * @return 种族代码
   */
  public final String getRaceCode() {
    return raceCode;
  }

  /**
   * 获取 真实姓名
   *
   * @return 真实姓名
   */
  public final String getCustrRef() {
    return custrRef;
  }

  /**
   * 获取 客户账号
   *
   * @return 客户账号
   */
  public final String getAccount() {
    return account;
  }

  /**
   * 获取 营业执照编号
   *
   * @return 营业执照编号
   */
  public final String getBusId() {
    return busId;
  }

  /**
   * 获取 税务登记证编号
   *
   * @return 税务登记证编号
   */
  public final String getTaxId() {
    return taxId;
  }
}
