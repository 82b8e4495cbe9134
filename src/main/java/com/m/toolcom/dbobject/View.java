/*
 * Models a database view and turns it into SQL text: a CREATE VIEW statement plus COMMENT
 * statements. The constructor takes owner, name, body text and database type. setColumns and the
 * boolean setters then fill in state that getDdlStmt, getCommentStmt and hasComments read at call
 * time. Columns must be supplied before rendering unless fullText is on, because the builders read
 * columns.length directly.
 */
package com.m.toolcom.dbobject;

import com.m.toolcom.Util;

import java.util.ArrayList;

public class View extends DbObject
{
	private String viewName;
	private String owner;
	private String text;

	/**
	 * Defaults to true, so generated statements are schema-qualified as owner.name unless a caller
	 * turns this off.
	 */
	private boolean ivdOwner = true;
	private boolean ivdOption;
	private boolean readOnly;
	private boolean checkOption;
	
	private Column[] columns;
	private int dbType; // ora, etc db 종류
    private int dbVersion; // db version, 10g, etc
    /**
     * When true, getDdlStmt emits text verbatim as the whole statement instead of wrapping it in a
     * generated CREATE header.
     */
    public boolean fullText = false;
    
    
    
    public boolean getFullText() {
		return fullText;
	}

	public void setFullText(boolean fullText) {
		this.fullText = fullText;
	}

	public View(String owner, String viewName, String text, int dbType)
    {
        this(owner, viewName, text, dbType, 0);
    }

    public View(String owner, String viewName, String text, int dbType, int dbVersion)
    {
        this.viewName = viewName;
        this.owner = owner;
        this.text = text;
        this.dbType = dbType;
        this.dbVersion = dbVersion;
    }
    
	public String getDdlStmt(boolean ivdTableInfo)
	{
		return getDdlStmt(ivdTableInfo, dbType, dbVersion);
	}
	
	/**
	 * In fullText mode no header or column list is built, but the WITH READ ONLY / WITH CHECK
	 * OPTION suffix is still appended when ivdOption is set. Without fullText, a view named EMP_V
	 * owned by HR with columns A and B yields "CREATE OR REPLACE FORCE VIEW HR.EMP_V (A, B)\nAS\n"
	 * followed by the body.
	 */
	public String getDdlStmt(boolean ivdTableInfo, int dbType, int dbVersion)
	{
		StringBuffer buf = new StringBuffer();
		
		if(fullText){
			buf.append(text);
		}else{
		
			buf.append("CREATE OR REPLACE ");
			// Names beginning with GV$ get the GLOBAL keyword between REPLACE and FORCE.
			if (this.getName().startsWith("GV$"))
			{
				buf.append("GLOBAL ");
			}
			
			buf.append("FORCE ");
			
			buf.append("VIEW ");
			
			if(ivdOwner){
				buf.append(owner + ".");
			}
			
			buf.append(this.getName());
			
			// Throws NullPointerException if setColumns was never called; an empty array simply
			// omits the parenthesised list.
			if(columns.length > 0)
				makeColumnInfo(ivdTableInfo, buf);
			
			buf.append("\nAS\n" + text);
		}
		
		if (ivdOption)
		{
			// readOnly is checked first, so it wins when both readOnly and checkOption are set.
			if (readOnly)
			{
				buf.append("\nWITH READ ONLY ");
			}
			else if (checkOption)
			{
				buf.append("\nWITH CHECK OPTION ");
			}
		}
		
		return buf.toString();
	}
	
	/**
	 * Joins the column names with ", " inside parentheses, with a leading space. For example,
	 * columns X, Y, Z produce " (X, Y, Z)".
	 */
	private void makeColumnInfo(boolean ivdTableInfo, StringBuffer buf)
	{
		int length = this.columns.length;
		buf.append(" (");
		for(int i=0; i < length; i++)
		{
			Column column = columns[i];
			buf.append(column.getName());
			
			if(i < length-1)
			{
				buf.append(", ");
			}
		}
		buf.append(")");
	}
	
	public String toString()
	{
		return viewName;
	}

    public String getName()
    {
        return viewName;
    }
    
    public String getParamName() {
    	// Strips every double quote, so a quoted identifier such as "Emp" becomes Emp.
    	return viewName.replaceAll("\"", "");
    }
    
    public String getSchemaName()
    {
        return owner;
    }


