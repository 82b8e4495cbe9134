/*
 * Holds the definition of one materialized view and renders it as DDL text plus COMMENT
 * statements. Callers fill the value fields and the matching ivd* switches through setters, then
 * call getDdlStmt. getDdlStmt appends clauses to a single StringBuffer in a fixed order, and each
 * optional clause appears only when its switch is on. The ivd* booleans decide whether a clause is
 * emitted at all, while the paired value fields decide what it says. The comment methods read the
 * same owner, name, comment and column state to build statements that are kept apart from the DDL.
 */
package com.m.toolcom.dbobject;

import com.m.toolcom.Partition;
import com.m.toolcom.PhysAttr;
import com.m.toolcom.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 概要: マテリアライズドビュークラス <BR>
 * <BR>
 */
public class MaterializedView extends DbObject {

	/** テーブルプロパティ(標準) */
	public static final int TABLE_STANDARD = 0;
	
	/** テーブルプロパティ(ON COMMIT DELETE ROWS) */
	public static final int TABLE_GLOBAL_DELETE = 1;
	
	/** テーブルプロパティ(ON COMMIT PRESERVE ROWS) */
	public static final int TABLE_GLOBAL_PRESERVE = 2;
	
	/** 所有者のユーザ名 */
	private String viewOwner;
	
	/** マテリアライズドビュー名 */
	private String viewName;
	
	/** カラム情報オブジェクト */
	private Column[] columns;

	/** テーブルプロパティ */
	private int property;
	
	/** 表領域名 */
	private String tsName;
	
	/** 物理属性オブジェクト */
	private PhysAttr physAttr;
	
	/** Directory Name */
	private String dirName;
	
	/** Access Parameters */
	private String accessParam;

	/** Location */
	private String location;

	/** WITH ROWID */
	private boolean isWithRowid = false;
	
	/** REFRESH オプション(FAST) */
	private String autoFast;
	
	/** REFRESH オプション(ON COMMIT) */
	private boolean isOnCommit;
	
	/** REFRESH オプション(NEXT function) */
	private String autoFun;
	
	/** ENABLE QUERY REWRITE */
	private boolean isEnableQueryRewrite;
	
	/** SELECT QUERY文 */
	private String selectQuery;
	
	/** コメント */
	private String comment;

	/** リフレッシュ日付 */
	private String refreshDate;	
	
	/** リフレッシュ時間 */
	private String refreshTime;	
	
	/** Next refresh */
	private String strNext;
	
	/** Strat with */
	private String strStartWith;
	
	/** Refresh 状態 */
	private boolean isRefresh;
	
	/** Never Refresh 状態 */
	private boolean isNeverRefresh;
	
	/** On Prebuilt Table 状態 */
	private boolean isOnPrebuiltTable;
	
	/** with/without reduced precision option */
	private boolean isReducedPrecision;
	
	/** Build option */
	private boolean isBuild;
	
	/** start with option */
	private boolean isStartWith;
	
	/** Next option */
	private boolean isNext;
	
	/** Build Option (IMMEDIATE/DEFERRED) */
	private String buildMode;
	
	/** USING NO INDEXオプション */
	private boolean useNoIndex = false;
	
	/**  所有者変更フラグ */
	private boolean ivdOwner;

	/**  property変更フラグ */
	private boolean ivdProperty;
	
	/** CACHEオプション */
	private boolean isCache;
	
	/** CACHE(技術仕様) */
	private boolean ivdCache;
	
	/** 表領域(技術仕様) */
	private boolean ivdTsName;
	
	/** 物理属性(技術仕様) */
	private boolean ivdPhysAttr;

	/** パーティション(技術仕様) */
	private boolean ivdPartition;

	/** パーティション・オブジェクト */
	private Partition[] partition;

	/** 外部表 */
	private boolean ivdExternal;

	/** カラム情報フラグ */
	private boolean ivdColList;
	
	/** コメントフラグ */
	private boolean ivdComment;
	
	/** WITH ROWIDの変更フラグ */
	private boolean ivdWithRowid = false;
	
	/** USING NO INDEXの変更フラグ */
	private boolean ivdUseNoIndex = false;
	
