/*
 * Holds one record of a debt transfer batch. It extends Pkg directly and, unlike the other
 * requests, has mutable fields filled through setters after construction. The three values shared
 * by a batch (batchId, bankCode and fuissuer) have no setters of their own and are written
 * together by updateCommon. Dates are kept as epoch milliseconds, and only CURR is marked
 * required.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 债权转移请求
 * 
 * @see PkgHelper
 * @see Field
 **/
public class ReqPkgCreditMigration extends Pkg {
	@Field(index = 1, name = "BANK", type = PkgFieldType.NUMBER, size = 4)
	private String bankCode; // 银行代码 通道标示
	/**
	 * batchId is a long, and only updateCommon writes it.
	 */
	@Field(index = 2, name = "BATCH", type = PkgFieldType.NUMBER, size = 6)
	private long batchId; // 批次号 唯一标识一批上传的数据
	@Field(index = 3, name = "CARDNNBR", size = 19)
	private String cnId;  // 账户号（用户卡号）
	@Field(index = 4, name = "FUISSUER", size = 4)
	private String fuissuer;  // 发行方标识
	@Field(index = 5, name = "PRODUCT", size = 6)
	private String product; // 产品大类
	@Field(index = 6, name = "SERI_NO", size = 40)
	private String orderNo; // 序号 每一条流水的唯一标识
	@Field(index = 7, name = "AMOUNT", type = PkgFieldType.CURRENCY, size = 13)
	private BigDecimal amount; // 交易金额 
	@Field(index = 8, name = "BUYDATE", type = PkgFieldType.DATE, size = 8)
	private long buyDate; // 购买日期
	@Field(index = 9, name = "INTDATE", type = PkgFieldType.DATE, size = 8)
	private long intDate; // 起息日期
	@Field(index = 10, name = "INTTYPE", type = PkgFieldType.NUMBER, size = 1)
	private String intType; // 利息类型
	@Field(index = 11, name = "INTPAYDAY", type = PkgFieldType.NUMBER, size = 2)
	private String intPayDay; // 结息日期
	@Field(index = 12, name = "ENDDATE", type = PkgFieldType.DATE, size = 8)
	private long endDate; // 结束日期
	@Field(index = 13, name = "YIELD", type = PkgFieldType.CURRENCY, size = 8, dec = 5)
	private BigDecimal yield; // 收益率
	/**
	 * curr has a setter even though its annotation holds fixed = "156", and it stays null until
	 * that setter is called.
	 */
	@Field(index = 14, name = "CURR", size = 3, required = true, fixed = "156")
	private String curr; //  币种
	@Field(index = 15, name = "RESE", size = 100)
	private String rese; // 保留域

	public String getCnId() {
		return cnId;
	}

	public void setCnId(String cnId) {
		this.cnId = cnId;
	}

	public final String getProduct() {
		return product;
	}

	public final void setProduct(String product) {
		this.product = product;
	}

	public final String getOrderNo() {
		return orderNo;
	}

	public final void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public long getBuyDate() {
		return buyDate;
	}

	/**
	 * A null date is stored as 0 and any other as Date.getTime(), the milliseconds since the
	 * epoch; setIntDate and setEndDate do the same.
	 */
	public void setBuyDate(Date buyDate) {
		this.buyDate = buyDate == null ? 0 : buyDate.getTime();
	}

	public long getIntDate() {
		return intDate;
	}

	public void setIntDate(Date intDate) {
		this.intDate = intDate == null ? 0 : intDate.getTime();
	}

	public String getIntType() {
		return intType;
	}

	public void setIntType(String intType) {
		this.intType = intType;
	}

	public String getIntPayDay() {
		return intPayDay;
	}

	public void setIntPayDay(String intPayDay) {
		this.intPayDay = intPayDay;
	}

	public long getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate == null ? 0: endDate.getTime();
	}

	public BigDecimal getYield() {
		return yield;
	}

	public void setYield(BigDecimal yield) {
		this.yield = yield;
	}

	public String getCurr() {
		return curr;
	}

	public void setCurr(String curr) {
		this.curr = curr;
	}

	public String getRese() {
		return rese;
	}

	public void setRese(String rese) {
		this.rese = rese;
	}

	/**
	 * Overwrites the batch-wide values on this record and returns this same object, so a record
	 * can be set up and passed on in one expression.
	 */
	public final ReqPkgCreditMigration updateCommon(long batchId, String bankCode, String fuissuer) {
		this.batchId = batchId;
		this.bankCode = bankCode;
		this.fuissuer = fuissuer;
		return this;
	}

}
