/*
 * Holds one transfer record as an immutable value: the constructor stores seventeen arguments in
 * final fields and the getters return them unchanged. Identity rests on jmxId alone, which equals,
 * hashCode and toString all use, so two records with the same key compare equal even when every
 * other field differs. Instances are built by MerXferMapper from rows read in MerXferDao.findById.
 */
package com.syrodex.jxpay.persistence;

public final class MerXfer
{

	/**
	 * Arguments are stored as given without checks, so null is accepted for every field. The
	 * mapper passes empty strings for missing text columns and null for missing numbers, flags and
	 * dates.
	 */
	public MerXfer(final java.lang.Long jmxId,
	                 final java.lang.String cardnbr,
	                 final java.lang.String cardnbrin,
	                 final java.lang.String currency,
	                 final java.math.BigDecimal amount,
	                 final java.lang.Boolean deslineflag,
	                 final java.lang.String desline,
	                 final java.lang.String reserve,
	                 final java.util.Date datepoint,
	                 final java.util.Date datepoint2,
	                 final java.lang.Long done,
	                 final java.lang.String seqno,
	                 final java.lang.Long tsId,
	                 final java.lang.String retcode,
	                 final java.lang.String retmsg,
	                 final java.util.Date trxdate,
	                 final java.lang.String remark
	)
	{
		this.jmxId = jmxId;
		this.cardnbr = cardnbr;
		this.cardnbrin = cardnbrin;
		this.currency = currency;
		this.amount = amount;
		this.deslineflag = deslineflag;
		this.desline = desline;
		this.reserve = reserve;
		this.datepoint = datepoint;
		this.datepoint2 = datepoint2;
		this.done = done;
		this.seqno = seqno;
		this.tsId = tsId;
		this.retcode = retcode;
		this.retmsg = retmsg;
		this.trxdate = trxdate;
		this.remark = remark;

	}

	/**
	 * 主键ID
	 */
	public final java.lang.Long getJmxId()
	{
		return jmxId;
	}

	/**
	 * 账户
	 */
	public final java.lang.String getCardnbr()
	{
		return cardnbr;
	}

	/**
	 * 转入账号
	 */
	public final java.lang.String getCardnbrin()
	{
		return cardnbrin;
	}

	/**
	 * 币种
	 */
	public final java.lang.String getCurrency()
	{
		return currency;
	}

	/**
	 * 转账金额
	 */
	public final java.math.BigDecimal getAmount()
	{
		return amount;
	}

	/**
	 * 是否邮件收款人
	 */
	public final java.lang.Boolean isDeslineflag()
	{
		return deslineflag;
	}

	/**
	 * 邮件内容
	 */
	public final java.lang.String getDesline()
	{
		return desline;
	}

	/**
	 * 备注
	 */
	public final java.lang.String getReserve()
	{
		return reserve;
	}

	/**
	 * 修改日期
	 */
	public final java.util.Date getDatepoint()
	{
		return datepoint;
	}

	/**
	 * 完成日期
	 */
	public final java.util.Date getDatepoint2()
	{
		return datepoint2;
	}

	/**
	 * 处理状态
	 */
	public final java.lang.Long getDone()
	{
		return done;
	}

	/**
	 * 序列号
	 */
	public final java.lang.String getSeqno()
	{
		return seqno;
	}

	/**
	 * 投资表ID
	 */
	public final java.lang.Long getTsId()
	{
		return tsId;
	}

	/**
	 * 响应状态码
	 */
	public final java.lang.String getRetcode()
	{
		return retcode;
	}

	/**
	 * 响应状态消息
	 */
	public final java.lang.String getRetmsg()
	{
		return retmsg;
	}

	/**
	 * 交易日期
	 */
	public final java.util.Date getTrxdate()
	{
		return trxdate;
	}

	/**
	 * 备注
	 */
	public final java.lang.String getRemark()
	{
		return remark;
	}

	/**
	 * Compares only jmxId. The exact class check rejects any object of another type before the
	 * cast, so a MerXfer never equals a different class with the same key.
	 */
	@Override
	public final boolean equals(final java.lang.Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
		   return false;
		}
		if (this.getClass() != obj.getClass())
		{
			return false;
		}
		final MerXfer other = (MerXfer)obj;
		// A null key matches only another null key, so two records whose jmxId is null are equal.
		// A non-null key is compared with Long.equals, so two records holding 5 are equal
		// regardless of their other fields.
		if (this.jmxId == null)
		{
			if (other.jmxId != null)
			{
				return false;
			}
		}
		else
		{
			if (!this.jmxId.equals(other.jmxId))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Hashes the same single key that equals compares, giving 0 for a null key, so equal records
	 * always produce the same hash code.
	 */
	@Override
	public final int hashCode()
	{
		return (this.jmxId == null) ? 0 : this.jmxId.hashCode();
	}

	/**
	 * Prints only the key, for example "MerXfer [jmxId=42]", or "MerXfer [jmxId=null]" when it is
	 * missing.
	 */
	@Override
	public final java.lang.String toString()
	{
		return new java.lang.StringBuilder()
			.append("MerXfer [")
			.append("jmxId=")
			.append(this.jmxId)
			.append("]")
			.toString();
	}

	/**
	 * Fields are final and set once in the constructor; Date and BigDecimal values are kept as the
	 * references passed in.
	 */
	private final java.lang.Long jmxId;
	private final java.lang.String cardnbr;
	private final java.lang.String cardnbrin;
	private final java.lang.String currency;
	private final java.math.BigDecimal amount;
	private final java.lang.Boolean deslineflag;
	private final java.lang.String desline;
	private final java.lang.String reserve;
	private final java.util.Date datepoint;
	private final java.util.Date datepoint2;
	private final java.lang.Long done;
	private final java.lang.String seqno;
	private final java.lang.Long tsId;
	private final java.lang.String retcode;
	private final java.lang.String retmsg;
	private final java.util.Date trxdate;
    private final java.lang.String remark;
	
}
