/*
 * Filter criteria for querying copied-message records, with paging fields from PageParam.
 * Exact-match strings (id, title, taskId, procssInstId, businessKey) sit beside their list or LIKE
 * forms. Date pairs bound the send and modify times, and boolean flags pick finished, unfinished,
 * deleted or undeleted processes. Every value is plain stored state for whatever builds the query;
 * the class applies no checks or defaults of its own.
 */
package galnovex.bpm.rest.request.task;

import java.util.Date;
import java.util.List;

import galnovex.bpm.rest.request.PageParam;

/**
 * 
 * 流程实例查询参数类---用于 消息对象查询使用
 */
public class MessageQueryParam extends PageParam{
	private static final long serialVersionUID = 1L;
	
	/**
	 * 标题，精确匹配
	 */
	protected String title;
	/**
	 * 标题，模糊匹配
	 */
	protected String titleLike;
	/**
	 * 任务状态(任务 是否结束 はい/いいえ)
	 */
	protected String taskStatus;
	/**
	 * 抄送人ID
	 */
	protected String copyUserId;
	
	/**
	 * 抄送消息ID，精确匹配
	 */
	protected String id;
	/**
	 * 流程实例ID
	 */
	protected String procssInstId;
	/**
	 * 返回对象
	 */
	private boolean returnProcessInstance;

	/**
	 * 流程标题列表，使用LIKE匹配
	 */
	protected List<String> processInstanceNamesLike;

	/**
	 * Regular-expression text for matching process instance names; it is stored as given and is
	 * neither compiled nor validated here.
	 */
	private String processInstanceNameRegexp;
	
	
	/**
	 * Primitive flags default to false when a request omits them, so unset and false cannot be
	 * told apart. The finished/unfinished and deleted/undeleted pairs are separate fields, and
	 * nothing here stops both flags of a pair from being true.
	 */
	protected boolean processFinished;
	
	protected boolean processUnfinished;
	
	protected boolean processDeleted;
	
	protected boolean processUnDeleted;
	
	
	/** 分类  */
	protected List<String> categoryIds;
	
	
	/**
	 * List forms of copyUserId and id; the setters keep the caller's list reference, so later
	 * changes to that list show through the getters.
	 */
	protected List<String> copyUserIds;
	
	protected List<String> ids;
	/**
	* 任务ID
	*/
	protected String taskId;
	
	/**
	* 消息发送起始时间
	*/
	private Date startedAfter;
	
	/**
	* 消息发送截止时间
	*/
	private Date startedBefore;
	
	/**
	* 消息修改起始时间
	*/
	private Date modifyTimeAfter;
	
	/**
	* 消息修改截止时间
	*/
	private Date modifyTimeBefore;
	
	/**
	 * 是否带出分类
	 */
	private Boolean includeCategory;
	
	/**
	 * 公文类型
	 */
	private List<String> officialTypes;
	
	/**
	 * OR关系
	 */
	protected boolean OrActive;
	
	/** 业务KEY */
	private String businessKey;

	/** 业务KEY 模糊*/
	private List<String> processBusinessKeyListLike;

	


	/**
	 * LIKE patterns on the business key, one per entry; null when not sent.
	 */
	public List<String> getProcessBusinessKeyListLike() {
		return processBusinessKeyListLike;
	}

