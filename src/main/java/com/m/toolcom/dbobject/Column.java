/*
 * Holds the metadata of one table column and renders it as SQL text. getDdlStmt produces the
 * column's definition clause (quoted name, type text from makeColumnInfo, generated or default
 * expression, nullability, encryption), getCommentStmt produces a COMMENT ON COLUMN statement, and
 * getSelectName gives the expression that reads the column in a query whose table alias is t. The
 * ivd* switches and the conversion flags are set through setters and decide which parts are
 * emitted, so they must be set before any text is requested. getType maps the type name to the int
 * codes below, and isKindOfLobType groups those codes.
 */
package com.m.toolcom.dbobject;

import com.m.toolcom.Util;

public class Column extends DbObject {

	/**
	 * Codes returned by getType; NONE is returned for a null type name and for any name no branch
	 * recognises.
	 */
	public static final int NONE = 0;
	public static final int NUMBER = 1;
	public static final int CHAR = 2;
	public static final int VARCHAR = 3;
	public static final int RAW = 4;
	public static final int DATE = 5;
	public static final int TIME = 6;
	public static final int TIMESTAMP = 7;
	public static final int ITV_YTM = 8;
	public static final int ITV_DTS = 9;
	public static final int LONG = 10;
	public static final int LONGRAW = 11;
	public static final int BLOB = 12;
	public static final int CLOB = 13;
	public static final int BFILE = 14;
	public static final int ROWID = 15;
	public static final int CURSOR = 16;
	public static final int UNKNOWN = 17;
	public static final int NCHAR = 18;
	public static final int NVARCHAR = 19;
	public static final int NCLOB = 20;
	public static final int GEOMETRY = 21;
	public static final int XML = 22;
	public static final int TIMESTAMP_TZ = 23;
	public static final int TIMESATMP_LTZ = 24;
	public static final int ANYDATA = 25;
	public static final int JSON = 26;

	/**
	 * These three codes lie outside the 0 to 26 run used by the others.
	 */
	public static final int BINARY_FLOAT = 87;
	public static final int BINARY_DOUBLE = 88;
	public static final int TEXT = 40;

	public static final int TB_MAXLEN_SQLID = 128;

	/**
	 * Caps applied to length times sizeRatio in makeColumnInfo: 65532 for the VARCHAR family, 2000
	 * for CHAR, NCHAR and RAW. The TEXT fallback also renders VARCHAR(65532).
	 */
	public static final int MAX_VARCHAR_LEN = 65532;
	public static final int MAX_CHAR_LEN = 2000;
	public static final int DEF_CHAR_SIZE = 1;


	private String columnName;
	private String dataType;
	private int length;
	private int prec;
	private int scale;

	/**
	 * Multiplier for rendered character and RAW sizes. It starts at 0, so a column whose ratio is
	 * never set renders a size of 0.
	 */
	private int sizeRatio;
	private boolean nullable;
	/**
	 * Conversion switches read by makeColumnInfo: LONG to CLOB, LONG RAW to BLOB, and TEXT to CLOB
	 * instead of VARCHAR(65532).
	 */
	private boolean long2Clob;
	private boolean longraw2Blob;
	private boolean text2Clob;

	private boolean salt;
	/**
	 * Choose the qualifier after VARCHAR, VARCHAR2 and CHAR lengths outside MYSQL. charSemantics
	 * gives CHAR; otherwise BYTE is written unless hideByteSemantics is set.
	 */
	private boolean charSemantics, hideByteSemantics;

	/**
	 * Becomes true only when setIdentity receives ALWAYS and is never reset. Other identity
	 * options are kept in identityOption and leave it false.
	 */
	private boolean isIdentity;
	private boolean needsReorder;
	private boolean noReorder;
	private boolean isBooleanType;

	private String defaultExp;

	private String tableSchema;
	private String tableName;

	private String comment;
	private String encryptionType;

	private String identityOption;

