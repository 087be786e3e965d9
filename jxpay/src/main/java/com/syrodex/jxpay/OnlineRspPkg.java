/*
 * Common header of JXPay responses plus a list of typed sub-packages. The header fields carry the
 * same @Field layout as the request header. The constructor fills every header field except the
 * transaction code with empty text or a zero date. The sub-package class SE is read from the
 * subclass's generic declaration so addNewSubpack can create instances by reflection. getSubpacks
 * exposes the list read-only, and addNew is the only place that adds to it.
 */
package com.syrodex.jxpay;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import org.xx.armory.commons.Validators;

/**
 * JXPay通用返回报文
 */
public abstract class OnlineRspPkg<SE extends OnlineRspSubPkg> extends Pkg {
  /** 子包类型 */
  private final Class<SE> subClass;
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
  /** 子包 */
  private Collection<SE> subpacks;

  /**
   * 构造函数
   *
   * @param trxCode 交易代码(大于0)
   */
  @SuppressWarnings("unchecked")
  protected OnlineRspPkg(final long trxCode) {
    Validators.greaterThan((int) trxCode, "trxCode", 0);
    // Requires the concrete subclass to declare its superclass with a class as the type argument,
    // such as OnlineRspPkg<FooSub>; a raw superclass or a type variable argument makes a cast
    // throw ClassCastException.
    this.subClass = (Class<SE>) (((ParameterizedType) (getClass().getGenericSuperclass()))
        .getActualTypeArguments()[0]);
    this.trxCode = String.valueOf(trxCode);
    // With this value getTrxDate returns new Date(0L), the epoch.
    this.trxDate = 0L;
    this.seqNo = "";
    this.headReserved = "";
    this.bankCode = "";
    this.coinstCode = "";
    this.coinstChannel = "";
    this.source = "";
    this.retCode = "";
    this.retMsg = "";

    // Starts empty, so getSubpacks returns an empty view before any addition.
    subpacks = new ArrayList<>();
  }

  /**
   * 获取 子包的类型
   *
   * @return 子包的类型
   */
  protected final Class<SE> getSubClass() {
    return subClass;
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

  /**
   * 获取 返回代码
   *
   * @return 返回代码
   */
  public final String getRetCode() {
    return retCode;
  }

  /**
   * 获取 返回信息
   *
   * @return 返回信息
   */
  public final String getRetMsg() {
    return retMsg;
  }

  /**
   * 添加格式正常的子包, 返回新添加的子包
   *
   * @return 新添加的子包
   */
  public final SE addNewSubpack() {
    //noinspection OverlyBroadCatchBlock
    try {
      // newInstance needs an accessible no-argument constructor on SE; if reflection fails, null
      // is returned and the list is unchanged.
      return addNew(getSubClass().newInstance());
    } catch (ReflectiveOperationException e) {
      // 无法创建子包时返回null
      return null;
    }
  }

  /**
   * 在子包中添加一个
   *
   * @param se 新的子包
   *
   * @return 新添加的子包
   */
  protected final SE addNew(final SE se) {
    // Null is skipped so the list never holds null entries; the argument is returned either way.
    if (se != null) {
      subpacks.add(se);
    }
    return se;
  }

  /**
   * 获取 子包
   *
   * @return 子包
   */
  public final Collection<SE> getSubpacks() {
    // The returned view cannot be modified but shows sub-packages added later.
    return Collections.unmodifiableCollection(subpacks);
  }
}
