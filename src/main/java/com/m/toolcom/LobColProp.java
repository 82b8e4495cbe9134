/*
 * Models the storage options of one LOB column and renders them as a "LOB (col) STORE AS segment
 * (...)" clause through getDdlStmt. The options come from two sources, and getDdlStmt writes both,
 * one after the other. The first is a char compression code plus boolean deduplication and
 * encryption flags, from the short constructor and the setters. The second is free-text chunk,
 * compression and deduplication strings, which only the long constructor sets.
 */
package com.m.toolcom;

public class LobColProp
{
    private String colName;
    private String lobSgmtName;
    private String tablespaceName;
    /**
     * Holds one of the N/L/M/H codes below: addCompressDdl turns L into COMPRESS LOW, M into plain
     * COMPRESS and H into COMPRESS HIGH, while N or any other char adds nothing.
     */
    private char compression;
    private boolean enableInRow;
    private boolean encrypt;
    private boolean deduplication;

    private static final char NOCOMPRESS = 'N';
    private static final char LOW = 'L';
    private static final char MEDIUM = 'M';
    private static final char HIGH = 'H';

    /**
     * Text forms copied into the clause as given: chunk after CHUNK, compression_str after
     * COMPRESS unless it means no compression, and deduplicationStr as a trigger for DEDUPLICATE.
     */
    private String compression_str;
    private String chunk;
    private String deduplicationStr;

    public LobColProp(String colName, boolean enableInRow, String lobSgmtName, String tablespace)
    {
        this.colName = colName;
        this.enableInRow = enableInRow;
        this.lobSgmtName = lobSgmtName;
        this.tablespaceName = tablespace;
        this.encrypt = false;

        this.deduplication = false;
        this.compression = NOCOMPRESS;
        this.compression_str = "NONE";
        this.deduplicationStr = "";
    }
    
    public LobColProp(String colName, boolean enableInRow, String lobSgmtName, String tablespace,String chunk,
    		String compression,String deduplicationStr)
    {
        this.colName = colName;
        this.enableInRow = enableInRow;
        this.lobSgmtName = lobSgmtName;
        this.tablespaceName = tablespace;
        this.encrypt = false;
        
	    this.chunk = chunk;
	    this.compression_str = compression;
	    this.deduplicationStr=deduplicationStr;
    }

    public String getDdlStmt()
    {
        StringBuffer buf = new StringBuffer("");
        
        // For column DOC, segment SEG1, tablespace USERS, in-row true and the short constructor,
        // the result is "\nLOB (DOC) STORE AS SEG1\n\t( TABLESPACE USERS ENABLE STORAGE IN ROW
        // )".
        buf.append("\nLOB ").append("(").append(this.colName).append(")").append(" STORE AS ").append(this.lobSgmtName).append("\n\t(");
        
        // A null tablespace omits the keyword; an empty string still writes " TABLESPACE " with no
        // name after it.
        if (this.tablespaceName != null)
        {
            buf.append(" TABLESPACE ").append(this.tablespaceName);
        }
        
        addCompressDdl(buf); 
        if(isDeduplication())    {	buf.append(" DEDUPLICATE");	}
        
        if (isEncrypt())    buf.append(" ENCRYPT");
        if (isEnableInRow())
        {
            buf.append(" ENABLE");
        }
        else
        {
            buf.append(" DISABLE");
        }
        
        buf.append(" STORAGE IN ROW ");
        if(chunk!=null && !chunk.isEmpty()){
        	buf.append(" CHUNK "+chunk);        // 添加chunk指定值
        }    
        
        // NO, NONE, empty and null all count as no deduplication; any other text, such as YES,
        // writes DEDUPLICATE.
        if(deduplicationStr!=null && !deduplicationStr.isEmpty() && !deduplicationStr.equals("NO")&&!deduplicationStr.equals("NONE")){
        	buf.append(" DEDUPLICATE ");   
        }
        
        // NONE or empty writes nothing, NO or NOCOMPRESS writes NOCOMPRESS, and any other text is
        // taken as a level, so HIGH gives " COMPRESS HIGH".
        if(compression_str!=null && !compression_str.isEmpty() && !compression_str.equals("NONE")){
        	if(compression_str.equals("NO")||compression_str.equals("NOCOMPRESS")){
                buf.append(" NOCOMPRESS ");
        	}else{
                buf.append(" COMPRESS "+compression_str);
        	}
        }    
        buf.append(" )");
            
        return buf.toString();
    }

    private void addCompressDdl(StringBuffer buf)
    {
        switch(this.compression) {
        	case NOCOMPRESS:
        		break;
        	case LOW:
        		buf.append(" COMPRESS LOW");
        		break;
        	case MEDIUM:
            	buf.append(" COMPRESS");
            	break;
        	case HIGH:
        		buf.append(" COMPRESS HIGH");
        		break;
        	default:
        		break;
        }
    }

    public String getColName()
    {
        return colName;
    }

    public String getLobSgmtName()
    {
        return lobSgmtName;
    }

    public void setLobSgmtName(String lobSgmtName)
    {
        this.lobSgmtName = lobSgmtName;
    }
    
    public String getTablespaceName()
    {
        return tablespaceName;
    }

    public void setTablespaceName(String tablespaceName)
    {
        this.tablespaceName = tablespaceName;
    }

    public boolean isEnableInRow()
    {
        return enableInRow;
    }

    public void setEnableInRow(boolean enableInRow)
    {
        this.enableInRow = enableInRow;
    }

    public boolean isEncrypt()
    {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt)
    {
        this.encrypt = encrypt;
    }

    public boolean isDeduplication()
    {
        return deduplication;
    }

    public void setDeduplication(boolean deduplication)
    {
        this.deduplication = deduplication;
    }

    public char getCompression()
    {
        return compression;
    }

    public void setCompression(char compression)
    {
        this.compression = compression;
    }

}