	public void setProcessBusinessKeyListLike(List<String> processBusinessKeyListLike) {
		this.processBusinessKeyListLike = processBusinessKeyListLike;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	/**
	 * Reads the OrActive flag, which is false unless set; the field name begins with a capital
	 * letter, so the setter can assign it without this.
	 */
	public boolean getOrActive() {
		return OrActive;
	}

	public void setOrActive(boolean orActive) {
		OrActive = orActive;
	}





	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getTitleLike() {
		return titleLike;
	}


	public void setTitleLike(String titleLike) {
		this.titleLike = titleLike;
	}


	public String getTaskStatus() {
		return taskStatus;
	}


	public void setTaskStatus(String taskStatus) {
		this.taskStatus = taskStatus;
	}


	public String getCopyUserId() {
		return copyUserId;
	}


	public void setCopyUserId(String copyUserId) {
		this.copyUserId = copyUserId;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getProcssInstId() {
		return procssInstId;
	}


	public void setProcssInstId(String procssInstId) {
		this.procssInstId = procssInstId;
	}




	
	/**
	 * Primitive boolean, so false unless the request sets it.
	 */
	public boolean isReturnProcessInstance() {
		return returnProcessInstance;
	}

	public void setReturnProcessInstance(boolean returnProcessInstance) {
		this.returnProcessInstance = returnProcessInstance;
	}

	public List<String> getProcessInstanceNamesLike() {
		return processInstanceNamesLike;
	}

	public void setProcessInstanceNamesLike(List<String> processInstanceNamesLike) {
		this.processInstanceNamesLike = processInstanceNamesLike;
	}

	public boolean isProcessFinished() {
		return processFinished;
	}

	public void setProcessFinished(boolean processFinished) {
		this.processFinished = processFinished;
	}

	public List<String> getCategoryIds() {
		return categoryIds;
	}

	public void setCategoryIds(List<String> categoryIds) {
		this.categoryIds = categoryIds;
	}



	/**
	 * startedAfter and startedBefore bound the send time; the class does not check that the lower
	 * bound comes before the upper, and either may be null.
	 */
	public Date getStartedAfter() {
		return startedAfter;
	}

	public void setStartedAfter(Date startedAfter) {
		this.startedAfter = startedAfter;
	}

	public Date getStartedBefore() {
		return startedBefore;
	}

	public void setStartedBefore(Date startedBefore) {
		this.startedBefore = startedBefore;
	}

	public boolean isProcessUnfinished() {
		return processUnfinished;
	}

	public void setProcessUnfinished(boolean processUnfinished) {
		this.processUnfinished = processUnfinished;
	}



	public List<String> getCopyUserIds() {
		return copyUserIds;
	}

	public void setCopyUserIds(List<String> copyUserIds) {
		this.copyUserIds = copyUserIds;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}


	public String getTaskId() {
		return taskId;
	}


	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * Returns the raw pattern text, or null if none was set.
	 */
	public String getProcessInstanceNameRegexp() {
		return processInstanceNameRegexp;
	}

	public void setProcessInstanceNameRegexp(String processInstanceNameRegexp) {
		this.processInstanceNameRegexp = processInstanceNameRegexp;
	}

	public boolean isProcessDeleted() {
		return processDeleted;
	}

	public void setProcessDeleted(boolean processDeleted) {
		this.processDeleted = processDeleted;
	}

	public boolean isProcessUnDeleted() {
		return processUnDeleted;
	}

	public void setProcessUnDeleted(boolean processUnDeleted) {
		this.processUnDeleted = processUnDeleted;
	}

	/**
	 * Boxed Boolean, so null (not sent) is distinct from false, unlike the primitive flags above.
	 */
	public Boolean getIncludeCategory() {
		return includeCategory;
	}

	public void setIncludeCategory(Boolean includeCategory) {
		this.includeCategory = includeCategory;
	}

	public List<String> getOfficialTypes() {
		return officialTypes;
	}

	public void setOfficialTypes(List<String> officialTypes) {
		this.officialTypes = officialTypes;
	}

	/**
	 * modifyTimeAfter and modifyTimeBefore bound the modify time the same way as the started pair;
	 * each may be null on its own.
	 */
	public Date getModifyTimeAfter() {
		return modifyTimeAfter;
	}

	public void setModifyTimeAfter(Date modifyTimeAfter) {
		this.modifyTimeAfter = modifyTimeAfter;
	}

	public Date getModifyTimeBefore() {
		return modifyTimeBefore;
	}

	public void setModifyTimeBefore(Date modifyTimeBefore) {
		this.modifyTimeBefore = modifyTimeBefore;
	}

	
	
	

	
}