	/**
	 * Switches for the parts of the output that are emitted; all start false. ivdLength, ivdPrec
	 * and ivdScale force the type text, ivdDefault enables the identity and DEFAULT clauses,
	 * ivdVirtual replaces them with a generated expression, ivdNullable enables the nullability
	 * clause, and ivdComment enables getCommentStmt.
	 */
	private boolean ivdDefault;
	private boolean ivdLength;
	private boolean ivdPrec;
	private boolean ivdScale;
	private boolean ivdNullable;
	private boolean ivdComment;
	private boolean ivdVirtual;

	/**
	 * Leaves the data type null; getType returns NONE until setDataType supplies one.
	 */
	public Column(String tableSchema, String tableName, String columnName) {
		this(tableSchema, tableName, columnName, null, 0, 0);
	}


	public Column(String columnName, String dataType, int dbType) {
		this(null, null, columnName, dataType, dbType, 0);
	}


	public Column(String tableSchema, String tableName, String columnName, String dataType, int dbType) {
		this(tableSchema, tableName, columnName, dataType, dbType, 0);
	}


	public Column(String tableSchema, String tableName, String columnName, String dataType, int dbType, int dbVersion) {
		this.tableSchema = tableSchema;
		this.tableName = tableName;
		this.columnName = columnName;
		// Upper-cases the type name so the case-sensitive equals checks below can match, e.g.
		// varchar2 is stored as VARCHAR2; null stays null.
		this.dataType = dataType == null ? null : dataType.toUpperCase();
		this.dbType = dbType;
		this.dbVersion = dbVersion;
	}


	@Override
	public String getDdlStmt(boolean forExtract) {
		return getDdlStmt(forExtract, dbType, dbVersion);
	}


	public String getDdlStmt(boolean forExtract, int dbType, int dbVersion) {
		String name = getName();
		StringBuffer strBuffer = new StringBuffer();

		strBuffer.append(processDoubleQuotationOption(name));

		// The buffer built here is discarded, so the name already appended above is the one that
		// is output.
		if (name.length() >= 130) {
			new StringBuffer().append(name.substring(0, 129)).append('"').toString();
		}

		// The type text is written when extracting, or when length, precision or scale is flagged;
		// otherwise the clause holds only the name and the clauses that follow.
		if (forExtract || ivdLength || ivdPrec || ivdScale)
		{
			makeColumnInfo(strBuffer, dbType, dbVersion);
		}

		// A virtual column writes its expression as GENERATED ALWAYS AS (...) VIRTUAL and skips
		// the identity and DEFAULT clauses entirely.
		if (ivdVirtual) {
			if (defaultExp != null && !defaultExp.equals("")) {
				strBuffer.append(" GENERATED ALWAYS AS (" + defaultExp).append(") VIRTUAL");
			}
		} else {
			if (ivdDefault) {
				if (identityOption != null && !"".equals(identityOption)) {
					strBuffer.append(" GENERATED " + identityOption + " AS IDENTITY\n");
				}

				// A default containing ISEQ$$ produces no DEFAULT clause. Any other non-empty
				// default is trimmed and appended.
				if (defaultExp != null && defaultExp.contains("ISEQ$$")) {
				} else if (defaultExp != null && !defaultExp.equals("")) {
					strBuffer.append(" DEFAULT " + defaultExp.trim());

					// Because -- starts an SQL line comment, the newline keeps later clauses such
					// as NOT NULL from being read as part of that comment.
					if (defaultExp.indexOf("--") >= 0) {
						strBuffer.append('\n');
					}
				}
			}
		}

		// A non-nullable column gets NOT NULL. A nullable one gets an explicit NULL only when not
		// extracting, so extracted DDL leaves nullable columns without a clause.
		if (ivdNullable) {
			if (!nullable) {
				strBuffer.append(" NOT NULL");
			} else if (!forExtract) {
				strBuffer.append(" NULL");
			}
		}

		// The encryption helper returns an empty string when no type is set and null for an
		// unrecognised one; both append nothing.
		String strEncryption = getEncryptionDdlStmt();
		if (strEncryption != null && !strEncryption.equals("")) {
			strBuffer.append(strEncryption);
		}

		return strBuffer.toString();
	}


