/*
 * Builds the argument list of a scheduler PL/SQL call from named values that subclasses load in
 * initialize. Subclasses put parameter names and values into args in the order they should be
 * written, mark names whose values go unquoted in boolArgs, and put extra attributes in
 * attrValues. appendArgs or appendArgsWithAttr then writes "name => value" pairs into a
 * StringBuilder that the caller has already opened with the procedure name. Values pass through
 * replaceSQuote before they are stored, so empty ones become null and are skipped on output.
 */
package com.m.toolcom.dbobject;

import java.util.LinkedHashMap;
import java.util.TreeSet;

public abstract class Scheduler extends DbObject {

	/**
	 * Maps parameter name to value; LinkedHashMap keeps insertion order, which is the order the
	 * pairs are written and which the type-before-action rule in appendArgsWithAttr relies on.
	 */
	LinkedHashMap args = new LinkedHashMap();
	/**
	 * Names, compared case-insensitively, whose values are written bare rather than in single
	 * quotes.
	 */
	TreeSet boolArgs = new TreeSet(String.CASE_INSENSITIVE_ORDER);
	LinkedHashMap attrValues = new LinkedHashMap();

	/**
	 * Read by appendArgsWithAttr: zero turns a stored_procedure type into a PSM block.
	 */
	Integer numOfArgs = new Integer(0);
	String programName = "";

    abstract void initialize();

	/**
	 * Treats null, "", the word null in any case, and a literal pair of double quotes as empty.
	 */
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

	/**
	 * Doubles each single quote so the value fits in a quoted SQL literal, e.g. O'Neil becomes
	 * O''Neil; empty input gives null, which the append methods skip.
	 */
	String replaceSQuote(String sStr){
		if (this.isEmptyStr(sStr)) return null;
		return sStr.replace("'", "''");
	}

	public void appendArgs(StringBuilder builder){
		Object names[] = args.keySet().toArray(new Object[0]);
		// j counts every key visited, skipped or not, so ", " goes before each written pair except
		// one at the first key; k is the key count, so j <= k always holds.
		int j = 0;
		int k = args.size();
		Object name;
	 	Object value;
	 	for(int i = 0; i < names.length; i++) {
	 	 	name = names[i];
	 	 	value = args.get(name);
	 	 	j++;
	 	 	// Only String values are written here; Integer and other values are passed over.
	 	 	if(value instanceof String){
	 	 		String sVal = (String) value;
	 	 		if (this.isEmptyStr(sVal)) continue;
	 	 		if (1 < j && j <= k)
	 	 			builder.append(", \n");
		 	 	builder.append(name);
				builder.append(" => ");
				builder.append(this.wrapSQuote(sVal));
	 	 	}
	 	}//end for
	}

	public void appendArgsWithAttr(StringBuilder builder){
		Object names[] = args.keySet().toArray(new Object[0]);
		Object namesAttrs[] = attrValues.keySet().toArray(new Object[0]);
		Object value;
		String sVal = "";
		String name;
		int j = 0;
		int k = args.size();
		boolean flag = false;
		for(int i = 0; i < names.length; i++) {
			name = (String) names[i];
			value = args.get(name);
			j++;

	 	 	if(value instanceof String){
	 	 		sVal = (String) value;
	 	 		if(isEmptyStr(sVal)) continue;
	 	 		if (1 < j && j <= k)
	 	 			builder.append(", \n");
		 	 	if("job_type".equalsIgnoreCase(name) || "program_type".equalsIgnoreCase(name)) {
		 	 		// With numOfArgs 0, a stored_procedure type becomes PSM_BLOCK and the action
		 	 		// is wrapped, e.g. type STORED_PROCEDURE and action pkg.run give job_type =>
		 	 		// 'PSM_BLOCK' and job_action => 'BEGIN pkg.run; END;'. A plsql_block type also
		 	 		// becomes PSM_BLOCK but its action is left as is. The type key must come
		 	 		// before the action key in args for flag to be set in time.
		 	 		flag = "stored_procedure".equalsIgnoreCase(sVal) && numOfArgs.intValue() == 0;
					sVal = !flag && !"plsql_block".equalsIgnoreCase(sVal) ? sVal : "PSM_BLOCK";
				}
		 	 	if(("job_action".equalsIgnoreCase(name) || "program_action".equalsIgnoreCase(name)) && flag) {
					sVal = "BEGIN " + sVal + "; END;";
				}
				builder.append(name);
				builder.append(" => ");
				builder.append(wrapSQuote(boolArgs.contains(name), sVal));

	 	 	}else{
		 	 	// Integer values are written bare, zero included.
		 	 	if(value instanceof Integer){
		 	 		if (1 < j && j <= k)
		 	 			builder.append(", \n");
		 	 		builder.append(name);
					builder.append(" => ");
					builder.append(((Integer) value).intValue());
		 	 	}

	 	 	}
		}
		// Closes the main call so each attribute below follows as its own statement.
		builder.append(");\n");

		// each non-empty attribute becomes its own SET_ATTRIBUTE call
		for(int i = 0; i < namesAttrs.length; i++) {
			j = 0;
			flag = false;
			name = (String) namesAttrs[i];
			value = attrValues.get(name);
			// Null, empty-string, zero and non-String non-Integer values are skipped, so an unset
			// attribute produces no call.
			if(value == null) continue;
	 	 	if(value instanceof String){
	 	 		sVal = (String) value;
	 	 		if(isEmptyStr(sVal)) continue;
	 	 	}
	 	 	else {
		 	 	if(value instanceof Integer){
		 	 		j = ((Integer) value).intValue();
		 	 		flag = true;
		 	 		if(j == 0) continue;
		 	 	}else continue;
	 	 	}

			builder.append("DBMS_SCHEDULER.SET_ATTRIBUTE");
			builder.append("(\n");
			builder.append("name ");
			builder.append(" => ");
			// The object name comes from the subclass getName, with single quotes doubled.
			builder.append(wrapSQuote(false, this.replaceSQuote(this.getName())));

			builder.append(", \n");

			builder.append("attribute ");
			builder.append(" => ");
			builder.append(wrapSQuote(false, name));

			builder.append(", \n");

			builder.append("value ");
			builder.append(" => ");
			if(flag){
				builder.append(j);
			}else{
				builder.append(this.wrapSQuote(boolArgs.contains(name), sVal));
			}
			builder.append(");\n");

		}
	}

}
