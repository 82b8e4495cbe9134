/*
 * Holds the source text of one stored program unit (procedure, function, package, type or trigger)
 * and turns it into DDL. getDdlStmt uses getIndexOfToken to find the CREATE keyword and the
 * object's name, skipping matches inside comments or string literals. It then either returns the
 * text as it is, with "DISABLE" inserted when status calls for it, or prefixes "CREATE OR
 * REPLACE". getIndexOfToken relies on checkOutCommentArea, which walks the text region by region
 * using the three get...Area helpers; these fill a shared Range with begin/end positions.
 */
package com.m.toolcom.dbobject;

/**
 * プロシージャ、ファンクション、パッケージ 共通argument...etc.
 *
 */
public class PSM extends DbObject {

  //----- comment rule
  private final static int BLOCK_COMMENTS = 1;
  /**
   * Bit flags OR-ed together to pick which kinds of region checkOutCommentArea treats as excluded:
   * 1 block comments, 2 line comments, 4 quoted strings.
   */
  private final static int LINE_COMMENTS = 2;
  private final static int SINLE_QUOTED_STRING = 4;


  private String owner;
  private String name;
  private String text;      // 文字列データ
  private boolean ivdOwner = true;
  private boolean removeSchema = false;

  /**
   * <br>
   * 「true」： 圧縮されたPL/SQLオブジェクト.デコードできない。<br>
   * 「false」：圧縮されていない<br>
   */
  private boolean isWrappingFlag = false;
  /**
   * Defaults to the generic PSM type name; the five-argument constructor replaces it, and
   * getDbObjType maps the string back to a constant.
   */
  private String dbObjectType = getDbObjType(DB_OBJECT_PSM);
  private String status;

  /**
   * コンストラクタ
   *
   * @param name   オブジェクト名
   * @param owner  オーナー
   * @param text   DDL の情報
   * @param dbType DBの種別
   */
  public PSM(String name, String owner, String text, int dbType) {
    super();

    this.name = name;
    this.owner = owner;
    this.text = text;
  }

  /**
   * コンストラクタ
   *
   * @param name         オブジェクト名
   * @param owner        オーナー
   * @param text         DDL の情報
   * @param dbType       DBの種別
   * @param dbObjectType DDL のプログラムタイプ
   */
  public PSM(String name, String owner, String text,
      String dbObjectType, int dbType) {
    super();
    this.name = name;
    this.owner = owner;
    this.text = text;
    this.dbObjectType = dbObjectType;
  }