	/**
	 * Maps the descriptive encryption names to algorithm keywords, e.g. AES 256 bits key gives
	 * ENCRYPT USING 'AES256', and adds SALT when salt is set.
	 */
	private String getEncryptionDdlStmt() {
		StringBuffer strEncryptionStmt = new StringBuffer();

		if (encryptionType == null || encryptionType.length() == 0) {
			return strEncryptionStmt.toString();
		}

		strEncryptionStmt.append(" ENCRYPT USING");
		if (encryptionType.equals("DES 64 bits key")) {
			strEncryptionStmt.append(" 'DES'");
		} else if (encryptionType.equals("3 Key Triple DES 168 bits key")) {
			strEncryptionStmt.append(" '3DES168'");
		} else if (encryptionType.equals("AES 128 bits key")) {
			strEncryptionStmt.append(" 'AES128'");
		} else if (encryptionType.equals("AES 192 bits key")) {
			strEncryptionStmt.append(" 'AES192'");
		} else if (encryptionType.equals("AES 256 bits key")) {
			strEncryptionStmt.append(" 'AES256'");
		} else if (encryptionType.equals("ARIA 128 bits key")) {
			strEncryptionStmt.append(" 'ARIA128'");
		} else if (encryptionType.equals("ARIA 192 bits key")) {
			strEncryptionStmt.append(" 'ARIA192'");
		} else if (encryptionType.equals("ARIA 256 bits key")) {
			strEncryptionStmt.append(" 'ARIA256'");
		} else if (encryptionType.equals("SEED 128 bits key")) {
			strEncryptionStmt.append(" 'SEED'");
		} else {
			return null;
		}

		if (salt) {
			strEncryptionStmt.append(" SALT");
		}
		return strEncryptionStmt.toString();
	}


