/*
 * Produces a DBMS_SCHEDULER.DEFINE_CHAIN_RULE block from a chain name, a rule condition, its
 * action, the rule name and comments. The constructor stores the values, initialize copies them
 * with single quotes doubled into args, and getDdlStmt writes them through appendArgs, so
 * initialize must be called first. The rule name is what getName and toString return.
 */
package com.m.toolcom.dbobject;

public class SchedulerChainRule extends Scheduler {
	String owner = "";
	int dbVersion = 0;
	int dbType =0;
	String chainName = "";
	String condition = "";
	String action = "";
	String ruleName = "";
	String comments ="";

	public SchedulerChainRule(String chainName, String condition,
    		String action, String ruleName, String comments
    		) {

		this.chainName = chainName;
		this.condition = condition;
		this.action = action;
		this.ruleName = ruleName;
		this.comments = comments;

	}

	public String toString() {
		return ruleName;
	}

	public String getName() {
		return ruleName;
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

		// Insertion order here is the order of the pairs in the call; empty values become null and
		// are left out.
		args.put("chain_name", this.replaceSQuote(chainName));
		args.put("condition", this.replaceSQuote(condition));
		args.put("action", this.replaceSQuote(action));
		args.put("rule_name", this.replaceSQuote(ruleName));
		args.put("comments", this.replaceSQuote(comments));

	}

	@Override
	public String getDdlStmt(boolean flag) {
		 return getDdlStmt(flag, dbType, dbVersion);
	}

	/**
	 * flag, type and version do not change the output; the block is always BEGIN, the
	 * DEFINE_CHAIN_RULE call, END.
	 */
	public String getDdlStmt(boolean flag, int type, int version) {
		StringBuilder builder = new StringBuilder();
	 	builder.append("BEGIN\n");
	 	builder.append("DBMS_SCHEDULER.DEFINE_CHAIN_RULE");
		builder.append("(\n");

		this.appendArgs(builder);
		builder.append(");\n");

	 	builder.append("END;");
		return builder.toString();
	}

}
