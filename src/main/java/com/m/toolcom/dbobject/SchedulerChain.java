/*
 * Produces a DBMS_SCHEDULER.CREATE_CHAIN block for one chain from its name, rule set, evaluation
 * interval and comments. The constructor stores the values, initialize copies them with quotes
 * doubled into the inherited args map, and getDdlStmt writes them through appendArgs. initialize
 * has to run first, or the call is emitted with no arguments.
 */
package com.m.toolcom.dbobject;

public class SchedulerChain extends Scheduler {
	String owner = "";
	int dbVersion = 0;
	int dbType =0;
	String chainName = "";
	String ruleSetName = "";
	String evaluationInterval = "";
	String comments ="";

	public SchedulerChain(String chainName, String ruleSetName, String evaluationInterval, String comments) {
		this.chainName = chainName;
		this.ruleSetName = ruleSetName;
		this.evaluationInterval = evaluationInterval;
		this.comments = comments;
	}

	public String toString() {
		return chainName;
	}

	public String getName() {
		return chainName;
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

		// Empty values become null here and are left out of the call.
		args.put("chain_name", this.replaceSQuote(chainName));
		args.put("rule_set_name", this.replaceSQuote(ruleSetName));
		args.put("evaluation_interval", this.replaceSQuote(evaluationInterval));
		args.put("comments", this.replaceSQuote(comments));

	}

	@Override
	public String getDdlStmt(boolean flag) {
		 return getDdlStmt(flag, dbType, dbVersion);
	}

	/**
	 * flag, type and version do not change the output; e.g. a chain C1 with only its name set
	 * gives "BEGIN", "DBMS_SCHEDULER.CREATE_CHAIN(", "chain_name => 'C1');" and "END;" on four
	 * lines.
	 */
	public String getDdlStmt(boolean flag, int type, int version) {
		StringBuilder builder = new StringBuilder();
	 	builder.append("BEGIN\n");
	 	builder.append("DBMS_SCHEDULER.CREATE_CHAIN");
		builder.append("(\n");

		this.appendArgs(builder);
		builder.append(");\n");

	 	builder.append("END;");
		return builder.toString();
	}

}