  /**
   * Fills begin with the next quote at or after pos, and end with the index just past its closing
   * quote; for "x 'ab' y" from 0 this gives begin 2, end 6.
   */
  private static void getSingleQuotedArea(Range single_quoted, String line, int pos) {
    try {
      single_quoted.begin = line.indexOf("'", pos);
      single_quoted.end = line.indexOf("'", single_quoted.begin + 1) == -1 ? line.length() - 1 : line.indexOf("'", single_quoted.begin + 1) + 1;

      // Clears begin when the only quote found is the final character of the line, so the walk
      // treats it as no literal.
      if (single_quoted.begin == single_quoted.end && single_quoted.end == line.length() - 1) {
        single_quoted.begin = -1;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static void getLineCommentsArea(Range line_comments, String line, int pos) {
    try {
      line_comments.begin = line.indexOf("--", pos);
      // end is the index just past the newline, or length-1 when the comment runs to the end of
      // the text.
      line_comments.end = line.indexOf("\n", line_comments.begin + 2) == -1 ? line.length() - 1 : line.indexOf("\n", line_comments.begin + 2) + 1;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static void getBlockCommentsArea(Range block_comments, String line, int pos) {
    try {
      block_comments.begin = line.indexOf("/*", pos);
      // end is the index of the slash in the closing marker, or length-1 when the comment is never
      // closed.
      block_comments.end = line.indexOf("*/", block_comments.begin + 2) == -1 ? line.length() - 1 : line.indexOf("*/", block_comments.begin + 2) + 1;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // pos がコメントや文字列リテラルの外にある場合に true を返す
  private static boolean checkOutCommentArea(String line, int pos, int flag) {
    // With no region kinds selected, every position counts as outside.
    if ((flag & (BLOCK_COMMENTS | LINE_COMMENTS | SINLE_QUOTED_STRING)) == 0) {
      return true;
    }

    boolean isBlockComments = false;
    boolean isLineComments = false;
    boolean isSingleQuoted = false;

    Range blockComments = new Range();
    Range lineComments = new Range();
    Range singleQuoted = new Range();

    int pos1 = 0;
    // Each pass looks for the next regions starting at pos1 and takes the earliest one. If pos
    // falls inside it, the scan stops; otherwise pos1 jumps past it, so regions nested in an
    // earlier one are never considered.
    while (true) {
      if ((flag & BLOCK_COMMENTS) > 0) {
        getBlockCommentsArea(blockComments, line, pos1);
      }
      if ((flag & LINE_COMMENTS) > 0) {
        getLineCommentsArea(lineComments, line, pos1);
      }
      if ((flag & SINLE_QUOTED_STRING) > 0) {
        getSingleQuotedArea(singleQuoted, line, pos1);
      }

      /* blockComment is exist and lowest   --*/
      if ((flag & BLOCK_COMMENTS) > 0 && blockComments.begin != -1 && (lineComments.begin == -1 || blockComments.begin < lineComments.begin) && (singleQuoted.begin == -1 || blockComments.begin < singleQuoted.begin)) {
        if (pos >= blockComments.begin && pos < blockComments.end) {
          isBlockComments = true;
          break;
        } else {
          pos1 = blockComments.end;
        }
      }
      /* LineComments is exist and lowest  --*/
      else if ((flag & LINE_COMMENTS) > 0 && lineComments.begin != -1 && (blockComments.begin == -1 || lineComments.begin < blockComments.begin) && (singleQuoted.begin == -1 || lineComments.begin < singleQuoted.begin)) {
        if (pos >= lineComments.begin && pos < lineComments.end) {
          isLineComments = true;
          break;
        } else {
          pos1 = lineComments.end;
        }
      }
      /* singleQuoted is exist and lowest  --*/
      else if ((flag & SINLE_QUOTED_STRING) > 0 && singleQuoted.begin != -1 && (lineComments.begin == -1 || singleQuoted.begin < lineComments.begin) && (blockComments.begin == -1 || singleQuoted.begin < blockComments.begin)) {
        if (pos >= singleQuoted.begin && pos < singleQuoted.end) {
          isSingleQuoted = true;
          break;
        } else {
          pos1 = singleQuoted.end;
        }
      }
      // Ends when no selected region remains after pos1.
      if (blockComments.begin == -1 && lineComments.begin == -1 && singleQuoted.begin == -1) {
        break;
      }
    }

    return !(isBlockComments || isLineComments || isSingleQuoted);
  }

  public boolean hasQuotationInPSMName(int offset) {
    if (offset <= 0 || name.length() <= 0) {
      return false;
    }
    // True only when the name found at offset is wrapped in double quotes, as in "NAME"; offset 0
    // or an empty name gives false.
    if (this.text.charAt(offset - 1) == '\"' && this.text.charAt(offset + name.length()) == '\"') {
      return true;
    }
    return false;
  }


  /**
   * CREATE OR REPLACE 文
   * PACKAGE/FUNCTION/PROCEDURE/TYPE BODYは全部同じ
   *
   * @return CREATE OR REPLACE文
   */
  public String getDdlStmt(boolean create) {
    return getDdlStmt(create, this.dbType, this.dbVersion);
  }

  /**
   * CREATE OR REPLACE 文
   * PACKAGE/FUNCTION/PROCEDURE/TYPE BODYは全部同じ
   *
   * @return CREATE OR REPLACE文
   */
  public String getDdlStmt(boolean create, int dbType, int dbVersion) {
    // Wrapped units have no readable text, so a no-op anonymous block naming the object is emitted
    // instead.
    if (this.text == null || this.text.length() == 0) {
      if (isWrappingFlag) {
        return "BEGIN\n-- skipping wrapped PSM object : " + this.getSchemaObjName() + "\nnull;\nEND;\n";
      }
      return new String();
    }

    String item = getName();
    int pos1 = getIndexOfToken(this.text, "CREATE", false);

    boolean quoatationFlag = false;
    int pos2;
    // A unit named CREATE is searched as "CREATE" so the keyword is not taken for the name. An
    // unquoted name sets the flag that also accepts a quoted occurrence.
    if ("CREATE".equalsIgnoreCase(item)) {
      item = '"' + item + '"';
    } else if (item.charAt(0) != '"') {
      quoatationFlag = true;
    }
    // pos2 ends up below pos1 when the name is not found after CREATE (-1 plus pos1), or is 0 when
    // CREATE is absent, so both cases prefix CREATE OR REPLACE.
    if (pos1 < 0) {
      pos2 = 0;
    } else {
      pos2 = getIndexOfToken(this.text.substring(pos1), item, quoatationFlag) + pos1;
    }

    if (pos1 >= 0 && pos1 < pos2) {
      // status comes from setStatus, e.g. "disabled" becomes "DISABLE". The keyword is added only
      // when the text does not already contain it.
      if (status != null && "DISABLE".equalsIgnoreCase(status) && getIndexOfToken(this.text, status, false) == -1) {
        StringBuffer newCode = new StringBuffer(this.text);
        int pos3;
        if ((pos3 = getIndexOfToken(newCode.toString(), "ENABLE", false)) != -1) {
          newCode.delete(pos3, pos3 + "ENABLE".length());
        }
        // DISABLE goes before the first BEGIN, or before CALL when there is no BEGIN; with
        // neither, the text is returned unchanged.
        if ((pos3 = getIndexOfToken(newCode.toString(), "BEGIN", false)) == -1) {
          if ((pos3 = getIndexOfToken(newCode.toString(), "CALL", false)) == -1) {
            return this.text;
          }
        }
        newCode.insert(pos3, status + " ");
        return newCode.toString();
      }
      return this.text;
    } else {
      StringBuffer buf1 = new StringBuffer(this.text.length() + 40);
      buf1.append("CREATE OR REPLACE\n");
      buf1.append(this.text);
      return buf1.toString();
    }
  }

  private static int getIndexOfToken(String line, String token, boolean quoatationFlag) {
    if (line == null || line.length() == 0 || token == null || token.length() == 0) {
      return -1;
    }

    int pos = 0;
    int tokenLen = token.length();
    // Matching is case-insensitive because both strings are uppercased; returned positions still
    // index the caller's text, as only case changes.
    line = line.toUpperCase();
    token = token.toUpperCase();

    int tokenPos = -1;
    boolean found = false;
    int from = 0;
    while (from < line.length()) {
      if (found) {
        // A match is accepted only when the next character is whitespace, '(' or inside a comment.
        // A match with no character after it leaves the loop and yields -1.
        if (!Character.isWhitespace(line.charAt(from)) && '(' != line.charAt(from) && checkOutCommentArea(line, from, LINE_COMMENTS | BLOCK_COMMENTS)) {
          if (!quoatationFlag) {
            found = false;
          } else {
            // Accepts a name enclosed in double quotes. In CREATE PROCEDURE "P" IS, the P at 7 is
            // followed by R and rejected, while the P at 18 has quotes at 17 and 19 and is
            // returned.
            if (tokenPos > 0 && line.charAt(from) == '"' && line.charAt(tokenPos - 1) == '"') {
              return tokenPos;
            }
            found = false;
          }
        } else {
          return tokenPos;
        }
      } else {
        if ((tokenPos = line.indexOf(token, from)) < 0) {
          return -1;
        } else {
          // Candidates inside comments or single-quoted strings are skipped, and the search
          // resumes after the token.
          found = checkOutCommentArea(line, tokenPos, LINE_COMMENTS | BLOCK_COMMENTS | SINLE_QUOTED_STRING);
          from = tokenPos + tokenLen;
        }
      }
    }
    return -1;
  }

  /**
   * プロシージャ名 などを返す。
   *
   * @return オブジェクト名
   */
  public String getName() {
    return this.name;
  }

  /**
   * インスタンスが指す、オブジェクトのタイプを返す。
   *
   * @return オブジェクトのタイプ
   */
  public int getDbObjType() {
    // Compares case-insensitively against the inherited type names; anything unmatched is reported
    // as DB_OBJECT_PSM.
    if (dbObjectType.equalsIgnoreCase(getDbObjType(DB_OBJECT_TRIGGER))) {
      return DB_OBJECT_TRIGGER;
    } else if (dbObjectType.equalsIgnoreCase(getDbObjType(DB_OBJECT_TYPE))) {
      return DB_OBJECT_TYPE;
    } else if (dbObjectType.equalsIgnoreCase(getDbObjType(DB_OBJECT_TYPE_BODY))) {
      return DB_OBJECT_TYPE_BODY;
    } else if (dbObjectType.equalsIgnoreCase(getDbObjType(DB_OBJECT_FUNCTION))) {
      return DB_OBJECT_FUNCTION;
    } else if (dbObjectType.equalsIgnoreCase(getDbObjType(DB_OBJECT_PROCEDURE))) {
      return DB_OBJECT_PROCEDURE;
    } else if (dbObjectType.equalsIgnoreCase(getDbObjType(DB_OBJECT_PACKAGE))) {
      return DB_OBJECT_PACKAGE;
    } else if (dbObjectType.equalsIgnoreCase(getDbObjType(DB_OBJECT_PACKAGE_BODY))) {
      return DB_OBJECT_PACKAGE_BODY;
    }

    return DB_OBJECT_PSM;
  }


  /**
   * ユーザ情報(オーナー)を返す。
   *
   * @return オーナー
   */
  public String getUserInfo() {
    return owner;
  }

  public String getUserInfoWithoutQuotation() {
    // A quoted owner keeps its case with the quotes stripped; an unquoted owner is uppercased.
    // owner must be non-empty.
    if (hasQuotationInUserInfo()) {
      return owner.substring(1, owner.length() - 1);
    } else {
      return owner.toUpperCase();
    }
  }

  public boolean hasQuotationInUserInfo() {
    if (owner.charAt(0) == '\"' && owner.charAt(owner.length() - 1) == '\"') {
      return true;
    }
    return false;
  }

  public String getTableInfo() {
    return "";
  }

  public boolean isIvdOwner() {
    return ivdOwner;
  }

  public void setIvdOwner(boolean ivdOwner) {
    this.ivdOwner = ivdOwner;
  }

  public void setRemoveSchema(boolean removeSchema) { this.removeSchema = removeSchema; }

  public boolean isRemoveSchema() { return this.removeSchema; }

  /**
   * オブジェクトの文字列を返す。
   *
   * @return オブジェクトの文字列
   */
  public String toString() {
    // Produces the full CREATE DDL, so printing runs the token scan.
    return getDdlStmt(true);
  }

  public boolean hasComments() {
    return false;
  }

  public boolean isWrappingFlag() { return this.isWrappingFlag; }

  public void setWrappingFlag(boolean isWrappringFlg) { this.isWrappingFlag = isWrappringFlg; }

  public String getStatus() { return status; }

  /**
   * Drops the last character and uppercases; status must be non-null and non-empty.
   */
  public void setStatus(String status) { this.status = status.substring(0, status.length() - 1).toUpperCase() ; }
}