	/** ストレージオブジェクトフラグ */
	private boolean ivdStorage;
	
	/**
	 * Used only inside the STORAGE clause, next to initialExtent, and only when ivdStorage has
	 * been set through setivdStorage.
	 */
	private String BufferPool; 
	
	/** 初期エクステント・サイズ */
	private int initialExtent;
	
	/** DOP属性の変更フラグ */
	private boolean ivdDop = false;
	
	/** parallel_degree */
	private int dop = 0;
	
	/**
	 * 概要: ビューオブジェクトを作成する。 <BR>
	 * <BR>
	 * @param viewOwner ビューの所有者
	 * @param viewName ビュー名
	 * @param flag 表の種別フラグ(未使用)
	 */
	public MaterializedView(String viewOwner, String viewName, int flag) {

		// Only the owner and name are stored, so every other field keeps its Java default until a
		// setter runs. For example, property starts at 0, which equals TABLE_STANDARD, and every
		// clause switch starts off.
		this.viewOwner = viewOwner;
		this.viewName = viewName;
	}

	public String getViewOwner() {
		return viewOwner;
	}

	public void setViewOwner(String viewOwner) {
		this.viewOwner = viewOwner;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}
	
	public int getProperty() {
		return property;
	}

	public void setProperty(int property) {
		this.property = property;
	}
	
	public boolean isWithRowid() {
		return isWithRowid;
	}

	public void setWithRowid(boolean isWithRowid) {
		this.isWithRowid = isWithRowid;
	}
	
	/**
	 * 概要: WITH ROWIDの変更フラグを設定 <BR>
	 * @param isValid 変更フラグ
	 */
	public void setIvdWithRowId(boolean isValid) {
		// Takes effect only inside the REFRESH clause, so it changes nothing unless isRefresh is
		// also true.
		this.ivdWithRowid = isValid;
	}
	
	public String getAutoFast() {
		return autoFast;
	}

	public void setAutoFast(String autoFast) {
		// Written verbatim after REFRESH. When it is null, the DDL uses FORCE in its place.
		this.autoFast = autoFast;
	}
	
	public boolean isOnCommit() {
		return isOnCommit;
	}

	public void setOnCommit(boolean isOnCommit) {
		this.isOnCommit = isOnCommit;
	}
	
	public String getAutoFun() {
		return autoFun;
	}

	public void setAutoFun(String autoFun) {
		// Appended as NEXT <value> inside the REFRESH clause. This is separate from strNext, which
		// the isNext switch emits as its own clause.
		this.autoFun = autoFun;
	}
	
	public boolean isEnableQueryRewrite() {
		return isEnableQueryRewrite;
	}

	public void setEnableQueryRewrite(boolean isEnableQueryRewrite) {
		this.isEnableQueryRewrite = isEnableQueryRewrite;
	}
	
	public String getSelectQuery() {
		return selectQuery;
	}

	public void setSelectQuery(String selectQuery) {
		// The query text is emitted after AS only when building a CREATE statement, and it is
		// never emitted for the external-table form.
		this.selectQuery = selectQuery;
	}

	public boolean isIvdProperty() {
		return ivdProperty;
	}

	public void setIvdProperty(boolean ivdProperty) {
		// Must be true together with property being TABLE_GLOBAL_DELETE or TABLE_GLOBAL_PRESERVE
		// to produce an ON COMMIT ... ROWS clause.
		this.ivdProperty = ivdProperty;
	}

	public boolean isCache() {
		return isCache;
	}

	public void setCache(boolean isCache) {
		this.isCache = isCache;
	}
	
	public boolean isIvdCache() {
		return ivdCache;
	}

	public void setIvdCache(boolean ivdCache) {
		this.ivdCache = ivdCache;
	}
	
	public boolean isIvdTsName() {
		return ivdTsName;
	}

	public void setIvdTsName(boolean ivdTsName) {
		// The tablespace clause also needs property equal to TABLE_STANDARD and a tsName that is
		// neither null nor the two-character string "\"\"".
		this.ivdTsName = ivdTsName;
	}
	
	public String getTsName() {
		return tsName;
	}

