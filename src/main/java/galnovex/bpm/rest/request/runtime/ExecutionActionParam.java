/*
 * Carries one request to act on an execution: an action name, the signal or message name it
 * targets, variables to pass along and a process instance ID. Callers fill it through setters and
 * read it back through getters.
 */
package galnovex.bpm.rest.request.runtime;

import java.io.Serializable;
import java.util.List;
import galnovex.bpm.rest.request.RestVariable;

/**
 * 对执行的操作（signal、signalEventReceived、messageEventReceived）。
 */
public class ExecutionActionParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 操作：signal、signalEventReceived、messageEventReceived */
	private String action;

	/** 信号名称 */
	private String signalName;

	/** 消息名称 */
	private String messageName;

	/** 变量 */
	private List<RestVariable> variables;

	/** 流程实例ID */
	private String processInstanceId;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getSignalName() {
		return signalName;
	}

	public void setSignalName(String signalName) {
		this.signalName = signalName;
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}

	public List<RestVariable> getVariables() {
		return variables;
	}

	public void setVariables(List<RestVariable> variables) {
		this.variables = variables;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}

	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}

}
