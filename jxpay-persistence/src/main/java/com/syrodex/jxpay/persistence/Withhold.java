/*
 * An immutable record for one JX_WITHHOLD row, holding 27 values that are set once in the
 * constructor and read back through getters. The constructor's parameter order is the same as the
 * column order selected by WithholdDao.findById, from JW_ID through TS_ID. Identity rests on jwId
 * alone: equals, hashCode and toString look at no other field, so two objects with the same jwId
 * count as equal even when their amounts or statuses differ.
 */
package com.syrodex.jxpay.persistence;

public final class Withhold	{
   /**
    * jwId is the only field used by equals, hashCode and toString.
    */
   private final java.lang.Long jwId;
   private final java.lang.String orderno;
   private final java.lang.String cardnbr;
   private final java.lang.String bankname;
   private final java.lang.String cardBind;
   private final java.lang.String name;
   private final java.lang.String idno;
   private final java.lang.String phone;
   /**
    * amount and fee are BigDecimal; nothing in this class checks their scale or sign.
    */
   private final java.math.BigDecimal amount;
   private final java.math.BigDecimal fee;
   /**
    * trxdate is a Date, whereas the JX_USER mapping reads its TRXDATE as a Long.
    */
   private final java.util.Date trxdate;
   private final java.lang.String routFlag;
   private final java.lang.String routCode;
   private final java.lang.String bankCnaps;
   private final java.lang.String bankCode;
   private final java.lang.String bankNameEn;
   private final java.lang.String bankNameCn;
   private final java.lang.String issBankProvince;
   private final java.lang.String issBankCity;
   private final java.lang.String acqres;
   private final java.lang.String retcode;
   private final java.lang.String retmsg;
   /**
    * The two Date fields keep whatever Date objects the caller passed in.
    */
   private final java.util.Date datepoint;
   private final java.util.Date datepoint2;
   private final java.lang.Long done;
   private final java.lang.String seqno;
   private final java.lang.Long tsId;

   /**
     * 用全部字段构造一个实体.
	 * @param cardnbr 	银⾏卡卡号
	 * @param bankname 	银⾏名称  如中国工商
	 * @param cardBind 	借记：DEPOSIT;信⽤：CREDIT_DEBIT
	 * @param name 	姓名
	 * @param idno 	身份证号
	 * @param phone 	签约银⾏卡预留⼿机号
	 * @param amount 	单笔交易⾦额
	 * @param fee 	手续费
	 * @param trxdate 	交易时间
	 * @param bankCnaps 	联行号
	 * @param bankCode 	银行编号 如ICBC
	 * @param bankNameEn 	银行英文名
	 * @param bankNameCn 	银行中文名
	 * @param issBankProvince 	卡所属省
	 * @param issBankCity 	卡所属市
	 * @param acqres 	移动支付交易流水
	 * @param retcode 	状态码
	 * @param retmsg 	失败信息
	 * @param datepoint 	时间1
	 * @param datepoint2 	时间2
	 * @param done 	处理状态
     */
   public Withhold(java.lang.Long jwId, java.lang.String orderno, java.lang.String cardnbr, java.lang.String bankname, java.lang.String cardBind, java.lang.String name, java.lang.String idno, java.lang.String phone, java.math.BigDecimal amount, java.math.BigDecimal fee, java.util.Date trxdate, java.lang.String routFlag, java.lang.String routCode, java.lang.String bankCnaps, java.lang.String bankCode, java.lang.String bankNameEn, java.lang.String bankNameCn, java.lang.String issBankProvince, java.lang.String issBankCity, java.lang.String acqres, java.lang.String retcode, java.lang.String retmsg, java.util.Date datepoint, java.util.Date datepoint2, java.lang.Long done, java.lang.String seqno, java.lang.Long tsId)
   {
      // The constructor stores every argument as given, with no null checks, defaults or copies,
      // so null columns stay null here.
      this.jwId = jwId;
      this.orderno = orderno;
      this.cardnbr = cardnbr;
      this.bankname = bankname;
      this.cardBind = cardBind;
      this.name = name;
      this.idno = idno;
      this.phone = phone;
      this.amount = amount;
      this.fee = fee;
      this.trxdate = trxdate;
      this.routFlag = routFlag;
      this.routCode = routCode;
      this.bankCnaps = bankCnaps;
      this.bankCode = bankCode;
      this.bankNameEn = bankNameEn;
      this.bankNameCn = bankNameCn;
      this.issBankProvince = issBankProvince;
      this.issBankCity = issBankCity;
      this.acqres = acqres;
      this.retcode = retcode;
      this.retmsg = retmsg;
      this.datepoint = datepoint;
      this.datepoint2 = datepoint2;
      this.done = done;
      this.seqno = seqno;
      this.tsId = tsId;
   }

   /**
    * jwId may be null, which affects equality as described in equals.
    */
   public final java.lang.Long getJwId()
   {
      return jwId;
   }