	public void setTsName(String tsName) {
		this.tsName = tsName;
	}
	
	public boolean isIvdPhysAttr() {
		return ivdPhysAttr;
	}

	public void setIvdPhysAttr(boolean ivdPhysAttr) {
		// When this is true, physAttr must be non-null, because getDdlStmt calls
		// physAttr.getDdlStmt directly. The clause is also skipped whenever isOnPrebuiltTable is
		// set.
		this.ivdPhysAttr = ivdPhysAttr;
	}

	public PhysAttr getPhysAttr() {
		return physAttr;
	}

	public void setPhysAttr(PhysAttr physAttr) {
		this.physAttr = physAttr;
	}

	public boolean isIvdPartition() {
		return ivdPartition;
	}

	public void setIvdPartition(boolean ivdPartition) {
		// When this is true, the partition array must hold at least one element, because the
		// partition header is read from partition[0].
		this.ivdPartition = ivdPartition;
	}
	      
	public Partition[] getPartition() {
		return partition;
	}

	public void setPartition(Partition[] partition) {
		this.partition = partition;
	}
	
	/**
	 * ivd_externalを取得する。
	 * @return ivdExternal
	 */
	public boolean isIvdExternal() {
		return ivdExternal;
	}
	
	/**
	 * ivd_externalを設定する。
	 * @param ivdExternal The ivd_external to set.
	 */
	public void setIvdExternal(boolean ivdExternal) {
		this.ivdExternal = ivdExternal;
	}
	
	/**
	 * dirNameを取得する。
	 * @return dirName
	 */
	public String getDirName() {
		return dirName;
	}
	/**
	 * dirNameを設定する。
	 * @param dirName The dirName to set.
	 */
	public void setDirName(String dirName) {
		this.dirName = dirName;
	}
	
	/**
	 * accessParamを取得する。
	 * @return accessParam
	 */
	public String getAccessParam() {
		return accessParam;
	}
	/**
	 * accessParamを設定する。
	 * @param accessParam The accessParam to set.
	 */
	public void setAccessParam(String accessParam) {
		this.accessParam = accessParam;
	}
	
	/**
	 * locationを取得する。
	 * @return location
	 */
	public String getLocation() {
		return location;
	}
	/**
	 * locationを設定する。
	 * @param location The location to set.
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	
	/**
	 * 概要: データベースオブジェクトの種別を数値で返す。 <BR>
	 * @return データベースオブジェクトの種別
	 */
	public int getDbObjType() {
		return DB_OBJECT_MATERIALIZED_VIEW;
	}
	
	/**
	 * 概要: データベースオブジェクトの名前を返す。 <BR>
	 * @return ビュー名
	 */
	public String getName() {
		
		return viewName;
	}

	public String getTableInfo() {

		// Joins the owner and name exactly as stored, keeping any double quotes. The getParam*
		// methods are the ones that strip quotes.
		return viewOwner + "." + viewName;
	}	
	
	public String getUserInfo() {
		return viewOwner;
	}
	
	public String toString() {
		return viewName;
	}

	/**
	 * ivd_ownerのsetter
	 */
	public void setIvdOwner( boolean ivdOwner ) {
		this.ivdOwner = ivdOwner;
	}
	/**
	 * commentのsetter
	 */
	public void setComment( String comment ) {
		this.comment = comment;
	}
	/**
	 * ivd_commentのsetter
	 */
	public void setIvdComment( boolean ivdComment ) {
		this.ivdComment = ivdComment;
	}
	/**
	 * columnsのgetterとsetter
	 */
	public Column[] getColumns() {
		return columns;
	}
	public void setColumns( Column[] columns ) {
		this.columns = columns;
	}
	/**
	 * ivd_col_listのgetterとsetter
	 */
	public boolean isIvdColList() {
		return ivdColList;
	}
	public void setIvdColList( boolean ivdColList ) {
		this.ivdColList = ivdColList;
	}
	
	public boolean isIvdOwner() {
		return ivdOwner;
	}

	public boolean isIvdComment() {
		return ivdComment;
	}
	
