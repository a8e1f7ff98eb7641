/*
 * Seven public string fields that describe one rule. Nothing in the class sets or checks them, so
 * each one is null until a caller assigns it.
 */
package com.ibm.rules.generated.decisions.retail_samples.loyalty_program.customerupgrade.customer_upgrade;

/**
 * The properties of one rule of this decision.
 */
public class RuleProperties {
	public String ilog$002erules$002ebusiness_name;
	public String ilog$002erules$002edt;
	public String ilog$002erules$002epackage_name;
	public String packageExecutionName;
	public String ruleExecutionName;
	public String ruleExecutionShortName;
	public String status;
}