   public final java.lang.String getOrderno()
   {
      return orderno;
   }

	/**
	 * @return 银⾏卡卡号
	 */
   public final java.lang.String getCardnbr()
   {
      return cardnbr;
   }

	/**
	 * @return 银⾏名称  如中国工商
	 */
   public final java.lang.String getBankname()
   {
      return bankname;
   }

	/**
	 * @return 借记：DEPOSIT;信⽤：CREDIT_DEBIT
	 */
   public final java.lang.String getCardBind()
   {
      return cardBind;
   }

	/**
	 * @return 姓名
	 */
   public final java.lang.String getName()
   {
      return name;
   }

	/**
	 * @return 身份证号
	 */
   public final java.lang.String getIdno()
   {
      return idno;
   }

	/**
	 * @return 签约银⾏卡预留⼿机号
	 */
   public final java.lang.String getPhone()
   {
      return phone;
   }

	/**
	 * @return 单笔交易⾦额
	 */
   public final java.math.BigDecimal getAmount()
   {
      return amount;
   }

	/**
	 * @return 手续费
	 */
   public final java.math.BigDecimal getFee()
   {
      return fee;
   }

	/**
	 * @return 交易时间
	 */
   public final java.util.Date getTrxdate()
   {
      return trxdate;
   }

   /**
    * routFlag and routCode have no documented meaning here and are passed through unchanged.
    */
   public final java.lang.String getRoutFlag()
   {
      return routFlag;
   }

   public final java.lang.String getRoutCode()
   {
      return routCode;
   }

	/**
	 * @return 联行号
	 */
   public final java.lang.String getBankCnaps()
   {
      return bankCnaps;
   }

	/**
	 * @return 银行编号 如ICBC
	 */
   public final java.lang.String getBankCode()
   {
      return bankCode;
   }

	/**
	 * @return 银行英文名
	 */
   public final java.lang.String getBankNameEn()
   {
      return bankNameEn;
   }

	/**
	 * @return 银行中文名
	 */
   public final java.lang.String getBankNameCn()
   {
      return bankNameCn;
   }

	/**
	 * @return 卡所属省
	 */
   public final java.lang.String getIssBankProvince()
   {
      return issBankProvince;
   }

	/**
	 * @return 卡所属市
	 */
   public final java.lang.String getIssBankCity()
   {
      return issBankCity;
   }

	/**
	 * @return 移动支付交易流水
	 */
   public final java.lang.String getAcqres()
   {
      return acqres;
   }

	/**
	 * @return 状态码
	 */
   public final java.lang.String getRetcode()
   {
      return retcode;
   }

	/**
	 * @return 失败信息
	 */
   public final java.lang.String getRetmsg()
   {
      return retmsg;
   }

	/**
	 * @return 时间1
	 */
   public final java.util.Date getDatepoint()
   {
      // Returns the stored Date itself, so a caller who changes it changes the value held by this
      // object.
      return datepoint;
   }

	/**
	 * @return 时间2
	 */
   public final java.util.Date getDatepoint2()
   {
      // Like getDatepoint, this hands out the stored Date without copying it.
      return datepoint2;
   }

	/**
	 * @return 处理状态
	 */
   public final java.lang.Long getDone()
   {
      // Holds the same DONE status that WithholdDao.findById filters on and updateStatus changes.
      return done;
   }

   public final java.lang.String getSeqno()
   {
      return seqno;
   }

   public final java.lang.Long getTsId()
   {
      return tsId;
   }

   /**
    * Two Withhold objects are equal when their jwId values are equal, or when both are null; all
    * other fields are ignored.
    */
   @Override
   public boolean equals(java.lang.Object obj)
   {
      if(this == obj)
		{
			return true;
      }

      if(obj == null)
		{
			return false;
      }

      // The getClass comparison is exact, and since the class is final only another Withhold can
      // pass it.
      if(getClass() != obj.getClass())
		{
			return false;
      }

      Withhold other = (Withhold) obj;

      // A null jwId equals only another null jwId, so two unsaved records with null ids compare as
      // equal.
      if(jwId == null)
		{
         if(other.jwId != null)
         {
				return false;
         }
		}
		else
		{
			if(!jwId.equals(other.jwId))
         {
				return false;
         }
		}

      return true;
   }

   /**
    * Uses the same single field as equals, with 0 for a null jwId, which keeps equal objects at
    * equal hash codes.
    */
   @Override
   public int hashCode()
   {
      return jwId == null ? 0 : jwId.hashCode();
   }

   /**
    * Prints only the id, for example "Withhold [jwId=42]"; card, name and amount fields never
    * appear in this output.
    */
   @Override
   public java.lang.String toString()
   {
      return new java.lang.StringBuilder().append("Withhold").append(" [").append("jwId=").append(jwId).append("]").toString();
   }
}
