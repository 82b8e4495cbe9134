package com.m.toolcom.dbobject;

import java.util.LinkedHashMap;
import java.util.TreeSet;

public abstract class Scheduler extends DbObject {

    static Class stringClass;
    static Class integerClass;

	LinkedHashMap args = new LinkedHashMap();
	TreeSet boolArgs = new TreeSet(String.CASE_INSENSITIVE_ORDER);
	LinkedHashMap attrValues = new LinkedHashMap();

	Integer numOfArgs = new Integer(0);
	String programName = "";

    abstract void initialize();

	boolean isEmptyStr(String sValue){
		return (sValue == null ||
				sValue.length() <=0 ||
				"null".equalsIgnoreCase(sValue) ||
				"\"\"".equals(sValue));
	}

	String wrapSQuote(String sVal){
		return ("'" + sVal + "'");
	}

	String wrapSQuote(boolean isBool, String sVal){
		if(isBool){
			return sVal;
		}else{
			return ("'" + sVal + "'");
		}
	}

	String replaceSQuote(String sStr){
		if (this.isEmptyStr(sStr)) return null;
		return sStr.replace("'", "''");
	}

	public void appendArgs(StringBuilder builder){
		Object names[] = args.keySet().toArray(new Object[0]);
		int j = 0;
		int k = args.size();
		Object obj;
	 	Object obj1 = "";
	 	for(int i = 0; i < names.length; i++) {
	 	 	obj = names[i];
	 	 	obj1 = args.get(obj);
	 	 	j++;
	 	 	Class class1;
	 	 	if(stringClass == null)
	 	 		class1 = stringClass = classFor("java.lang.String");
	 	 	else
	 	 		class1 = stringClass;
	 	 	if(class1.isInstance(obj1)){
	 	 		String sVal = (String) 	obj1;
	 	 		if (this.isEmptyStr(sVal)) continue;
	 	 		if (1 < j && j <= k)
	 	 			builder.append(", \n");
		 	 	builder.append((String)obj);
				builder.append(" => ");
				builder.append(this.wrapSQuote(sVal));
	 	 	}
	 	}//end for
	}

	public void appendArgsWithAttr(StringBuilder builder){
		Object names[] = args.keySet().toArray(new Object[0]);
		Object namesAttrs[] = attrValues.keySet().toArray(new Object[0]);
		Class class1;
		Class class2;
		Object obj;
		Object obj1 = "";
		String s3 = "";
		String s1 = "";
		int k1 = 0;
		int j = 0;
		int k = args.size();
		boolean flag = false;
		for(int i = 0; i < names.length; i++) {
			obj = names[i];
			obj1 = args.get(obj);
			s1 = (String) obj;
			j++;

			if(stringClass == null) class1 = stringClass = classFor("java.lang.String");
			else class1 = stringClass;
	 	 	if(class1.isInstance(obj1)){
	 	 		s3 = (String) 	obj1;
	 	 		if(isEmptyStr(s3)) continue;
	 	 		if (1 < j && j <= k)
	 	 			builder.append(", \n");
		 	 	if("job_type".equalsIgnoreCase(s1) || "program_type".equalsIgnoreCase(s1)) {
		 	 		flag = "stored_procedure".equalsIgnoreCase(s3) && numOfArgs.intValue() == 0?true:false;
					s3 = !flag && !"plsql_block".equalsIgnoreCase(s3) ? s3 : "PSM_BLOCK";
				}
		 	 	if(("job_action".equalsIgnoreCase(s1) || "program_action".equalsIgnoreCase(s1)) && flag) {
					s3 = (new StringBuffer("BEGIN ")).append(s3).append("; END;").toString();
				}
				builder.append(s1);
				builder.append(" => ");
				builder.append(wrapSQuote(boolArgs.contains(s1), s3));

	 	 	}else{
		 		if(integerClass == null) class2 = integerClass = classFor("java.lang.Integer");
		 	 	else class2 = integerClass;
		 	 	if(class2.isInstance(obj1)){
		 	 		k1 = ((Integer) 	obj1).intValue();
		 	 		if (1 < j && j <= k)
		 	 			builder.append(", \n");
		 	 		builder.append(s1);
					builder.append(" => ");
					builder.append(k1);
		 	 	}

	 	 	}
		}
		builder.append(");\n");

		// each non-empty attribute becomes its own SET_ATTRIBUTE call
		for(int i = 0; i < namesAttrs.length; i++) {
			j = 0;
			flag = false;
			obj = namesAttrs[i];
			obj1 = attrValues.get(obj);
			s1 = (String) obj;
			if(obj1 == null) continue;
			if(stringClass == null) class1 = stringClass = classFor("java.lang.String");
			else class1 = stringClass;
	 	 	if(class1.isInstance(obj1)){
	 	 		s3 = (String) 	obj1;
	 	 		if(isEmptyStr(s3)) continue;
	 	 	}
	 	 	else {
		 		if(integerClass == null) class2 = integerClass = classFor("java.lang.Integer");
		 	 	else class2 = integerClass;
		 	 	if(class2.isInstance(obj1)){
		 	 		j = ((Integer) 	obj1).intValue();
		 	 		flag = true;
		 	 		if(j == 0) continue;
		 	 	}else continue;
	 	 	}

			builder.append("DBMS_SCHEDULER.SET_ATTRIBUTE");
			builder.append("(\n");
			builder.append("name ");
			builder.append(" => ");
			builder.append(wrapSQuote(false, this.replaceSQuote(this.getName())));

			builder.append(", \n");

			builder.append("attribute ");
			builder.append(" => ");
			builder.append(wrapSQuote(false, s1));

			builder.append(", \n");

			builder.append("value ");
			builder.append(" => ");
			if(flag){
				builder.append(j);
			}else{
				builder.append(this.wrapSQuote(boolArgs.contains(s1), s3));
			}
			builder.append(");\n");

		}
	}

	static Class classFor(String s) {
		try{
			return Class.forName(s);
		}catch(ClassNotFoundException classnotfoundexception){
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
		}
	}

}
