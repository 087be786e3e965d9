package com.syrodex.jxpay.persistence;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 还款解冻
 * 
 * <p />
 * <ol>
 * <li>jruId - BIGINT ... ID.</li>
 * <li>cardnbr - VARCHAR ... 卡号.</li>
 * <li>seriNo - VARCHAR ... 序号.</li>
 * <li>oldseqno - VARCHAR ... 预解冻流水号.</li>
 * <li>amount - DECIMAL ... 解冻金额.</li>
 * <li>product - BIGINT ... 产品.</li>
 * <li>remark - VARCHAR ... 备注.</li>
 * <li>name - VARCHAR ... 姓名.</li>
 * <li>prmno - VARCHAR ... 授权码号.</li>
 * <li>state - BIGINT ... 是否是最后一次解冻.</li>
 * <li>reserved - VARCHAR ... 预留字段.</li>
 * <li>datepoint - TIMESTAMP ... 创建时间.</li>
 * <li>datepoint2 - TIMESTAMP ... 更新时间.</li>
 * <li>done - BIGINT ... 处理状态.</li>
 * <li>frzamt - DECIMAL ... 实际解冻的金额.</li>
 * <li>seqno - VARCHAR ... 冻结/解冻成功系统执行流水.</li>
 * <li>tsId - BIGINT ... 发送record的ts_id.</li>
 * <li>retcode - VARCHAR ... 冻结/解冻返回码.</li>
 * <li>retmsg - VARCHAR ... 冻结/解冻信息.</li>
 * <li>trxdate - TIMESTAMP ... 交易时间.</li>
 * </ol>
 */
public final class RepayUnfrz {

	// ---------------------------------------------------------------------------
	// Attributes.
	// ---------------------------------------------------------------------------

	private final Long jruId;
	private final String cardnbr;
	private final String seriNo;
	private final String oldseqno;
	private final BigDecimal amount;
	private final Long product;
	private final String remark;
	private final String name;
	private final String prmno;
	/**
	 * state is a Long read from a BIGINT column. This class attaches no meaning to its values.
	 */
	private final Long state;
	private final String reserved;
	private final Date datepoint;
	private final Date datepoint2;
	private final Long done;
	/**
	 * amount and frzamt are separate columns, the unfreeze amount and the amount actually
	 * unfrozen. The bean never derives one from the other.
	 */
	private final BigDecimal frzamt;
	private final String seqno;
	private final Long tsId;
	private final String retcode;
	private final String retmsg;
	private final Date trxdate;

	// ---------------------------------------------------------------------------
	// Constructors.
	// ---------------------------------------------------------------------------

	/** Standard constructor. */
	public RepayUnfrz(final Long jruId, final String cardnbr, final String seriNo, final String oldseqno, final BigDecimal amount,
			final Long product, final String remark, final String name, final String prmno, final Long state, final String reserved,
			final Date datepoint, final Date datepoint2, final Long done, final BigDecimal frzamt, final String seqno, final Long tsId,
			final String retcode, final String retmsg, final Date trxdate) {

		// Values are stored exactly as given, nulls included. When loaded through
		// RepayUnfrzMapper, NULL text columns arrive as "" and other NULLs stay null.
		this.jruId = jruId;
		this.cardnbr = cardnbr;
		this.seriNo = seriNo;
		this.oldseqno = oldseqno;
		this.amount = amount;
		this.product = product;
		this.remark = remark;
		this.name = name;
		this.prmno = prmno;
		this.state = state;
		this.reserved = reserved;
		// The constructor stores, and the getters return, the same Date instances, so mutating one
		// from outside also changes this bean.
		this.datepoint = datepoint;
		this.datepoint2 = datepoint2;
		this.done = done;
		this.frzamt = frzamt;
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
	public final Long getJruId() {

		return this.jruId;
	}

	/** get 卡号. */
	public final String getCardnbr() {

		return this.cardnbr;
	}

	/** get 序号. */
	public final String getSeriNo() {

		return this.seriNo;
	}

	/** get 预解冻流水号. */
	public final String getOldseqno() {

		return this.oldseqno;
	}

	/** get 解冻金额. */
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

	/** get 授权码号. */
	public final String getPrmno() {

		return this.prmno;
	}

	/** get 是否是最后一次解冻. */
	public final Long getState() {

		return this.state;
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

	/** get 实际解冻的金额. */
	public final BigDecimal getFrzamt() {

		return this.frzamt;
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
	 * Equality rests on jruId alone. Two beans with the same id are equal even if DONE, FRZAMT or
	 * STATE differ, and two beans with null ids are equal.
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
		RepayUnfrz other = (RepayUnfrz) obj;
		if (jruId == null) {
			if (other.jruId != null) {
				return false;
			}
		} else if (!jruId.equals(other.jruId)) {
			return false;
		}
		return true;
	}

	/**
	 * Must stay consistent with equals, so it also hashes only jruId. A null id hashes to 0.
	 */
	@Override
	public int hashCode() {

		return (jruId == null) ? 0 : jruId.hashCode();
	}

	/**
	 * Prints only the id, so card numbers, names and amounts never appear in this output.
	 */
	@Override
	public String toString() {

		final StringBuilder buf = new StringBuilder();

		buf.append("RepayUnfrz");
		buf.append(" [");
		buf.append("jruId=");
		buf.append(jruId);
		buf.append("]");

		return buf.toString();
	}

}
