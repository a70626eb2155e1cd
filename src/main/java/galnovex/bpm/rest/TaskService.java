/*
 * Declares the task operations of a REST client service: querying and counting tasks, reading and
 * changing one task by its String id, completing, claiming, delegating and withdrawing it, and
 * managing its variables, attachments, comments, events, identity links and messages. Every method
 * throws RestException. Most return Object, so callers must know the concrete result type in order
 * to cast it. The remaining methods return a primitive boolean outcome instead of a response
 * object.
 */
package galnovex.bpm.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.AssignInfo;
import galnovex.bpm.rest.request.RestVariable;
import galnovex.bpm.rest.request.task.MessageQueryParam;
import galnovex.bpm.rest.request.task.MessageResourceParam;
import galnovex.bpm.rest.request.task.TaskActionParam;
import galnovex.bpm.rest.request.task.TaskAttachmentResourceParam;
import galnovex.bpm.rest.request.task.TaskBinaryVariableResourceParam;
import galnovex.bpm.rest.request.task.TaskQueryParam;
import galnovex.bpm.rest.request.task.TaskResourceParam;

public interface TaskService extends BaseService {
	/**
	 * Overload that also takes a url String alongside the query parameters; the one-argument form
	 * below takes only the parameters.
	 */
	public abstract Object queryTasks(TaskQueryParam taskQueryParam, String url)
			throws RestException;

	public abstract Object queryTasks(TaskQueryParam taskQueryParam)
			throws RestException;

	/**
	 * This method, queryTasksToClaim and queryTasksToDo take the userId as a separate argument
	 * rather than inside TaskQueryParam.
	 */
	public abstract Object queryTaskCategoryCount(String userId,
			TaskQueryParam taskQueryParam) throws RestException;

	/**
	 * Takes the same TaskQueryParam as queryTasks, but the count comes back as Object, not a
	 * number type, so it must be cast or converted.
	 */
	public abstract Object queryTasksCount(TaskQueryParam taskQueryParam)
			throws RestException;

	public abstract Object queryTasksToClaim(String userId,
			TaskQueryParam taskQueryParam) throws RestException;

	public abstract Object queryTasksToDo(String userId,
			TaskQueryParam taskQueryParam) throws RestException;

	public abstract Object getTask(String taskId) throws RestException;

	public abstract Object createTask(TaskResourceParam taskResourceParam)
			throws RestException;

	/**
	 * The target task is named by taskId, separately from the TaskResourceParam body.
	 */
	public abstract Object updateTask(String taskId, TaskResourceParam taskResourceParam)
			throws RestException;

	public abstract Object sendTaskEsnMsg(String taskId, TaskActionParam taskActionParam)
			throws RestException;

	/**
	 * cascadeHistory is a boxed Boolean, so null is a possible argument as well as true or false;
	 * the result is a primitive boolean, not a response object.
	 */
	public abstract boolean deleteTask(String taskId, Boolean cascadeHistory,
			String deleteReason) throws RestException;

	public abstract Object actionTask(String taskId, TaskActionParam taskActionParam)
			throws RestException;

	/**
	 * The complete overloads grow by arguments: id only, then a variable list, then an AssignInfo
	 * further down; completeWithComment adds a message type and text to those.
	 */
	public abstract Object complete(String taskId) throws RestException;

	public abstract Object complete(String taskId, List<RestVariable> variables)
			throws RestException;

	/**
	 * Batch variant with a check flag; variables arrive as one map of String keys to variable
	 * lists instead of a single list.
	 */
	public abstract Object completeTasks(String[] taskIds,
			boolean check, Map<String, List<RestVariable>> variablesMap)
			throws RestException;

	/**
	 * Same batch completion without the check flag.
	 */
	public abstract Object completeTasks(String[] taskIds,
			Map<String, List<RestVariable>> variablesMap) throws RestException;

	/**
	 * claim names the user, while unClaim takes only the task id.
	 */
	public abstract boolean claim(String taskId, String userId)
			throws RestException;

	public abstract boolean unClaim(String taskId) throws RestException;

	/**
	 * Reading, deleting and listing variables take a scope String; updateTaskVariable does not,
	 * and receives only the name and a RestVariable.
	 */
	public abstract Object getTaskVariable(String taskId, String variableName,
			String scope) throws RestException;

	public abstract Object getTaskVariableCollection(String taskId,
			String scope, List<RestVariable> variables)
			throws RestException;

	public abstract boolean deleteTaskVariable(String taskId, String variableName,
			String scope) throws RestException;

	public abstract Object updateTaskVariable(String taskId, String variableName,
			RestVariable variable) throws RestException;

