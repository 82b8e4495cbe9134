/*
 * Produces a DBMS_SCHEDULER.DEFINE_CHAIN_STEP block that ties a step name to a program within a
 * chain. The constructor stores the three names, initialize copies them with single quotes doubled
 * into args, and getDdlStmt writes them through appendArgs, so initialize must run first.
 */
package com.m.toolcom.dbobject;

public class SchedulerChainStep extends Scheduler {
	String owner = "";
	int dbVersion = 0;
	int dbType =0;
	String chainName = "";
	String stepName = "";
	/**
	 * Declared here, so initialize reads this field and not the programName inherited from
	 * Scheduler.
	 */
	String programName = "";
	String comments ="";

	public SchedulerChainStep(String chainName, String stepName, String programName) {
		this.chainName = chainName;
		this.stepName = stepName;
		this.programName = programName;
	}

	public String toString() {
		return stepName;
	}

	public String getName() {
		return stepName;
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

	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public void initialize() {

		args.put("chain_name", this.replaceSQuote(chainName));
		args.put("step_name", this.replaceSQuote(stepName));
		args.put("program_name", this.replaceSQuote(programName));

	}

	@Override
	public String getDdlStmt(boolean flag) {
		 return getDdlStmt(flag, dbType, dbVersion);
	}

	/**
	 * flag, type and version do not change the output.
	 */
	public String getDdlStmt(boolean flag, int type, int version) {
		StringBuilder builder = new StringBuilder();
	 	builder.append("BEGIN\n");
	 	builder.append("DBMS_SCHEDULER.DEFINE_CHAIN_STEP");
		builder.append("(\n");

		this.appendArgs(builder);
		builder.append(");\n");

	 	builder.append("END;");
		return builder.toString();
	}

}
