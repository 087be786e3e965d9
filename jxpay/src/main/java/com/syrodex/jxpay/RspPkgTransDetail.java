/*
 * Represents one line of a transaction detail file as twenty required annotated fields, plus a
 * fileDate field that is not part of the line layout. The derived getters combine these values.
 * getDatePoint and getSeqNo both join fileDate with the last six characters of cendt. getAmt gives
 * amount a sign based on crFlag, and getTrxType maps the ervInd flag to a TrxType.
 */
package com.syrodex.jxpay;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.xx.armory.commons.Validators;

/**
 * One line of a transaction detail file. The file date does not come from the line itself. It must
 * be supplied through updateFileDate before getDatePoint or getSeqNo are used, otherwise getSeqNo
 * begins with "null" and getDatePoint throws IllegalStateException.
 */
public final class RspPkgTransDetail extends Pkg {
	private String fileDate;

	@Field(name = "ACQCODE", index = 1, type = PkgFieldType.NUMBER, size = 11, required = true)
	private long acqCode;

	@Field(name = "SEQNO", index = 2, size = 6, required = true)
	private String seqNo;

	/**
	 * The field is 10 wide, but the derived getters use only its last six characters, as the
	 * HHmmss part and as the middle of the sequence key. Its first four characters are never used
	 * by this class.
	 */
	@Field(name = "CENDT", index = 3, size = 10, required = true)
	private String cendt;

	@Field(name = "CARDNBR", index = 4, size = 19, required = true)
	private String cnId;

	@Field(name = "AMOUNT", index = 5, type = PkgFieldType.CURRENCY, size = 12, required = true)
	private BigDecimal amount;

	/**
	 * Only the exact value "D" keeps the amount positive in getAmt, and every other value flips
	 * its sign.
	 */
	@Field(name = "CRFLAG", index = 6, size = 1, required = true)
	private String crFlag;

	@Field(name = "MSGTYPE", index = 7, type = PkgFieldType.NUMBER, size = 4, required = true)
	private int msgType;

	@Field(name = "PROCCODE", index = 8, type = PkgFieldType.NUMBER, size = 6, required = true)
	private long procCode;

	@Field(name = "MERTYPE", index = 9, type = PkgFieldType.NUMBER, size = 4, required = true)
	private int merType;

	@Field(name = "TERM", index = 10, size = 8, required = true)
	private String term;

	@Field(name = "RETSEQNO", index = 11, size = 12, required = true)
	private String retSeqNo;

	@Field(name = "CONMODE", index = 12, type = PkgFieldType.NUMBER, size = 2, required = true)
	private int conMode;

	@Field(name = "AURESP", index = 13, size = 6, required = true)
	private String auResp;

	@Field(name = "FORCODE", index = 14, type = PkgFieldType.NUMBER, size = 11, required = true)
	private long forCode;

	@Field(name = "CLRDATE", index = 15, type = PkgFieldType.NUMBER, size = 4, required = true)
	private long clrDate;

	@Field(name = "OLDSEQNO", index = 16, type = PkgFieldType.NUMBER, size = 6, required = true)
	private long oldSeqNo;

	@Field(name = "OPENBRNO", index = 17, type = PkgFieldType.NUMBER, size = 6, required = true)
	private long openBrno;

	@Field(name = "TRANBRNO", index = 18, type = PkgFieldType.NUMBER, size = 6, required = true)
	private long tranBrno;

	/**
	 * This flag alone decides whether getTrxType reports REVERT or ORIGIN.
	 */
	@Field(name = "ERVIND", index = 19, type = PkgFieldType.BOOLEAN, size = 1, required = true)
	private boolean ervInd;

	@Field(name = "TRANSTYPE", index = 20, type = PkgFieldType.ENUM, size = 4, required = true)
	private TransDetailType transType;

	/**
	 * Checks only the length, so a seven- or nine-character string throws here, while eight
	 * non-digit characters are accepted and fail only later in getDatePoint. It returns this so
	 * that setting the date can be chained with a getter call.
	 */
	public final RspPkgTransDetail updateFileDate(String date) {
		date = Validators.checkString(date, "date");
		if (date.length() != 8)
			throw new IllegalArgumentException("invalid format of date: " + date);

		fileDate = date;
		return this;
	}

