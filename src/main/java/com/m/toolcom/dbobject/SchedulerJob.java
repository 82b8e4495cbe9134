/*
 * Produces a DBMS_SCHEDULER.CREATE_JOB block followed by one SET_ATTRIBUTE call per job attribute
 * that was given a value. The constructor takes the core schedule values and setters fill in the
 * rest. initialize then copies every field into args, boolArgs and attrValues, so setters called
 * after initialize do not change the output. getDdlStmt hands the work to appendArgsWithAttr,
 * which also closes the CREATE_JOB call.
 */
package com.m.toolcom.dbobject;

public class SchedulerJob extends Scheduler {
	String owner = "";
	int dbVersion = 0;
	int dbType =0;
	String jobName = "";
	String jobType = "";
	String jobAction = "";
	String scheduleName = "";
	String repeatInterval = "";
	String eventCondition = "";
	String jobClass = "";
	String enabled = "";
	String autoDrop = "";
	String comments ="";
	String credentialName = "";
	String startDate = "";
	String endDate = "";

	/**
	 * Attributes start at 0, which appendArgsWithAttr treats as unset and skips.
	 */
	Integer instance_id = new Integer(0);
	Integer job_priority = new Integer(0);
	Integer max_runs = new Integer(0);
	Integer max_failures = new Integer(0);
	String logging_level= "";
	String restartable= "";

	public SchedulerJob(String jobName, String jobType,
			String jobAction, String startDate, String endDate,
    		String scheduleName, String repeatInterval
    		) {

		this.jobName = jobName;
		this.jobType = jobType;
		this.jobAction = jobAction;
		this.startDate = startDate;
		this.endDate = endDate;
		this.scheduleName = scheduleName;
		this.repeatInterval = repeatInterval;
	}

	public String toString() {
		return jobName;
	}

	public String getName() {
		return jobName;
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

	/**
	 * Sets the inherited programName that initialize writes as program_name.
	 */
	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public void setEventCondition(String eventCondition) {
		this.eventCondition = eventCondition;
	}

	public void setJobClass(String jobClass) {
		this.jobClass = jobClass;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public void setAutoDrop(String autoDrop) {
		this.autoDrop = autoDrop;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}

	/**
	 * Stored in the inherited field that drives the stored_procedure to PSM_BLOCK rewrite, and
	 * written as number_of_arguments.
	 */
	public void setNumOfArgs(int numOfArgs) {
		this.numOfArgs = new Integer(numOfArgs);
	}


	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setInstanceId(int id) {
		this.instance_id = new Integer(id);
	}

	public void setJobPriority(int pri) {
		this.job_priority = new Integer(pri);
	}

	public void setMaxRuns(int max) {
		this.max_runs = new Integer(max);
	}

	public void setMaxFailures(int max) {
		this.max_failures = new Integer(max);
	}

	/**
	 * Maps a display level to a scheduler constant, e.g. "failed runs" to
	 * DBMS_SCHEDULER.LOGGING_FAILED_RUNS, written unquoted; any other input keeps the previous
	 * value, empty by default, which yields no attribute call.
	 */
	public void setLoggingLevel(String loggingLevel) {
		if("OFF".equalsIgnoreCase(loggingLevel)) this.logging_level = "DBMS_SCHEDULER.LOGGING_OFF";
		else if("RUNS".equalsIgnoreCase(loggingLevel)) this.logging_level = "DBMS_SCHEDULER.LOGGING_RUNS";
		else if("FAILED RUNS".equalsIgnoreCase(loggingLevel)) this.logging_level = "DBMS_SCHEDULER.LOGGING_FAILED_RUNS";
		else if("FULL".equalsIgnoreCase(loggingLevel)) this.logging_level = "DBMS_SCHEDULER.LOGGING_FULL";
	}

	public void setRestartable(String restartable) {
		this.restartable = restartable;
	}


	@Override
	public void initialize() {

		args.put("job_name", this.replaceSQuote(jobName));
		args.put("job_type", this.replaceSQuote(jobType));
		args.put("job_action", this.replaceSQuote(jobAction));
		args.put("program_name", this.replaceSQuote(programName));
		args.put("schedule_name", this.replaceSQuote(scheduleName));
		args.put("start_date", this.replaceSQuote(startDate));
		args.put("repeat_interval", this.replaceSQuote(repeatInterval));
		args.put("event_condition", this.replaceSQuote(eventCondition));
		args.put("end_date", this.replaceSQuote(endDate));
		args.put("job_class", this.replaceSQuote(jobClass));
		// enabled and auto_drop are stored unescaped and listed in boolArgs below, so they appear
		// bare, e.g. enabled => TRUE.
		args.put("enabled", enabled);
		args.put("auto_drop", autoDrop);
		args.put("comments", this.replaceSQuote(comments));
		args.put("credential_name", this.replaceSQuote(credentialName));

		// Always written as a bare number, even when 0.
		args.put("number_of_arguments", numOfArgs);

		boolArgs.add("enabled");
		boolArgs.add("auto_drop");
		boolArgs.add("restartable");
		boolArgs.add("logging_level");

		// E.g. job_priority 3 with max_runs left at 0 gives one SET_ATTRIBUTE call for
		// job_priority with value => 3 and none for max_runs.
		attrValues.put("instance_id", instance_id);
		attrValues.put("job_priority", job_priority);
		attrValues.put("max_runs",max_runs );
		attrValues.put("max_failures", max_failures);
		attrValues.put("logging_level", logging_level);
		attrValues.put("restartable", restartable);

	}

	@Override
	public String getDdlStmt(boolean flag) {
		 return getDdlStmt(flag, dbType, dbVersion);
	}

	/**
	 * No closing ");" here: appendArgsWithAttr writes it after the CREATE_JOB pairs, so the
	 * SET_ATTRIBUTE calls fall inside the same BEGIN ... END block.
	 */
	public String getDdlStmt(boolean flag, int type, int version) {
		StringBuilder builder = new StringBuilder();
	 	builder.append("BEGIN\n");
	 	builder.append("DBMS_SCHEDULER.CREATE_JOB");
		builder.append("(\n");
		this.appendArgsWithAttr(builder);
		builder.append("END;");
		return builder.toString();
	}


}