	public void setColumns(Column[] columns)
	{
		this.columns = columns;
	}

	@Override
	public int getDbObjType()
	{
		return DB_OBJECT_VIEW;
	}

	/**
	 * Overwrites readOnly on every call. For example, 0x4001 sets it to true and 0x0001 clears it.
	 * It only affects output when ivdOption is also true.
	 */
	public void setFlag(int iflag)
	{
		// flag 0x4000 marks the view as read-only
		if((iflag & 0x4000) != 0)
		{
			readOnly = true;
		}
		else
		{
			readOnly = false;
		}
	}

    public void setIvdOption(boolean ivdOption)
    {
        this.ivdOption = ivdOption;
    }

    /**
     * readOnly 설정합니다.
     */
    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public void setCheckOption(boolean checkOption)
    {
        this.checkOption = checkOption;
    }

    /**
     * 해당 테이블에 유저 정보를 반환합니다.
     */
    public String getUserInfo(){
        return this.owner;
    }

    public String getTableInfo(){
        return "";
    }
    
    /**
     * @return the ivdOwner
     */
    public boolean isIvdOwner()
    {
        return ivdOwner;
    }

    /**
     * @param ivdOwner the ivdOwner to set
     */
    public void setIvdOwner(boolean ivdOwner)
    {
        this.ivdOwner = ivdOwner;
    }
    
    /** 테이블 comment 정보 */
    private String comment;
    private boolean ivdComment;
    private boolean ivdColList;
    private boolean isValid = true;

    /**
     * @param comment the comment to set
     */
    public void setComment(String comment)
    {
        this.comment = comment;
    }

    /**
     * @param ivdComment the ivdComment to set
     */
    public void setIvdComment(boolean ivdComment)
    {
        this.ivdComment = ivdComment;
    }

    /**
     * @param ivdColList the ivdColList to set
     */
    public void setIvdColList(boolean ivdColList)
    {
        this.ivdColList = ivdColList;
    }
    
    /**
     * 테이블 코멘트 사용 여부를 반환합니다.
     */
    public boolean isIvdComment(){
        return this.ivdComment;
    }
    
    /**
     * 컬럼에 코멘트가 등록되었는지 여부를 반환합니다.
     */
    private boolean hasColumnComments(){
        // Column comments count here only when ivdColList is set, whereas getCommentStmt adds them
        // regardless of that flag.
        if(this.ivdColList){
            for(int index = 0;index < columns.length;index++){
                String comment = this.columns[index].getCommentStmt();
                if(comment != null && comment.length() > 0){
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Builds the table comment statement followed by the non-empty column comment statements.
     */
    public String[] getCommentStmt()
    {
        ArrayList<String> resultList = new ArrayList<String>();
        StringBuffer buf = new StringBuffer();
        
        // The table statement needs the flag and a non-empty comment. The comment text goes
        // through Util.duplicateSingleQuote before it is placed inside the single-quoted literal.
        if (this.ivdComment && this.comment != null && !this.comment.equals(""))
        {
             buf
             .append("COMMENT ON TABLE ");

             if(this.ivdOwner){
                 buf.append(owner + ".");
             }
             buf.append(getName());
             buf.append(" IS '");
             buf.append(Util.duplicateSingleQuote(this.comment));
             buf.append("'");
             
             resultList.add(buf.toString());
         }
        
         // Column statements follow the table statement in array order, and null or empty ones are
         // skipped, so the result may be an empty array.
         for(int index = 0;index < columns.length;index++){
        	 String comment = this.columns[index].getCommentStmt();
             if(comment != null && comment.length() > 0){
            	 resultList.add(comment);
             }
         }
         return resultList.toArray(new String[]{});
    }
    
    /**
     * 해당 객체의 comment 정보를 가지고 있는지 여부를 반환합니다.
     */
    public boolean hasComments(){
        // 테이블 코멘트 또는 컬럼 코멘트가 존재하는 경우.
        if(this.isIvdComment() || this.hasColumnComments()){
            return true;
        }
        
        return false;
    }
    
    /**
     * @return isValid을 반환합니다.
     */
    public boolean isValid()
    {
        return isValid;
    }

    /**
     * @param isValid isValid을 설정합니다.
     */
    public void setValid(boolean isValid)
    {
        this.isValid = isValid;
    }

	/**
	 * @return the text
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * @return the comment
	 */
	public String getComment()
	{
		return comment;
	}
}