	public final Date getDatePoint() {
		// StringUtils.right returns the whole string when cendt is shorter than six characters.
		// When cendt is null it returns null, and the concatenation then appends the text "null",
		// which fails to parse.
		String s = fileDate + StringUtils.right(getCendt(), 6);

		try {
			// The string must match yyyyMMddHHmmss in full, which is fourteen characters.
			// parseDate is lenient, so an out-of-range part such as minute 61 rolls over into the
			// next hour instead of failing.
			return DateUtils.parseDate(s, "yyyyMMddHHmmss");
		} catch (ParseException e) {
			throw new IllegalStateException("Invalid date: \"" + s + "\"");
		}
	}

	public final BigDecimal getAmt() {
		BigDecimal amt = getAmount();
		// The nested ternary reads as follows: a null amount gives zero; otherwise "D" keeps the
		// amount and any other crFlag, including null or lowercase "d", negates it. For example,
		// 12.50 with "C" gives -12.50.
		return amt != null ? "D".equals(getCrFlag()) ? amt : amt.negate() : BigDecimal.ZERO;
	}

	public final TrxType getTrxType() {
		// A true flag maps to REVERT and a false flag maps to ORIGIN, so the two values cover
		// every case.
		return isErvInd() ? TrxType.REVERT : TrxType.ORIGIN;
	}

	public final long getAcqCode() {
		return acqCode;
	}

	public final void setAcqCode(long acqCode) {
		this.acqCode = acqCode;
	}

	/**
	 * Builds a key from fileDate, then the last six characters of cendt, then seqNo, which is 8 +
	 * 6 + 6 = 20 characters when all three are at full width. For example, with cendt ending
	 * "153045" and seqNo "000123", the result is fileDate followed by "153045000123".
	 */
	public final String getSeqNo() {
		return fileDate + StringUtils.right(getCendt(), 6) + seqNo;
	}

	public final void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public final String getCendt() {
		return cendt;
	}

	public final void setCendt(String cendt) {
		this.cendt = cendt;
	}

	public final String getCnId() {
		return cnId;
	}

	public final void setCnId(String cnId) {
		this.cnId = cnId;
	}

	public final BigDecimal getAmount() {
		return amount;
	}

	public final void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public final String getCrFlag() {
		return crFlag;
	}

	public final void setCrFlag(String crFlag) {
		this.crFlag = crFlag;
	}

	public final int getMsgType() {
		return msgType;
	}

	public final void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public final long getProcCode() {
		return procCode;
	}

	public final void setProcCode(long procCode) {
		this.procCode = procCode;
	}

	public final int getMerType() {
		return merType;
	}

	public final void setMerType(int merType) {
		this.merType = merType;
	}

	public final String getTerm() {
		return term;
	}

	public final void setTerm(String term) {
		this.term = term;
	}

	public final String getRetSeqNo() {
		return retSeqNo;
	}

	public final void setRetSeqNo(String retSeqNo) {
		this.retSeqNo = retSeqNo;
	}

	public final int getConMode() {
		return conMode;
	}

	public final void setConMode(int conMode) {
		this.conMode = conMode;
	}

	public final String getAuResp() {
		return auResp;
	}

	public final void setAuResp(String auResp) {
		this.auResp = auResp;
	}

	public final long getForCode() {
		return forCode;
	}

	public final void setForCode(long forCode) {
		this.forCode = forCode;
	}

	public final long getClrDate() {
		return clrDate;
	}

	public final void setClrDate(long clrDate) {
		this.clrDate = clrDate;
	}

	public final long getOldSeqNo() {
		return oldSeqNo;
	}

	public final void setOldSeqNo(long oldSeqNo) {
		this.oldSeqNo = oldSeqNo;
	}

	public final long getOpenBrno() {
		return openBrno;
	}

	public final void setOpenBrno(long openBrno) {
		this.openBrno = openBrno;
	}

	public final long getTranBrno() {
		return tranBrno;
	}

	public final void setTranBrno(long tranBrno) {
		this.tranBrno = tranBrno;
	}

	public final boolean isErvInd() {
		return ervInd;
	}

	public final void setErvInd(boolean ervInd) {
		this.ervInd = ervInd;
	}

	public final TransDetailType getTransType() {
		return transType;
	}
}
