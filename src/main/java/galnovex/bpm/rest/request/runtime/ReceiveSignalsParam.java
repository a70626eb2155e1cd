/*
 * Carries a request to send a signal: the signal name, the variables to pass with it and an async
 * flag.
 */
package galnovex.bpm.rest.request.runtime;

import java.io.Serializable;
import java.util.List;
import galnovex.bpm.rest.request.RestVariable;

/**
 * 发送信号的请求信息。
 */
public class ReceiveSignalsParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 信号名称 */
	private String signalName;

	/** 随信号传递的变量 */
	private List<RestVariable> variables;

	/** 是否异步处理（有变量时不能为 true） */
	private boolean async;

	public String getSignalName() {
		return signalName;
	}

	public void setSignalName(String signalName) {
		this.signalName = signalName;
	}

	public List<RestVariable> getVariables() {
		return variables;
	}

	public void setVariables(List<RestVariable> variables) {
		this.variables = variables;
	}

	public boolean isAsync() {
		return async;
	}

	/**
	 * Stores the flag without looking at the variables, so this class does not apply the rule in
	 * the field comment.
	 */
	public void setAsync(boolean async) {
		this.async = async;
	}

}
