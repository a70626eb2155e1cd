package galnovex.bpm.rest;

import java.util.List;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.execution.ExecutionBinaryVariableParam;
import galnovex.bpm.rest.request.runtime.ExecutionActionParam;
import galnovex.bpm.rest.request.runtime.ExecutionParam;
import galnovex.bpm.rest.request.runtime.ExecutionQueryParam;

/**
 * 执行服务
 *
 */

public interface ExecutionService extends BaseService {

	/**
	 * 获取进行着的活动
	 * 
	 * @param executionId
	 * @return
	 * @throws RestException
	 */
	Object getActivities(String executionId) throws RestException;

	/**
	 * 已知执行实例，触发活动继续执行
	 * 
	 * @param executionId
	 * @param executionParam
	 * @return
	 * @throws RestException
	 */
	Object actionExecutions(String executionId, ExecutionParam executionParam) throws RestException;

	/**
	 * 组合查询
	 * 
	 * @param queryParam
	 * @return
	 * @throws RestException
	 */
	Object getExecutions(ExecutionQueryParam queryParam) throws RestException;

	/**
	 * 根据执行ID，查询执行实例
	 * 
	 * @param executionId
	 * @return
	 * @throws RestException
	 */
	Object getExecution(String executionId) throws RestException;

	/**
	 * 获取执行实例变量列表
	 * 
	 * @param executionId
	 * @param scope
	 * @return
	 * @throws RestException
	 */
	Object getExecutionVariables(String executionId, String scope) throws RestException;

	/**
	 * 获取执行实例的指定变量
	 * 
	 * @param executionId
	 * @param variableName
	 * @param scope
	 * @return
	 * @throws RestException
	 */
	Object getExecutionVariable(String executionId, String variableName, String scope) throws RestException;

	/**
	 * The variable is selected by name within the given scope, as in getExecutionVariable. Unlike
	 * the getters, the result is a boolean, not a response body.
	 */
	boolean deleteExecutionVariable(String executionId, String variableName, String scope)
			throws RestException;

	/**
	 * This takes the same RestVariable list shape as updateExecutionVariables. Unlike the variable
	 * getters and the delete, neither it nor the update takes a scope argument.
	 */
	Object createExecutionVariables(String executionId, List<RestVariable> variables) throws RestException;

	/**
	 * 更新执行实例变量
	 * 
	 * @param executionId
	 * @param variables
	 * @return
	 * @throws RestException
	 */
	Object updateExecutionVariables(String executionId, List<RestVariable> variables) throws RestException;

	/**
	 * 更新执行实例的指定变量
	 * 
	 * @param executionId
	 * @param executionVariableParam
	 * @return
	 * @throws RestException
	 */
	Object updateExecutionVariable(String executionId, RestVariable executionVariableParam) throws RestException;

	/**
	 * 创建二进制变量
	 * 
	 * @param executionId
	 * @param bodyVariable
	 * @return
	 * @throws RestException
	 */
	Object createBinaryExecutionVariable(String executionId, ExecutionBinaryVariableParam bodyVariable)
			throws RestException;

	/**
	 * 更新二进制变量
	 * 
	 * @param executionId
	 * @param bodyVariable
	 * @return
	 * @throws RestException
	 */
	Object updateBinaryExecutionVariable(String executionId, ExecutionBinaryVariableParam bodyVariable)
			throws RestException;

	/**
	 * 执行指定执行实例的动作
	 * 
	 * @param executionId
	 * @param actionParam
	 * @return
	 * @throws RestException
	 */
	Object performExecutionAction(String executionId, ExecutionActionParam actionParam)
			throws RestException;

	/**
	 * 信号接收事件
	 * 
	 * @param executionId
	 * @param variables
	 * @return
	 * @throws RestException
	 */
	Object signal(String executionId, List<RestVariable> variables) throws RestException;

	/**
	 * 信号接收事件
	 * 
	 * @param executionId
	 * @param signalName
	 * @param variables
	 * @return
	 * @throws RestException
	 */
	Object signalEventReceived(String executionId, String signalName, List<RestVariable> variables)
			throws RestException;

	/**
	 * 消息接收事件
	 * 
	 * @param executionId
	 * @param messageName
	 * @param variables
	 * @return
	 * @throws RestException
	 */
	Object messageEventReceived(String executionId, String messageName, List<RestVariable> variables)
			throws RestException;
}
