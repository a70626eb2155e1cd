/*
 * Request body for acting on a process execution, with paging fields inherited from PageParam. An
 * action string chooses the operation, the signal or message name picks the target, and
 * executionVariables carries values to pass along; the class only stores these values and checks
 * none of them.
 */
package galnovex.bpm.rest.request.runtime;

import galnovex.bpm.rest.request.PageParam;
import galnovex.bpm.rest.request.QueryVariable;

/**
 * 流程实例执行节点的请求信息。
 * 
 * 
 */
public class ExecutionParam extends PageParam{
  
	private static final long serialVersionUID = 1L;

	/**
     * 支持用信号开始 
     */
    public static String SIGNAL_ACTION = "signal";
    
    /**
     * 中间捕获信号事件
     */
    public static String SIGNALEVENTRECEIVED_ACTION = "signalEventReceived";
  
    /**
     * 中间捕获消息事件
     */
   public static String MESSAGEEVENTRECEIVED_ACTION = "messageEventReceived";
    
    /**
     * 操作 如 信号(signal )，中间捕获事件(signalEventReceived )、 中间捕获消息事件(messageEventReceived )
     */
    private String action;
    
    /**
     * 发出信号名称，用于查找决定执行节点
     */
    private String signalName;
    
    /**
     * The name of the message .
     */
    private String messageName;
    
    /**
     * 支持流程传递参数
     */
    private QueryVariable executionVariables;
    
    
    public String getMessageName() {
		return messageName;
	}
	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}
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
	/**
	 * Returns one QueryVariable object, not a list, or null when none was sent.
	 */
	public QueryVariable getExecutionVariables() {
		return executionVariables;
	}
	public void setExecutionVariables(QueryVariable executionVariables) {
		this.executionVariables = executionVariables;
	}
    
    


    
}