	/**
	 * Appends a leading space and the type text. dataType must be non-null because every branch
	 * calls a method on it.
	 */
	protected void makeColumnInfo(StringBuffer strBuffer, int dbType, int dbVersion) {
		if (dataType.equals("VARCHAR") || dataType.equals("NVARCHAR") || dataType.equals("VARCHAR2")
				|| dataType.equals("NVARCHAR2")) {

			// Example: length 100 with sizeRatio 3 gives VARCHAR2(300 BYTE) under byte semantics;
			// length 30000 with ratio 3 gives 90000, which is clamped to 65532.
			int lengthRatio = length * sizeRatio;
			if (lengthRatio > MAX_VARCHAR_LEN) {
				lengthRatio = MAX_VARCHAR_LEN;
			}

			strBuffer.append(" " + dataType + "(" + lengthRatio);

			// The CHAR/BYTE qualifier is omitted for MYSQL and for the national types.
			if (dbType != MYSQL
					&& (dataType.equals("VARCHAR") || dataType.equals("VARCHAR2"))) {
				if (charSemantics) {
					strBuffer.append(" CHAR");
				} else if (!hideByteSemantics) {
					strBuffer.append(" BYTE");
				}
			}

			strBuffer.append(")");

		} else if (dataType.equals("CHAR") || dataType.equals("NCHAR") || dataType.equals("RAW")) {

			// Example: CHAR of length 1000 with ratio 3 is clamped to 2000. NCHAR and RAW never
			// receive a CHAR or BYTE qualifier.
			int lengthRatio = length * sizeRatio;

			if (lengthRatio > MAX_CHAR_LEN) {
				lengthRatio = MAX_CHAR_LEN;
			}

			strBuffer.append(" " + dataType + "(" + lengthRatio);

			if (dbType != MYSQL && dataType.equals("CHAR")) {
				if (charSemantics) {
					strBuffer.append(" CHAR");
				} else if (!hideByteSemantics) {
					strBuffer.append(" BYTE");
				}
			}

			strBuffer.append(")");

		} else if (dataType.equals("NUMBER") || dataType.equalsIgnoreCase("money")) {
			// Precision 0 always renders plain NUMBER, even for money. Otherwise prec 10 and scale
			// 0 on ORACLE give NUMBER(10), scale 2 gives NUMBER(10,2), and on TARGET scale -9999
			// drops the precision and scale.
			if (prec == 0) {
				strBuffer.append(" NUMBER");
			} else if ((dbType == TARGET && (scale == -999 || scale == 0))
					|| (dbType == ORACLE && scale == 0)) {
				strBuffer.append(" " + dataType + "(" + prec + ")");
			} else if (dbType == TARGET && scale == -9999) {
				strBuffer.append(" " + dataType);
			} else {
				strBuffer.append(" " + dataType + "(" + prec + "," + scale + ")");
			}

		} else if (dataType.equals("LONG")) {
			if (long2Clob) {
				strBuffer.append(" CLOB");
			} else {
				strBuffer.append(" " + dataType);
			}

		} else if (dataType.equals("LONG RAW")) {
			if (longraw2Blob) {
				strBuffer.append(" BLOB");
			} else {
				strBuffer.append(" " + dataType);
			}

		} else if (dataType.equalsIgnoreCase("Text")) {
			if (text2Clob) {
				strBuffer.append(" CLOB");
			} else {
				strBuffer.append(" VARCHAR(" + MAX_VARCHAR_LEN + ")");
			}

		} else if (dataType.equals("TIMESTAMP")) {
			strBuffer.append(" TIMESTAMP");
			if (prec != 0) {
				strBuffer.append("(" + prec + ")");
			}

		} else if (dataType.startsWith("TIMESTAMP") && dbType == TARGET && dbVersion < 4) {
			if (dataType.endsWith("ZONE")) {
				strBuffer.append(" TIMESTAMP");
				if (prec != 0) {
					strBuffer.append("(" + prec + ")");
				}
				// keep everything after the "TIMESTAMP" keyword
				strBuffer.append(dataType.substring(9));
			} else {
				strBuffer.append(" TIMESTAMP");
				if (scale != 0) {
					strBuffer.append("(" + scale + ")");
				}
			}

		} else if (dataType.equals("TIME")) {
			strBuffer.append(" TIME");
			if (prec != 0) {
				strBuffer.append("(" + prec + ")");
			}

		} else if (dataType.startsWith("INTERVAL")) {
			// Names ending in MONTH render as year-to-month with prec as the year precision. Every
			// other INTERVAL becomes day-to-second, e.g. prec 2 and scale 6 give INTERVAL DAY(2)
			// TO SECOND(6).
			if (dataType.endsWith("MONTH")) {
				strBuffer.append(" INTERVAL YEAR");
				if (prec != 0) {
					strBuffer.append("(" + prec + ")");
				}
				strBuffer.append(" TO MONTH");
			} else {
				strBuffer.append(" INTERVAL DAY");
				if (prec != 0) {
					strBuffer.append("(" + prec + ")");
				}
				strBuffer.append(" TO SECOND");
				if (scale != 0) {
					strBuffer.append("(" + scale + ")");
				}
			}

		} else if (dataType.equals("BINARY_DOUBLE") && dbVersion < 6
				|| dataType.equals("BINARY_FLOAT") && dbVersion < 6) {
			// Below version 6 both binary floating types become NUMBER for every dbType; from
			// version 6 on they reach the last branch and keep their names.
			strBuffer.append(" NUMBER");

		} else if (dataType.equals("JSON")) {
			strBuffer.append(" JSON");

		} else {

			// Any remaining type, such as DATE or CLOB, is copied as stored.
			strBuffer.append(" " + dataType);
		}
	}


	/**
	 * Returns an empty string unless ivdComment is set and the comment is non-empty. Null schema
	 * or table parts are left out of the qualified name, and the text passes through
	 * Util.duplicateSingleQuote before being placed inside the quotes.
	 */
	public String getCommentStmt() {
		if (ivdComment == false) {
			return "";
		} else {
			if (comment == null || comment.equals("")) {
				return "";
			}
			StringBuffer strBuffer = new StringBuffer();
			strBuffer.append("COMMENT ON COLUMN ");
			if (tableSchema != null) {
				strBuffer.append(tableSchema).append(".");
			}
			if (getTableName() != null) {
				strBuffer.append(getTableName()).append(".");
			}
			strBuffer.append(getName()).append(" IS '")
					.append(Util.duplicateSingleQuote(comment)).append("'");
			return strBuffer.toString();
		}
	}