	public abstract Object getTaskVariables(String taskId, String scope)
			throws RestException;

	/**
	 * Requires an ArrayList rather than any List, so a caller holding another List implementation
	 * must copy it into an ArrayList first.
	 */
	public abstract Object createTaskVariables(String taskId,
			ArrayList<RestVariable> variables) throws RestException;

	public abstract boolean deleteAllLocalVariables(String taskId)
			throws RestException;

	/**
	 * Attachment lookups come in pairs: with and without a TaskAttachmentResourceParam, and by
	 * task or by process instance.
	 */
	public abstract Object getAttachments(String taskId) throws RestException;

	public abstract Object getAttachments(String taskId,
			TaskAttachmentResourceParam attachmentParam)
			throws RestException;

	public abstract Object getAttachmentsByProcInst(String processInstanceId,
			TaskAttachmentResourceParam attachmentParam)
			throws RestException;

	public abstract Object getAttachment(String taskId, String attachmentId)
			throws RestException;

	public abstract Object getAttachment(String taskId, String attachmentId,
			TaskAttachmentResourceParam attachmentParam)
			throws RestException;

	/**
	 * createAttachmentWithContent further down has the same parameter types; only the method
	 * chosen differs.
	 */
	public abstract Object createAttachment(String taskId,
			TaskAttachmentResourceParam attachmentParam)
			throws RestException;

	public abstract boolean deleteAttachment(String taskId, String attachmentId)
			throws RestException;

	public abstract Object getComments(String taskId) throws RestException;

	/**
	 * saveProcessInstanceId is a primitive boolean, so it has no null case, unlike cascadeHistory
	 * in deleteTask.
	 */
	public abstract Object addComment(String taskId, String message,
			boolean saveProcessInstanceId) throws RestException;

	public abstract Object getComment(String taskId, String commentId)
			throws RestException;

	public abstract boolean deleteComment(String taskId, String commentId)
			throws RestException;

	public abstract Object getEvents(String taskId) throws RestException;

	public abstract Object getEvent(String taskId, String eventId) throws RestException;

	public abstract boolean deleteEvent(String taskId, String eventId)
			throws RestException;

	/**
	 * The ByUsers methods below address a link by task id, user id and type together, while this
	 * one takes the task id alone.
	 */
	public abstract Object getTaskIdentityLinks(String taskId) throws RestException;

	public abstract Object getTaskIdentityLinksByUsers(String taskId)
			throws RestException;

	public abstract Object createTaskIdentityLinkByUsers(String taskId,
			String userId, String type) throws RestException;

	public abstract Object getTaskIdentityLinkByUsers(String taskId, String userId,
			String type) throws RestException;

	public abstract boolean deleteTaskIdentityLinkByUsers(String taskId, String userId,
			String type) throws RestException;

	/**
	 * Takes the same three arguments as getTaskVariable, giving a separate read path for a
	 * variable's data.
	 */
	public abstract Object getTaskVariableData(String taskId, String variableName,
			String scope) throws RestException;

	/**
	 * Binary variables travel in TaskBinaryVariableResourceParam instead of RestVariable; the
	 * update names the variable explicitly, while createBinaryTaskVariable has no variableName
	 * argument.
	 */
	public abstract Object updateBinaryTaskVariable(String taskId,
			String variableName,
			TaskBinaryVariableResourceParam binaryVariableParam)
			throws RestException;

	public abstract Object createBinaryTaskVariable(String taskId,
			TaskBinaryVariableResourceParam binaryVariableParam)
			throws RestException;

	public abstract Object getAttachmentContent(String taskId, String attachmentId)
			throws RestException;

	public abstract Object createAttachmentWithContent(String taskId,
			TaskAttachmentResourceParam attachmentParam)
			throws RestException;

	/**
	 * Unlike withdrawTask, which returns only a boolean, this variant returns an Object.
	 */
	public abstract Object withdrawTaskReturnNewTask(String taskId)
			throws RestException;

	public abstract boolean withdrawTask(String taskId) throws RestException;

	public abstract boolean withdrawCallActivityTask(String taskId)
			throws RestException;

	/**
	 * The WithVariables forms add a RestVariable list to withdrawTask and
	 * withdrawCallActivityTask.
	 */
	public abstract boolean withdrawTaskWithVariables(String taskId,
			List<RestVariable> variables) throws RestException;

	public abstract boolean withdrawCallActivityTaskWithVariables(String taskId,
			List<RestVariable> variables) throws RestException;

	public abstract boolean delegateTask(String taskId, String userId)
			throws RestException;

