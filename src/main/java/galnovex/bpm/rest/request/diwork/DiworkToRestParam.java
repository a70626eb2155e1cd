/*
 * Serializable holder for one call to a workflow service: the service name, the method name and
 * the list of arguments, each read and set through plain accessors with no checks.
 */
package galnovex.bpm.rest.request.diwork;

import java.io.Serializable;
import java.util.List;

/**
 *@Description：调用工作流服务参数
 */
public class DiworkToRestParam implements Serializable{
	

	private static final long serialVersionUID = 1L;
	/**
	 * 服务名称
	 */
	private String serverName;
	/**
	 * 参数
	 */
	private List<Object> argsList;
	/**
	 * 方法名称
	 */
	private String methodName;
	public DiworkToRestParam() {
		super();
	}
	public String getServerName() {
		return serverName;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public List<Object> getArgsList() {
		return argsList;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * here; null is accepted.
	 */
	public void setArgsList(List<Object> argsList) {
		this.argsList = argsList;
	}
	public String getMethodName() {
		return methodName;
	}
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	
	
}