	@Override
	public String getName() {
		return columnName;
	}


	public String getTypeName() {
		return dataType;
	}


	public String getNameWithDoubleQuotaOption() {
		return processDoubleQuotationOption(columnName);
	}


	public String getSelectName() {
		return getSelectName(false, false);
	}


	/**
	 * Geometry types are converted unless plain is set. SDO_GEOMETRY is tested first, so it never
	 * reaches the GEOMETRY branch. The XML branches are tried for TARGET, ORACLE and DB2 in that
	 * order, so forceXml always yields the first form, and the DB2 form has no t. prefix.
	 */
	public String getSelectName(boolean plain, boolean forceXml) {
		String colName;

		// The backtick-quoted MYSQL name is built from getParamName, so existing double quotes are
		// removed first.
		if (dbType == MYSQL) {
			colName = "`" + getParamName() + "`";
		} else {
			colName = columnName;
		}
		
		// POSTGRESQL returns before the t. alias is applied, so its columns come back unqualified.
		if (dbType == POSTGRESQL) {
			return pgSelectName();
		}
		
		// For non-POSTGRESQL targets, dataType must be non-null here.
		if (dataType.startsWith("SDO_GEOMETRY") && !plain) {
			return "SDO_UTIL.TO_WKBGEOMETRY(t." + columnName + ")";
		}
		else if (dataType.startsWith("GEOMETRY") && !plain) {
			return "ST_ASBINARY(t." + colName + ")";
		}
		else if (dataType.startsWith("XML") && (forceXml || dbType == TARGET)) {
			return "getClobVal(t." + colName + ")";

		}
		else if (dataType.startsWith("XML") && (forceXml || dbType == ORACLE)) {
			return "t." + colName + ".getClobVal()";

		}
		else if (dataType.startsWith("XML") && (forceXml || dbType == DB2)) {
			return "XML2CLOB(" + colName + ")";

		}
		return "t." + colName;
	}
	
	
	/**
	 * Casts the column by type for PostgreSQL reads, e.g. NUMBER or MONEY becomes col::NUMERIC and
	 * INET becomes host(col)::varchar. Matching ignores case, and unmatched types return the bare
	 * name.
	 */
	private String pgSelectName()
	{
		String colName = "";

		if (dataType.equalsIgnoreCase("CHAR")) {
			colName = columnName + "::CHAR";

		} else if (dataType.equalsIgnoreCase("VARCHAR")) {
			colName = columnName + "::VARCHAR";

		} else if (dataType.equalsIgnoreCase("NUMBER") || dataType.equalsIgnoreCase("MONEY")) {
			colName = columnName + "::NUMERIC";

		} else if (dataType.equalsIgnoreCase("XML") || dataType.equalsIgnoreCase("JSON")) {
			colName = columnName + "::TEXT";

		} else if (dataType.equalsIgnoreCase("INET")) {
			colName = "host(" + columnName + ")::varchar";

		} else if ("GEOMETRY".equalsIgnoreCase(dataType)) {
			colName = "ST_AsBinary(" + columnName + ")";

		} else {
			colName = columnName;
		}
		
		return colName;
	}


	/**
	 * Removes every double quote, so a quoted name such as "Order" becomes Order.
	 */
	public String getParamName() {
		return columnName.replaceAll("\"", "");
	}


	public int getLength() {
		return length;
	}


	public int getPrecision() {
		return prec;
	}


	public int getScale() {
		return scale;
	}


