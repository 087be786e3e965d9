/*
 * Turns one database result row into an Establish value by reading twenty columns by position,
 * from index 0 to 19, and passing them to the Establish constructor in the same order. A column
 * that reads as null is replaced with a per-field default kept in the static constants at the
 * bottom of the class. Text columns fall back to an empty string, while the identifier, amount,
 * yield, date and state columns fall back to null. The mapper keeps no state between calls, so one
 * instance can map any number of rows.
 */
package com.syrodex.jxpay.persistence;

public final class EstablishMapper
implements org.xx.armory.db.Mapper
{

	/**
	 * Column positions are fixed, so the query that feeds this mapper must list its columns in
	 * exactly this order. For example, column 4 is read as a decimal amount and column 14 as a
	 * date-time, and swapping them in the SQL would feed the wrong types.
	 */
	public final Object execute(final org.xx.armory.db.DbRow row)
	{
		java.lang.Long jeId = row.getLong(0);
		java.lang.String fuprod = row.getString(1);
		java.lang.String prodDesc = row.getString(2);
		java.lang.String cardnbr = row.getString(3);
		java.math.BigDecimal amount = row.getDecimal(4);
		java.lang.String inttype = row.getString(5);
		java.lang.String intpayday = row.getString(6);
		java.lang.String loanTerm = row.getString(7);
		java.math.BigDecimal yield = row.getDecimal(8);
		java.lang.String cardnbrSu = row.getString(9);
		java.lang.String cardnbrMy = row.getString(10);
		java.lang.String reserved = row.getString(11);
		java.lang.String trdresv = row.getString(12);
		java.lang.String name = row.getString(13);
		java.util.Date inpdate = row.getDateTime(14);
		java.lang.Long state = row.getLong(15);
		java.lang.String nameSu = row.getString(16);
		java.util.Date datepoint = row.getDateTime(17);
		java.util.Date datepoint2 = row.getDateTime(18);
		java.lang.Long done = row.getLong(19);

		// Each argument takes the column value when it is non-null and the matching default
		// otherwise, so a null name column becomes "" while a null state column stays null.
		return new Establish(
			                (jeId != null) ? jeId : DEFAULT_JE_ID,
			                (fuprod != null) ? fuprod : DEFAULT_FUPROD,
			                (prodDesc != null) ? prodDesc : DEFAULT_PROD_DESC,
			                (cardnbr != null) ? cardnbr : DEFAULT_CARDNBR,
			                (amount != null) ? amount : DEFAULT_AMOUNT,
			                (inttype != null) ? inttype : DEFAULT_INTTYPE,
			                (intpayday != null) ? intpayday : DEFAULT_INTPAYDAY,
			                (loanTerm != null) ? loanTerm : DEFAULT_LOAN_TERM,
			                (yield != null) ? yield : DEFAULT_YIELD,
			                (cardnbrSu != null) ? cardnbrSu : DEFAULT_CARDNBR_SU,
			                (cardnbrMy != null) ? cardnbrMy : DEFAULT_CARDNBR_MY,
			                (reserved != null) ? reserved : DEFAULT_RESERVED,
			                (trdresv != null) ? trdresv : DEFAULT_TRDRESV,
			                (name != null) ? name : DEFAULT_NAME,
			                (inpdate != null) ? inpdate : DEFAULT_INPDATE,
			                (state != null) ? state : DEFAULT_STATE,
			                (nameSu != null) ? nameSu : DEFAULT_NAME_SU,
			                (datepoint != null) ? datepoint : DEFAULT_DATEPOINT,
			                (datepoint2 != null) ? datepoint2 : DEFAULT_DATEPOINT2,
			                (done != null) ? done : DEFAULT_DONE
			);
	}

	/**
	 * Defaults set to null leave a missing value as null, so only the text fields are guaranteed
	 * non-null after mapping.
	 */
	private static final java.lang.Long DEFAULT_JE_ID = null;
	private static final java.lang.String DEFAULT_FUPROD = "";
	private static final java.lang.String DEFAULT_PROD_DESC = "";
	private static final java.lang.String DEFAULT_CARDNBR = "";
	private static final java.math.BigDecimal DEFAULT_AMOUNT = null;
	private static final java.lang.String DEFAULT_INTTYPE = "";
	private static final java.lang.String DEFAULT_INTPAYDAY = "";
	private static final java.lang.String DEFAULT_LOAN_TERM = "";
	private static final java.math.BigDecimal DEFAULT_YIELD = null;
	private static final java.lang.String DEFAULT_CARDNBR_SU = "";
	private static final java.lang.String DEFAULT_CARDNBR_MY = "";
	private static final java.lang.String DEFAULT_RESERVED = "";
	private static final java.lang.String DEFAULT_TRDRESV = "";
	private static final java.lang.String DEFAULT_NAME = "";
	private static final java.util.Date DEFAULT_INPDATE = null;
	private static final java.lang.Long DEFAULT_STATE = null;
	private static final java.lang.String DEFAULT_NAME_SU = "";
	private static final java.util.Date DEFAULT_DATEPOINT = null;
	private static final java.util.Date DEFAULT_DATEPOINT2 = null;
	private static final java.lang.Long DEFAULT_DONE = null;
	
}
