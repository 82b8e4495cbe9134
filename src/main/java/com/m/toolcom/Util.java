/*
 * Gathers stateless helpers: hex encoding of a string's bytes, doubling of single quotes,
 * null-to-default substitution, recreating a directory, single-bit tests, padding to a multiple of
 * four, and conversion between integers and fixed-width byte runs. Converters ending in R use
 * least-significant-byte-first order, the others most-significant-byte-first, and each works on an
 * explicit offset and size within the caller's array.
 */
package com.m.toolcom;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class Util {

	//Hexadecimal output
	private static char[] hexaChar ={'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
	public static String toHexaString( String strVal, String charset ) {
		StringBuffer buf = new StringBuffer();
		try {
			byte hexa[] = strVal.getBytes( charset);
			for (int i=0; i< hexa.length; i++){
				// Masking with 0xF0 and 0x0F gives non-negative indexes even for negative bytes;
				// "A" in US-ASCII is byte 0x41 and yields "41".
				buf.append( hexaChar[( hexa[i]&0xF0)>>>4]);
				buf.append( hexaChar[ hexa[i]&0x0F]);
			}
		} catch( UnsupportedEncodingException ex ) {
			// An unknown charset is reported to standard error and the method returns an empty
			// string, since getBytes fails before any digit is appended.
			ex.printStackTrace();
		}
		return buf.substring( 0, buf.length());
	}

	public static String duplicateSingleQuote( String s) {
		StringBuffer buf = new StringBuffer();

		if( s == null) return null;
		int s_len = s.length();
		char c;

		for( int i = 0; i < s_len; i++) {
			c = s.charAt( i);
			// Doubles each quote, so it's becomes it''s, the form a quote takes inside a quoted
			// SQL literal.
			if( c == '\'') buf.append("\'\'");
			else buf.append( c);
		}

		return buf.toString();
	}

	public static String checkNull( String retVal) {
		if( retVal == null) {
			return "";
		}
		else {
			return retVal;
		}
	}

    protected StringBuffer appendIfNotNull(StringBuffer sb, String str,String val) {
        if(sb==null|| val == null) {
            return sb;
        } else {
            if(val.length()>0) {
                sb.append(str).append(val);
            }
            return sb;
        }
    }


	public static String makeSpaceStr(char c,int num) {
		StringBuffer spaceStr = new StringBuffer("");

		for(int i = 0; i < num; i++)
			spaceStr.append(c);

		return spaceStr.toString();
	}

	public static void removeDirectory(String home_dir){

		File file = new File(home_dir);

		// listFiles gives null for a missing path or a non-directory, hence the null check; only
		// direct entries are deleted, and the delete results are ignored.
		File[] files = file.listFiles();

		if(file.exists()) {

			if(files != null) {
				for(int i = 0; i < files.length; i++) {
					files[i].delete();
				}
			}

			file.delete();
		}
	}

	public static File makeDirectory(String home_dir)
	{
		File file = new File(home_dir);

		// 디렉토리를 삭제한다.
		removeDirectory(home_dir);
		// 디렉토리를 만든다.
		file.mkdirs();

		return file;
	}

	/**
	 * 우측으로 부터 해당 패턴값과 해당 위치의 비트 값이 1 인지 확인
	 *
	 *  ex) 00100100 값에서,
	 *      2번째(2^2)의 비트 값이 1인지 확인하고싶을 때
	 *      getBitmapAt(2,00100100)의 값은 true이다.
	 *
	 * @param pattern
	 * @param ibm
	 */
	public static boolean getBitmapAt( int pattern, int ibm ) {
			// Tests the bit at index pattern, counted from the least significant bit; with ibm 36
			// (binary 100100) and pattern 2, 36 & 4 is 4, so the result is true.
			int res= ibm & (1 << pattern);
			if( res != 0) return true;
			else return false;
	}

	private static String _NOT_NULL_EMPTY_STRING_ = "";
	public static String getEmptyString( String str) {
		if( str == null) return _NOT_NULL_EMPTY_STRING_;
		return str;
	}

	public static String getEmptyString( String str, String strDefault) {
		if( str == null) {
		  return strDefault;
		}
    else {
        return str;
    }
	}

	public static int getPadLength( int i)
	{
		// Gives the bytes needed to reach the next multiple of four: 5 gives 3, and 8 gives 0.
		return (4 - ( i%4)) % 4;
	}

	public static int byte2intR(byte[] buf, int offset, int size)
	{
		int ret= 0;
		for(int i=0; i<size; i++)
		{
			// Byte i lands at bit 8*i, so {0x01, 0x02} with size 2 yields 0x0201, which is 513.
			ret |= ((0xff&buf[offset+i]) << (8*i));
		}

		return ret;
	}

	public static long byte2longR(byte[] buf, int offset, int size)
	{
		long ret= 0;
		for(int i=0; i<size; i++)
		{
			ret |= (((long)(0xff&buf[offset+i])) << (8*i));
		}

		return ret;
	}


	public static int byte2int(byte[] buf, int offset, int size)
	{
		int ret= 0;
		for(int i=0; i<size; i++)
		{
			// The first byte is most significant, so {0x01, 0x02} with size 2 yields 0x0102, which
			// is 258.
			ret |= ((0xff&buf[offset+i]) << (8*(size-1-i)));
		}

		return ret;
	}

	public static long byte2long(byte[] buf, int offset, int size)
	{
		long ret= 0;
		for(int i=0; i<size; i++)
		{
			ret |= (((long)(0xff&buf[offset+i])) << (8*(size-1-i)));
		}

		return ret;
	}

	public static int int2bytesR(int i, byte[] buf, int offset, int size)
	{
		for(int j=0; j<size; j++)
		{
			buf[offset+j]= (byte)(0xff & (i >> (8*j)));
		}

		// Returns the count written so the caller can advance its offset; 258 with size 2 writes
		// 0x02 then 0x01.
		return size;
	}

	public static int long2bytesR(long l, byte[] buf, int offset, int size)
	{
		for(int j=0; j<size; j++)
		{
			buf[offset+j]= (byte)(0xff & (l >> (8*j)));
		}

		return size;
	}

	public static int int2bytes(int i, byte[] buf, int offset, int size)
	{
		for(int j=0; j<size; j++)
		{
			// Fills the range from its end backwards, so 258 with size 2 writes 0x01 then 0x02.
			buf[offset+size-1-j]= (byte)(0xff & (i >> (8*j)));
		}

		return size;
	}

	public static int long2bytes(long l, byte[] buf, int offset, int size)
	{
		for(int j=0; j<size; j++)
		{
			buf[offset+size-1-j]= (byte)(0xff & (l >> (8*j)));
		}

		return size;
	}
}