	/**
	 * Uses exact, case-sensitive matches tested in order, so an earlier test takes precedence over
	 * a later one that would also match.
	 */
	public int getType() {
		if (dataType == null) {
			return NONE;
		} else if (dataType.equals("CHAR")) {
			return CHAR;
		} else if (dataType.equals("NCHAR")) {
			return NCHAR;
		} else if (dataType.equals("VARCHAR") || dataType.equals("VARCHAR2")) {
			return VARCHAR;
		} else if (dataType.equals("NVARCHAR") || dataType.equals("NVARCHAR2")) {
			return NVARCHAR;
		} else if (dataType.equals("NUMBER") || dataType.equals("DOUBLE PRECISION")
				|| dataType.equals("FLOAT")) {
			return NUMBER;
		} else if (dataType.equals("DATE")
				|| (dbType == MYSQL && "DATETIME".equalsIgnoreCase(dataType))) {
			return DATE;
		} else if (dataType.equals("TIME") || dataType.startsWith("TIME(")) {
			return TIME;
		} else if (dataType.startsWith("INTERVAL YEAR")) {
			return ITV_YTM;
		} else if (dataType.startsWith("INTERVAL DAY")) {
			return ITV_DTS;
		} else if (dataType.equals("ROWID")) {
			return ROWID;
		} else if (dataType.equals("RAW")) {
			return RAW;
		} else if (dataType.equals("BLOB")) {
			return BLOB;
		} else if (dataType.equals("CLOB")) {
			return CLOB;
		} else if (dataType.equals("NCLOB")) {
			return NCLOB;
		} else if (dataType.equals("LONG")) {
			return LONG;
		} else if (dataType.equals("LONG RAW")) {
			return LONGRAW;
		} else if (dataType.startsWith("TIMESTAMP")) {
			// Zone variants are told apart only for ORACLE, TARGET from version 4, and POSTGRESQL;
			// elsewhere every TIMESTAMP form reports TIMESTAMP.
			if (dbType == ORACLE || (dbType == TARGET && dbVersion >= 4) || dbType == POSTGRESQL) {
				if (dataType.endsWith("WITH LOCAL TIME ZONE")) {
					return TIMESATMP_LTZ;
				} else if (dataType.endsWith("WITH TIME ZONE")) {
					return TIMESTAMP_TZ;
				}
			}
			return TIMESTAMP;
		} else if (dataType.contains("GEOMETRY")) {
			return GEOMETRY;
		} else if (dataType.startsWith("XML")) {
			return XML;
		} else if (dataType.equals("TEXT")) {
			return TEXT;
		} else if (dataType.equals("BINARY_DOUBLE")) {
			return BINARY_DOUBLE;
		} else if (dataType.equals("BINARY_FLOAT")) {
			return BINARY_FLOAT;
		} else if (dataType.equals("JSON")) {
			return JSON;
		} else if (dataType.equals("CURSOR")) {
			return CURSOR;
		} else if (dataType.equals("ANYDATA")) {
			return ANYDATA;
		} else if (dbType == MYSQL
				&& (dataType.equals("TINYBLOB") || dataType.equals("MEDIUMBLOB") || dataType.equals("LONGBLOB"))
				|| dataType.equals("BINARY")
				|| dataType.equals("VARBINARY")) {
			return BLOB;
		} else if (dbType == MYSQL
				&& (dataType.equals("TINYTEXT") || dataType.equals("MEDIUMTEXT") || dataType.equals("LONGTEXT"))) {
			return CLOB;
		}
		return NONE;
	}


	public boolean isNullable() {
		return nullable;
	}


	public boolean isIvdVirtual() {
		return ivdVirtual;
	}


	private boolean referencingVirtual = false;


	public boolean isReferencingVirtual() {
		return referencingVirtual;
	}


	public void setDataType(String dataType) {
		// Unlike the constructor, stores the name without upper-casing it, so lower-case input
		// will not match the exact checks in makeColumnInfo and getType.
		this.dataType = dataType;
	}


	public void setDefaultExp(String defaultExp) {
		this.defaultExp = defaultExp;
	}


	public void setLength(int length) {
		this.length = length;
	}


	public void setPrec(int prec) {
		this.prec = prec;
	}


	public void setScale(int scale) {
		this.scale = scale;
	}


	public void setNullable(String nullable) {
		// True only for exactly Y; a null argument throws NullPointerException.
		this.nullable = nullable.equals("Y");
	}


	public void setLong2Clob(boolean flag) {
		this.long2Clob = flag;
	}


	public void setLongraw2Blob(boolean flag) {
		this.longraw2Blob = flag;
	}


