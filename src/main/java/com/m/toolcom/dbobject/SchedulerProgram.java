/*
 * Produces a DBMS_SCHEDULER.CREATE_PROGRAM block plus SET_ATTRIBUTE calls for max_runs and
 * max_failures. The name and argument count live in the inherited programName and numOfArgs
 * fields, so appendArgsWithAttr can turn a stored_procedure with zero arguments into a PSM_BLOCK
 * whose action is wrapped in BEGIN ... END. initialize must run before getDdlStmt, and setters
 * only count if called before initialize.
 */
package com.m.toolcom.dbobject;

public class SchedulerProgram extends Scheduler {
	private String owner = "";
	private int dbVersion = 0;
	private int dbType =0;
	private String programType;
	private String programAction;
	private String enabled;
	private String comments;

	/**
	 * Stays null until its setter runs, and a null attribute is skipped; a set value of 0 is
	 * skipped too.
	 */
	private Integer max_runs = null;
	private Integer max_failures = null;


	public SchedulerProgram(String programName, String programType,
    		String programAction, int numOfArgs, String enabled, String comments
    		) {

		this.programName = programName;
		this.programType = programType;
		this.programAction = programAction;
		this.numOfArgs = new Integer(numOfArgs);
		this.comments = comments;
		this.enabled = enabled;


	}

	public String toString() {
		return programName;
	}

	public String getName() {
		return programName;
	}

	public String getUserInfo() {
		return owner;
	}

	public String getTableInfo() {
		return null;
	}

	public int getDbObjType() {
		return 0;
	}

	public boolean hasComments() {
		return false;
	}

	@Override
	public String getDdlStmt(boolean flag) {
		 return getDdlStmt(flag, dbType, dbVersion);
	 }

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setMaxRuns(int max) {
		max_runs = new Integer(max);
	}

	public void setMaxFailures(int max) {
		this.max_failures = new Integer(max);
	}

	public void setScheduleLimt(String schedLimt) {
	}

	public void initialize() {
		args.put("program_name", this.replaceSQuote(programName));
		args.put("program_type", this.replaceSQuote(programType));
		args.put("program_action", this.replaceSQuote(programAction));
		// Always written bare, zero included.
		args.put("number_of_arguments", numOfArgs);
		// Listed in boolArgs below, so it is written without quotes.
		args.put("enabled", enabled);
		args.put("comments", this.replaceSQuote(comments));

		boolArgs.add("enabled");

		attrValues.put("max_runs", max_runs);
		attrValues.put("max_failures", max_failures);

	}

	/**
	 * flag, type and version are not used; the closing ");" of CREATE_PROGRAM comes from
	 * appendArgsWithAttr.
	 */
	public String getDdlStmt(boolean flag, int type, int version) {
		StringBuilder builder = new StringBuilder();
	 	builder.append("BEGIN\n");
	 	builder.append("DBMS_SCHEDULER.CREATE_PROGRAM");
		builder.append("(\n");
		this.appendArgsWithAttr(builder);
		builder.append("END;");
		return builder.toString();
	}

}