	/**
	 * Batch delegation of an id array to one user, returning Object rather than the boolean of
	 * delegateTask.
	 */
	public abstract Object delegateTasks(String[] taskIds,
			String userId) throws RestException;

	public abstract boolean resolveTask(String taskId) throws RestException;

	public abstract Object complete(String taskId, List<RestVariable> variables,
			AssignInfo assignInfo) throws RestException;

	public abstract Object completeWithComment(String taskId,
			List<RestVariable> variables, AssignInfo assignInfo,
			String messageType, String message) throws RestException;

	/**
	 * samePostApprove is a boxed Boolean, so null is also a possible argument.
	 */
	public abstract Object completeWithCommentAndSamePostApprove(
			String taskId, List<RestVariable> variables,
			AssignInfo assignInfo, String messageType,
			String message, Boolean samePostApprove) throws RestException;

	/**
	 * counterSignAdd and assitTaskCreate take users as a List<String>; assitTaskCreate also has a
	 * single-user overload.
	 */
	public abstract Object counterSignAdd(String taskId,
			List<String> userIds) throws RestException;

	public abstract Object assitTaskCreate(String taskId,
			List<String> userIds) throws RestException;
    public abstract Object assitTaskCreate(String taskId, String userId)
            throws RestException;
	public abstract boolean assitTaskRedo(String taskId) throws RestException;

	public abstract boolean assitTaskConfirm(String taskId)
			throws RestException;

	public abstract boolean agentCancel(String taskId) throws RestException;

	public abstract boolean delegateTaskCompletely(String taskId, String userId)
			throws RestException;

	public abstract boolean delegateTaskCompleelyWithCommants(String taskId,
			String userId, String comment) throws RestException;

	/**
	 * Unlike the List-based methods above, userIds here is one String, so several users must be
	 * packed into it in whatever form the implementation parses.
	 */
	public abstract boolean delegateTaskMultiWithCommants(String taskId,
			String userIds, String comment) throws RestException;

	public abstract boolean resolveTaskCompletely(String taskId)
			throws RestException;

	public abstract Object isTaskApprove(String taskId) throws RestException;

	public abstract Object isFirstActivity(String taskId) throws RestException;

	/**
	 * canWithDraw and canWithDrawCallActivity return Object, although withdrawTask and
	 * withdrawCallActivityTask return boolean, so the caller must cast the answer.
	 */
	public abstract Object canWithDraw(String taskId) throws RestException;

	public abstract Object canWithDrawCallActivity(String taskId)
			throws RestException;

	public abstract Object findNextActivities(String taskId) throws RestException;

	/**
	 * Unlike findNextActivities, this method also needs the process definition id alongside the
	 * task id.
	 */
	public abstract Object findNextActivityOperators(String processDefinitionId,
			String taskId) throws RestException;

	public abstract Object getProcessInstanceAttachments(String processInstanceId)
			throws RestException;

	/**
	 * Each of the four Check methods takes only a task id.
	 */
	public abstract Object rejectCheck(String taskId) throws RestException;

	public abstract Object jumpCheck(String taskId) throws RestException;

	public abstract Object assignCheck(String taskId) throws RestException;

	public abstract Object printCheck(String taskId) throws RestException;

	/**
	 * copyMessagesOnlyOne further down has the identical signature.
	 */
	public abstract Object copyMessages(List<MessageResourceParam> messages)
			throws RestException;

	/**
	 * The status is a free String, so the interface itself places no limit on its values.
	 */
	public abstract Object setMessageStatus(String messageId, String status)
			throws RestException;

	/**
	 * Query, count and delete of messages all take the same MessageQueryParam filter.
	 */
	public abstract Object queryMessages(MessageQueryParam messageQueryParam)
			throws RestException;

	public abstract Object queryMessagesCount(MessageQueryParam messageQueryParam)
			throws RestException;

	public abstract Object deleteMessages(MessageQueryParam messageQueryParam)
			throws RestException;

	public abstract Object copyMessagesOnlyOne(
			List<MessageResourceParam> messages) throws RestException;

	/**
	 * The ByUserId variant below takes a user id instead of a task id.
	 */
	public abstract Object compsateOnlyForUndoCenter(String taskId)
			throws RestException;

	public abstract Object compsateOnlyForUndoCenterByUserId(String userId)
			throws RestException;

	public abstract Object compensateDoneWithAll(String taskId)
			throws RestException;

	/**
	 * Process-instance counterpart of createAttachment, using the same
	 * TaskAttachmentResourceParam.
	 */
	public abstract Object createProcessInstanceAttachment(String processInstanceId,
			TaskAttachmentResourceParam attachmentParam)
			throws RestException;
}