	public void setText2Clob(boolean flag) {
		this.text2Clob = flag;
	}


	public void setSizeRatio(int size) {
		this.sizeRatio = size;
	}


	public void setTableSchema(String tableSchema) {
		this.tableSchema = tableSchema;
	}


	public void setTableName(String tableName) {
		this.tableName = tableName;
	}


	public void setComment(String comment) {
		this.comment = comment;
	}


	public void setIvdDefault(boolean ivdDefault) {
		this.ivdDefault = ivdDefault;
	}


	public void setIvdVirtual(boolean ivdVirtual) {
		this.ivdVirtual = ivdVirtual;
	}


	public void setReferencingVirtual(boolean referencingVirtual) {
		this.referencingVirtual = referencingVirtual;
	}


	public void setIvdLength(boolean ivdLength) {
		this.ivdLength = ivdLength;
	}


	public void setIvdPrec(boolean ivdPrec) {
		this.ivdPrec = ivdPrec;
	}


	public void setIvdScale(boolean ivdScale) {
		this.ivdScale = ivdScale;
	}


	public void setIvdNullable(boolean ivdNullable) {
		this.ivdNullable = ivdNullable;
	}


	public void setIvdComment(boolean ivdComment) {
		this.ivdComment = ivdComment;
	}


	public void setEncryptionType(String encryptionType) {
		this.encryptionType = encryptionType;
	}


	public String getEncryptionType() {
		return encryptionType;
	}


	/**
	 * Only YES turns salt on; null or any other value turns it off.
	 */
	public void setSalt(String salt) {
		if (salt == null) {
			this.salt = false;
		} else {
			this.salt = salt.equals("YES");
		}
	}


	public void setCharSemantics(String semantics) {
		// Only C selects character semantics; any other value, including null, means byte
		// semantics.
		this.charSemantics = "C".equals(semantics);
	}


	public boolean isCharSemantics() {
		return charSemantics;
	}


	public void hideByteSemantics(boolean hideByteSemantics) {
		this.hideByteSemantics = hideByteSemantics;
	}


	@Override
	public int getDbObjType() {
		return DB_OBJECT_COLUMN;
	}


	/**
	 * Java string concatenation renders a null schema or table name as the word null.
	 */
	public String getTableInfo() {
		return tableSchema + "." + tableName;
	}


	public String getUserInfo() {
		return tableSchema;
	}


	public String getTableName() {
		return this.tableName;
	}


	public String toString() {
		return columnName;
	}


	/**
	 * Reports the ivdComment switch rather than whether comment text exists, so getCommentStmt can
	 * still return an empty string.
	 */
	@Override
	public boolean hasComments() {
		return ivdComment;
	}


	public String getDefaultExp() {
		return defaultExp;
	}


	public String getComment() {
		return comment;
	}


	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}


	public boolean isSalt() {
		return salt;
	}


	public String getIdentity() {
		return identityOption;
	}


	public void setIdentity(String identity) {
		this.identityOption = identity;

		if ("ALWAYS".equals(identity)) {
			this.isIdentity = true;
		}
	}


	public boolean isIdentity() {
		return isIdentity;
	}


	public void setNeedReorder(boolean needReorder) {
		this.needsReorder = needReorder;
	}


	public boolean isNeedReorder() {
		return needsReorder;
	}


	public void setNoReorder(boolean noReorder) {
		this.noReorder = noReorder;
	}


	public boolean isNoReorder() {
		return noReorder;
	}


	public void setIsBooleanType(boolean isBooleanType) {
		this.isBooleanType = isBooleanType;
	}


	public boolean isBooleanType() {
		return isBooleanType;
	}


	/**
	 * Built on getType, so it uses the same case-sensitive matching. BINARY, VARBINARY and the
	 * MySQL blob and text variants count as LOBs through the BLOB and CLOB codes.
	 */
	public boolean isKindOfLobType() {
		int lobType = getType();

		return (lobType == Column.BLOB) || (lobType == Column.CLOB)
				|| (lobType == Column.NCLOB) || (lobType == Column.GEOMETRY)
				|| (lobType == Column.XML);
	}
}
