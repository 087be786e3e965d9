package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 还款冻结
 * 
 * <p />
 * <ol>
 * <li>jrfId - BIGINT ... ID.</li>
 * <li>cardnbr - VARCHAR ... 卡号.</li>
 * <li>seriNo - VARCHAR ... 序号.</li>
 * <li>amount - DECIMAL ... 金额.</li>
 * <li>product - BIGINT ... 产品.</li>
 * <li>remark - VARCHAR ... 备注.</li>
 * <li>name - VARCHAR ... 姓名.</li>
 * <li>reserved - VARCHAR ... 预留字段.</li>
 * <li>datepoint - TIMESTAMP ... 创建时间.</li>
 * <li>datepoint2 - TIMESTAMP ... 更新时间.</li>
 * <li>done - BIGINT ... 处理状态.</li>
 * <li>seqno - VARCHAR ... 冻结/解冻成功系统执行流水.</li>
 * <li>tsId - BIGINT ... 发送record的ts_id.</li>
 * <li>retcode - VARCHAR ... 冻结/解冻返回码.</li>
 * <li>retmsg - VARCHAR ... 冻结/解冻信息.</li>
 * <li>trxdate - TIMESTAMP ... 交易时间.</li>
 * </ol>
 */
public final class RepayFrz {

	// ---------------------------------------------------------------------------
	// Attributes.
	// ---------------------------------------------------------------------------

	private final Long jrfId;
	private final String cardnbr;
	private final String seriNo;
	private final BigDecimal amount;
	private final Long product;
	private final String remark;
	private final String name;
	private final String reserved;
	/**
	 * The constructor stores, and the getters return, the same Date instances, so a caller that
	 * mutates one also changes this bean.
	 */
	private final Date datepoint;
	private final Date datepoint2;
	private final Long done;
	private final String seqno;
	private final Long tsId;
	private final String retcode;
	private final String retmsg;
	private final Date trxdate;

	// ---------------------------------------------------------------------------
	// Constructors.
	// ---------------------------------------------------------------------------

	/** Standard constructor. */
	public RepayFrz(final Long jrfId, final String cardnbr, final String seriNo, final BigDecimal amount,
			final Long product, final String remark, final String name, final String reserved, final Date datepoint,
			final Date datepoint2, final Long done, final String seqno, final Long tsId, final String retcode,
			final String retmsg, final Date trxdate) {

		// Values are stored exactly as given, nulls included. When loaded through RepayFrzMapper,
		// NULL text columns arrive as "" and other NULLs stay null.
		this.jrfId = jrfId;
		this.cardnbr = cardnbr;
		this.seriNo = seriNo;
		this.amount = amount;
		this.product = product;
		this.remark = remark;
		this.name = name;
		this.reserved = reserved;
		this.datepoint = datepoint;
		this.datepoint2 = datepoint2;
		this.done = done;
		this.seqno = seqno;
		this.tsId = tsId;
		this.retcode = retcode;
		this.retmsg = retmsg;
		this.trxdate = trxdate;
	}

	// ---------------------------------------------------------------------------
	// Accessors.
	// ---------------------------------------------------------------------------

	/** get ID. */
	public final Long getJrfId() {

		return this.jrfId;
	}

	/** get 卡号. */
	public final String getCardnbr() {

		return this.cardnbr;
	}

	/** get 序号. */
	public final String getSeriNo() {

		return this.seriNo;
	}

	/** get 金额. */
	public final BigDecimal getAmount() {

		return this.amount;
	}

	/** get 产品. */
	public final Long getProduct() {

		return this.product;
	}

	/** get 备注. */
	public final String getRemark() {

		return this.remark;
	}

	/** get 姓名. */
	public final String getName() {

		return this.name;
	}

	/** get 预留字段. */
	public final String getReserved() {

		return this.reserved;
	}

	/** get 创建时间. */
	public final Date getDatepoint() {

		return this.datepoint;
	}

	/** get 更新时间. */
	public final Date getDatepoint2() {

		return this.datepoint2;
	}

	/** get 处理状态. */
	public final Long getDone() {

		return this.done;
	}

	/** get 冻结/解冻成功系统执行流水. */
	public final String getSeqno() {

		return this.seqno;
	}

	/** get 发送record的ts_id. */
	public final Long getTsId() {

		return this.tsId;
	}

	/** get 冻结/解冻返回码. */
	public final String getRetcode() {

		return this.retcode;
	}

	/** get 冻结/解冻信息. */
	public final String getRetmsg() {

		return this.retmsg;
	}

	/** get 交易时间. */
	public final Date getTrxdate() {

		return this.trxdate;
	}

	/**
	 * Equality rests on jrfId alone. Two beans with the same id are equal even if DONE, RETCODE or
	 * AMOUNT differ, and two beans with null ids are equal to each other.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		RepayFrz other = (RepayFrz) obj;
		if (jrfId == null) {
			if (other.jrfId != null) {
				return false;
			}
		} else if (!jrfId.equals(other.jrfId)) {
			return false;
		}
		return true;
	}

	/**
	 * Must stay consistent with equals, so it also hashes only jrfId. A null id hashes to 0.
	 */
	@Override
	public int hashCode() {

		return (jrfId == null) ? 0 : jrfId.hashCode();
	}

	/**
	 * Prints only the id, so amounts, card numbers and names never appear in this output.
	 */
	@Override
	public String toString() {

		final StringBuilder buf = new StringBuilder();

		buf.append("RepayFrz");
		buf.append(" [");
		buf.append("jrfId=");
		buf.append(jrfId);
		buf.append("]");

		return buf.toString();
	}

}