	/**
	 * 概要: パラメータリストに表名を渡す。 <BR>
	 * @return 表名
	 */
	public String getParamName() {
		// Removes every double quote character. For example, "\"Mv1\"" becomes Mv1. A null
		// viewName throws here.
		return viewName.replaceAll("\"", "");
	}
	
	/**
	 * 概要: ビューのスキーマ名を返す。 <BR>
	 * @return スキーマ名
	 */
	public String getSchemaName()
	{
		return viewOwner;
	}
	
	/**
	 * 概要: パラメータリストにスキーマ名を渡す。 <BR>
	 * @return スキーマ名
	 */
	public String getParamSchema() {
		// Strips every double quote from the owner in the same way as getParamName.
		return viewOwner.replaceAll("\"", "");
	}

	/**
	 * @return isRefresh を戻します。
	 */
	public boolean isRefresh() {
		return isRefresh;
	}
	/**
	 * @param isRefresh isRefresh を設定。
	 */
	public void setRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}
	public boolean isNeverRefresh() {
		return isNeverRefresh;
	}
	public void setNeverRefresh(boolean isNeverRefresh) {
		this.isNeverRefresh = isNeverRefresh;
	}
	public boolean isOnPrebuiltTable() {
		return isOnPrebuiltTable;
	}
	public void setOnPrebuiltTable(boolean isOnPrebuiltTable) {
		this.isOnPrebuiltTable = isOnPrebuiltTable;
	}
	public boolean isBuild() {
		return isBuild;
	}
	public void setBuild(boolean isBuild) {
		this.isBuild = isBuild;
	}
	public String getBuildMode() {
		return buildMode;
	}
	public void setBuildMode(String buildMode) {
		this.buildMode = buildMode;
	}
	public boolean isReducedPrecision() {
		return isReducedPrecision;
	}
	public void setReducedPrecision(boolean isReducedPrecision) {
		this.isReducedPrecision = isReducedPrecision;
	}
	public boolean isStartWith() {
		return isStartWith;
	}
	public void setStartWith(boolean isStartWith) {
		this.isStartWith = isStartWith;
	}
	public boolean isNext() {
		return isNext;
	}
	public void setNext(boolean isNext) {
		this.isNext = isNext;
	}
	public String getRefreshDate() {
		return refreshDate;
	}
	public void setRefreshDate(String refreshDate) {
		this.refreshDate = refreshDate;
	}
	public String getRefreshTime() {
		return refreshTime;
	}
	public void setRefreshTime(String refreshTime) {
		this.refreshTime = refreshTime;
	}
	/**
	 * @return strNext を戻します。
	 */
	public String getStrNext() {
		return strNext;
	}
	/**
	 * @param strNext strNext を設定。
	 */
	public void setStrNext(String strNext) {
		this.strNext = strNext;
	}

	/** 初期エクステント・サイズを設定する。
	 * @param initialExtent
	 */
	public void setInitialExtent(int initialExtent) {
		this.initialExtent = initialExtent;
	}
	
	/** 初期エクステント・サイズを取得する。
	 * @return initialExtent
	 */
	public int getInitialExtent() {
		return initialExtent;
	}
	
	public void setBufferPool(String BufferPool) {
		this.BufferPool = BufferPool;
	}

	public void setivdStorage(boolean ivdStorage) {
		this.ivdStorage = ivdStorage;
	}
	
	public String getBufferPool() {
		return BufferPool;
	}	
	/**
	 * @return strStartWith を戻します。
	 */
	public String getStrStartWith() {
		return strStartWith;
	}
	/**
	 * @param strStartWith strStartWith を設定。
	 */
	public void setStrStartWith(String strStartWith) {
		this.strStartWith = strStartWith;
	}

	/**
	 * @param mode 設定する useNoIndex。
	 */
	public void setUseNoIndex(boolean mode) {
		this.useNoIndex = mode;
	}
	/**
	 * @return useNoIndex を戻します。
	 */
	public boolean getUseNoIndex() {
		return useNoIndex;
	}
	
	/**
	 * USING NO INDEXの変更フラグを設定する
	 * @param mode 変更フラグ
	 */
	public void setIvdUseNoIndex(boolean mode) {
		this.ivdUseNoIndex = mode;
	}
	
	public int getDop() {
		return this.dop;
	}

	public void setDop(int dop){
		this.dop = dop;
		// Any call turns the parallel clause on, including setDop(0), which then emits NOPARALLEL.
		// This class offers no setter that turns it back off.
		ivdDop = true;
	}

	/**
	 * 概要: 作成・変更DDL文を返す。 <BR>
	 * @param isCreateStmt 作成文の取得
	 * @return DDL文
	 */
	public String getDdlStmt(boolean isCreateStmt){
		// Delegates using the dbType and dbVersion fields inherited from DbObject.
		return getDdlStmt(isCreateStmt, dbType, dbVersion);
	}
	
	/**
	 * 概要: マテリアライズドビューの作成・変更DDL文を生成する。 <BR>
	 * @param isCreateStmt 作成文の取得
	 * @param targetDbType ターゲットDBタイプ
	 * @param targetDbVersion ターゲットDBバージョン
	 * @return DDL文
	 */
	public String getDdlStmt(boolean isCreateStmt, int targetDbType, int targetDbVersion){
		
		// Clauses are appended in a fixed order: header, column list, then either the external
		// organization or the table options, refresh options, query rewrite and the AS query.
		StringBuffer sb = new StringBuffer();
		
		if(isCreateStmt){
			sb.append("CREATE ");
		}else if(!isCreateStmt){
			sb.append("ALTER ");
		}
		
		sb.append("MATERIALIZED VIEW ");
		// The owner prefix is added only when ivdOwner is set. Otherwise the name alone is
		// written.
		if(ivdOwner) sb.append(viewOwner).append(".");
		sb.append(getName());
		sb.append(" \n");
		
		// Requires columns to be non-null, because makeColumnInfo reads columns.length.
		if(ivdColList) makeColumnInfo(isCreateStmt, sb);
		
		// The external form replaces every later clause, including REFRESH, query rewrite and AS.
		// dirName, accessParam and location are written even if they are null.
		if(ivdExternal) {
			sb.append("\nORGANIZATION EXTERNAL (\n").append("\tDEFAULT DIRECTORY ").append(dirName);
			sb.append("\n\tACCESS PARAMETERS (").append(accessParam).append(") ");
			sb.append("\n\tLOCATION ('").append(location).append("')\n)");
		}else{
			// A standard property writes nothing here. A property value outside the three
			// constants also writes nothing.
			if(ivdProperty && property != MaterializedView.TABLE_STANDARD){
				// ON COMMIT DELETE・PRESERVE ROWS
				if(property == MaterializedView.TABLE_GLOBAL_DELETE){
					sb.append("\nON COMMIT DELETE ROWS ");
				}else if(property == MaterializedView.TABLE_GLOBAL_PRESERVE){
					sb.append("\nON COMMIT PRESERVE ROWS ");
				}
			}

			// The tablespace clause is tied to TABLE_STANDARD, so a view given an ON COMMIT
			// property never gets one.
			if(property == MaterializedView.TABLE_STANDARD && ivdTsName && tsName!= null && !tsName.equals("\"\"")){
				if(isCreateStmt){
					sb.append("\nTABLESPACE ").append(processDoubleQuotationOption(tsName)).append(" ");
				}else{
					// An ALTER statement moves the segment instead of naming a tablespace.
					sb.append("\nMOVE TABLESPACE ").append(processDoubleQuotationOption(tsName)).append(" ");
				}
			}

			// The prebuilt-table branch excludes physical attributes and the parallel clause. For
			// example, reduced precision true gives "ON PREBUILT TABLE WITH REDUCED PRECISION ".
			if(isOnPrebuiltTable){
				sb.append("ON PREBUILT TABLE ");
				if(isReducedPrecision){
					sb.append("WITH ");
				}else{
					sb.append("WITHOUT ");
				}
				sb.append("REDUCED PRECISION ");
			}else{

				if(ivdPhysAttr) sb.append(physAttr.getDdlStmt(isCreateStmt)).append(" ");
				
				// A dop of 0 gives NOPARALLEL, -1 gives a bare PARALLEL, and any other value, for
				// example 4, gives "PARALLEL 4 ".
				if( ivdDop ){
					if(0 == this.dop){
						sb.append("\nNOPARALLEL ");
					}else if(-1 == this.dop){
						sb.append("\nPARALLEL ");
					}else{
						sb.append("\nPARALLEL ");
						sb.append(dop).append(" ");
					}
				}	
			}

			if (ivdStorage) {
				// No newline is written before STORAGE, so it follows the previous clause on the
				// same line.
				sb.append("STORAGE ( INITIAL  ").append(getInitialExtent());
				sb.append("  BUFFER_POOL  ").append(getBufferPool()).append(")");
			}
			
			if(ivdCache){
				if (isCache) {
					sb.append("\nCACHE ");
				} else {
					sb.append("\nNOCACHE ");
				}
			}

			if(ivdPartition){
				//print header for partition
				sb.append("\nPARTITION BY ").append(partition[0].getPatitionType()).append("(").append(makeColNames(partition[0].getColName())).append(")\n");
				for(int i=0; i< partition.length; i++){
					// The SUBPARTITION BY template and the opening parenthesis are written once,
					// on the first pass, from partition[0]'s first subpartition.
					if(i<1 ){
						if (partition[0].getSubPartition() != null && partition[0].getSubPartition().length > 0) {
							sb.append("SUBPARTITION BY ").append(partition[0].getSubPartition()[0].getSubPartitionType()).append("(").append(makeColNames(partition[0].getSubPartition()[0].getColumnName())).append(")\n");
						}
						sb.append("(");
					}
					//print each partition
					sb.append(partition[i].getDdlStmt(isCreateStmt));
					// A comma separates each pair of partition definitions, so three partitions
					// get two commas and no trailing one.
					if (i < partition.length -1){
						sb.append(",");
					}
				}
				sb.append("\n)");
			}
			if (isBuild){
				sb.append("\nBUILD ");
				// With no buildMode, only the word BUILD is written.
				if (buildMode !=null) {
					sb.append(buildMode ).append(" ");
				}
			}
			// USING NO INDEXオプション
			if (ivdUseNoIndex && getUseNoIndex()) {
				sb.append("\nUSING NO INDEX ");
			}
			if (isRefresh){
				// With autoFast null, isOnCommit false and ivdWithRowid false, this clause renders
				// as "REFRESH FORCE ON DEMAND ".
				sb.append("\nREFRESH ");
				if (autoFast !=null) {
					sb.append(autoFast ).append(" ");
				} else {
					sb.append("FORCE ");
				}
				if (isOnCommit) {
					sb.append("ON COMMIT ");
				} else {
					sb.append("ON DEMAND ");
				}
				// When the switch is on, false selects WITH PRIMARY KEY rather than leaving the
				// refresh method unstated.
				if (ivdWithRowid) {
					if (isWithRowid) {
						sb.append("WITH ROWID ");
					} else {
						sb.append("WITH PRIMARY KEY ");
					}
				}
				if (autoFun != null){
					sb.append("NEXT ").append(autoFun ).append(" ");
				}
			}
			// NEVER REFRESH, START WITH and NEXT are each tested on their own flag, independently
			// of isRefresh.
			if (isNeverRefresh){
				sb.append("\nNEVER REFRESH ");
			}
			if (isStartWith){
				sb.append("\nSTART WITH ").append(strStartWith).append(" ");
			}
			if (isNext){
				sb.append("\nNEXT ").append(strNext).append(" ");
			}
			// One of the two query rewrite clauses is always written, so DISABLE is the default
			// when the flag is unset.
			if (isEnableQueryRewrite){
				sb.append("\nENABLE QUERY REWRITE ");
			}else{
				sb.append("\nDISABLE QUERY REWRITE ");
			}
			if(isCreateStmt) sb.append("\nAS ").append(selectQuery).append(" ");
		}
		
		return sb.toString();
	}
	/** 
	 * make column names comma separated format
	 * @param colNames
	 * @return
	 */
	private String makeColNames(String[] colNames) {
		// The names are joined with commas and no spaces. An empty array yields an empty string,
		// and a null array throws.
		StringBuffer sb = new StringBuffer("");
		for(int i=0; i < colNames.length; i++){
			if(i == 0)
				sb.append(colNames[i]);
			else
				sb.append(",").append(colNames[i]);
		}
		return sb.toString();
	}
	/**
	 * 概要: カラム情報の作成文を生成する。 <BR>
	 * @param isCreateStmt 作成文の取得
	 * @param sb 出力先バッファ
	 */
	private void makeColumnInfo(boolean isCreateStmt, StringBuffer sb) {

		// Names are tab-indented, one per line, inside parentheses. With zero columns the output
		// is "(\n\n)".
		int columnCount = columns.length;
		
		sb.append("(\n");
		for(int i = 0; i < columnCount; i++){
			sb.append("\t").append(columns[i].getName());
			if(i < columnCount -1) sb.append(",\n");
		}
		sb.append("\n)");
	}

	/**
	 * 概要: コメントの作成文を生成する(テキスト出力用)。 <BR>
	 * @return コメント作成文(テキスト出力用)
	 */
	public String[] getCommentStmts() {

		// Builds the view comment first, then one entry per column that has a comment statement,
		// all in column order.
		List<String> comments = new ArrayList<String>();
		
		// ビューコメントの作成
		if(ivdComment && comment != null && !comment.equals("")){
			StringBuffer sb = new StringBuffer();
			sb.append("COMMENT ON MATERIALIZED VIEW ");
			if(ivdOwner) sb.append(viewOwner + ".");
			sb.append(getName());
			sb.append(" IS '");
			// The text is passed through Util.duplicateSingleQuote before being wrapped in the
			// literal's single quotes.
			sb.append(Util.duplicateSingleQuote(comment));
			sb.append("'");
			comments.add(sb.toString());
		}


		// カラムコメントの作成
		if(ivdColList){
			int columnCount = columns.length;
			for(int i = 0; i < columnCount; i++){
				// Each column supplies its own full statement. Null or empty results are skipped,
				// so the array holds only real statements.
				String colComment = columns[i].getCommentStmt();
				if(colComment != null && colComment.length() > 0){
					comments.add(colComment);
				}
			}
		}

		return comments.toArray(new String[] {});
	}
	
	/**
	 * 概要: カラムコメントが存在するかチェックする。 <BR>
	 * @return true：ある false：ない
	 */
	private boolean hasColumnComments(){

		// Applies the same column test as the comment builders, returning on the first match. When
		// ivdColList is false the result is false.
		if(ivdColList){
			int columnCount = columns.length;
			for(int i = 0; i < columnCount; i++){
				String colComment = columns[i].getCommentStmt();
				if(colComment != null && colComment.length() > 0){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 概要: コメントの作成文を生成する(スクリプト出力用)。 <BR>
	 * @return コメント作成文
	 */
	public String[] getCommentStmt() {

		// Produces the same list as getCommentStmts, gathered into an ArrayList instead of a List.
		ArrayList<String> commentArray = new ArrayList<String>();
		StringBuffer sb = new StringBuffer();
		
		// ビューコメントの作成
		if(ivdComment && comment != null && !comment.equals("")){
			sb.append("COMMENT ON MATERIALIZED VIEW ");
			if(ivdOwner) sb.append(viewOwner + ".");
			sb.append(getName());
			sb.append(" IS '");
			sb.append(Util.duplicateSingleQuote(comment));
			sb.append("'");
			commentArray.add(sb.toString());
		}
		
		// カラムコメントを作成
		int columnCount = ivdColList ? columns.length : 0;
		for(int i = 0; i < columnCount; i++){
			String colComment = columns[i].getCommentStmt();
			if(colComment != null && colComment.length() > 0){
				commentArray.add(colComment);
			}
		}
		
		return commentArray.toArray(new String[] {});
	}
	
	public boolean hasComments() {
	
		// The view-level side checks only the ivdComment flag, not the comment text, so the result
		// is true whenever that flag is set.
		if(!isIvdComment() && !hasColumnComments()){
			return false;
		}
		return true;
	}

	public boolean isIvdWithRowid() {
		return ivdWithRowid;
	}


}
