/*
 * Holds one recharge record as an immutable value with twenty-six fields. They cover the account
 * and bound card, amount and currency, the holder's identity and contact details, verification
 * data, bank details, processing status and response fields. The constructor stores each argument
 * in a final field and the getters return them unchanged. Only jrId takes part in equals, hashCode
 * and toString, so two records with the same key are treated as the same record whatever their
 * other fields hold. RechargeDao.findById produces instances through RechargeMapper.
 */
package com.syrodex.jxpay.persistence;

public final class Recharge
{

	/**
	 * Arguments are stored without checks, so any of them may be null. Nineteen of the twenty-six
	 * parameters are Strings, so swapping two of them, such as name and mobile, still compiles but
	 * stores the wrong values.
	 */
	public Recharge(final java.lang.Long jrId,
	                 final java.lang.String cardnbr,
	                 final java.lang.String cardBind,
	                 final java.lang.String currency,
	                 final java.math.BigDecimal amount,
	                 final java.lang.String keytype,
	                 final java.lang.String idno,
	                 final java.lang.String name,
	                 final java.lang.String mobile,
	                 final java.lang.String authFlag,
	                 final java.lang.String authseq,
	                 final java.lang.String bankCode,
	                 final java.lang.String bankNameEn,
	                 final java.lang.String bankNameCn,
	                 final java.lang.String issBankProvince,
	                 final java.lang.String issBankCity,
	                 final java.lang.String reserved,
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
		this.jrId = jrId;
		this.cardnbr = cardnbr;
		this.cardBind = cardBind;
		this.currency = currency;
		this.amount = amount;
		this.keytype = keytype;
		this.idno = idno;
		this.name = name;
		this.mobile = mobile;
		this.authFlag = authFlag;
		this.authseq = authseq;
		this.bankCode = bankCode;
		this.bankNameEn = bankNameEn;
		this.bankNameCn = bankNameCn;
		this.issBankProvince = issBankProvince;
		this.issBankCity = issBankCity;
		this.reserved = reserved;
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
	 * 主键
	 */
	public final java.lang.Long getJrId()
	{
		return jrId;
	}

	/**
	 * 用户账号
	 */
	public final java.lang.String getCardnbr()
	{
		return cardnbr;
	}

	/**
	 * 用户绑卡账号
	 */
	public final java.lang.String getCardBind()
	{
		return cardBind;
	}

	/**
	 * 充值币种
	 */
	public final java.lang.String getCurrency()
	{
		return currency;
	}

	/**
	 * 充值金额
	 */
	public final java.math.BigDecimal getAmount()
	{
		return amount;
	}

	/**
	 * 验证码类型
	 */
	public final java.lang.String getKeytype()
	{
		return keytype;
	}

	/**
	 * 证件号码
	 */
	public final java.lang.String getIdno()
	{
		return idno;
	}

	/**
	 * 持卡人名称
	 */
	public final java.lang.String getName()
	{
		return name;
	}

	/**
	 * 手机号码
	 */
	public final java.lang.String getMobile()
	{
		return mobile;
	}

	/**
	 * 验证码标识
	 */
	public final java.lang.String getAuthFlag()
	{
		return authFlag;
	}

	/**
	 * 验证码唯一标志
	 */
	public final java.lang.String getAuthseq()
	{
		return authseq;
	}

	/**
	 * 银行代码
	 */
	public final java.lang.String getBankCode()
	{
		return bankCode;
	}

	/**
	 * 开户银行（英文）
	 */
	public final java.lang.String getBankNameEn()
	{
		return bankNameEn;
	}

	/**
	 * 开户银行（中文）
	 */
	public final java.lang.String getBankNameCn()
	{
		return bankNameCn;
	}

	/**
	 * 开户省
	 */
	public final java.lang.String getIssBankProvince()
	{
		return issBankProvince;
	}

	/**
	 * 开户城市
	 */
	public final java.lang.String getIssBankCity()
	{
		return issBankCity;
	}

	/**
	 * 备注
	 */
	public final java.lang.String getReserved()
	{
		return reserved;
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
	 * 充值表ID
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
	 * Equality uses only jrId. A null key equals only another null key, so two records whose jrId
	 * is null compare equal.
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
		// The exact class comparison rejects objects of any other type before the cast below.
		if (this.getClass() != obj.getClass())
		{
			return false;
		}
		final Recharge other = (Recharge)obj;
		if (this.jrId == null)
		{
			if (other.jrId != null)
			{
				return false;
			}
		}
		else
		{
			// Long.equals compares values, so two distinct Long objects holding 12 are equal.
			if (!this.jrId.equals(other.jrId))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Hashes the same single key as equals, returning 0 for a null key, so equal records always
	 * produce the same hash code.
	 */
	@Override
	public final int hashCode()
	{
		return (this.jrId == null) ? 0 : this.jrId.hashCode();
	}

	/**
	 * Shows only the key, for example "Recharge [jrId=3]", so identity, contact and bank fields
	 * never appear in text built from toString.
	 */
	@Override
	public final java.lang.String toString()
	{
		return new java.lang.StringBuilder()
			.append("Recharge [")
			.append("jrId=")
			.append(this.jrId)
			.append("]")
			.toString();
	}

	/**
	 * All fields are final and assigned once in the constructor, so a changed value needs a new
	 * instance.
	 */
	private final java.lang.Long jrId;
	private final java.lang.String cardnbr;
	private final java.lang.String cardBind;
	private final java.lang.String currency;
	private final java.math.BigDecimal amount;
	private final java.lang.String keytype;
	private final java.lang.String idno;
	private final java.lang.String name;
	private final java.lang.String mobile;
	private final java.lang.String authFlag;
	private final java.lang.String authseq;
	private final java.lang.String bankCode;
	private final java.lang.String bankNameEn;
	private final java.lang.String bankNameCn;
	private final java.lang.String issBankProvince;
	private final java.lang.String issBankCity;
	private final java.lang.String reserved;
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
