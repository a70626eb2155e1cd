/*
 * Defines relative REST paths as arrays of segments and turns them into strings. The array
 * overload of createRelativeResourceUrl joins the segments with "/" and drops each
 * placeholder-only segment whose index has no matching argument. It then passes the joined text
 * and the same arguments to the string overload, which substitutes each "{i}" with the i-th
 * argument. Every constant except URL_HISTORIC_PROCESS_INSTANCE_COMMENT_COLLECTION_BPM is a String
 * array; that one is a preformed String and can therefore go only through the string overload. The
 * class cannot be instantiated, so callers use its static constants and methods directly.
 */
package galnovex.sign.org.activiti.rest.service.api;

/**
 * Rest服务的相对url。每个常量是url的各段，"{0}"、"{1}"…是参数的占位符。
 * 与Activiti REST同名的常量沿用Activiti的url结构，其余按常量名组成。
 */
public final class RestUrls {

	/**
	 * It is never placed before the first segment or after the last, so results are relative, such
	 * as runtime/tasks/bpm.
	 */
	private static final String SEPARATOR = "/";

	/**
	 * A constant without placeholders builds the same path whatever arguments are passed, because
	 * neither the dropping step nor the substitution finds anything to act on; this one always
	 * gives access/batch/bpm.
	 */
	public static final String[] URL_ACCESS_BATCH_BPM = { "access", "batch", "bpm" };
	/**
	 * With the argument "a1" this gives access/bpm/a1; with no argument the trailing "{0}" segment
	 * is dropped and the result equals URL_ACCESS_COLLECTION_BPM.
	 */
	public static final String[] URL_ACCESS_BPM = { "access", "bpm", "{0}" };
	public static final String[] URL_ACCESS_COLLECTION_BPM = { "access", "bpm" };
	public static final String[] URL_ACCESS_FORM_BPM = { "access", "form", "bpm", "{0}" };
	public static final String[] URL_ACESS_QUERY_BPM = { "acess", "query", "bpm" };
	public static final String[] URL_AGENT_BPM = { "agent", "bpm", "{0}" };
	public static final String[] URL_AGENT_COLLECTION_BPM = { "agent", "bpm" };
	public static final String[] URL_AGENT_QUERY_BPM = { "agent", "query", "bpm" };
	public static final String[] URL_ALL_ORG_USER_QUERY_BPM = { "all", "org", "user", "query", "bpm" };
	public static final String[] URL_ATTACHMENT = { "runtime", "attachments", "{0}" };
	public static final String[] URL_ATTACHMENT_COLLECTION = { "runtime", "attachments" };
	/**
	 * The placeholder follows the literal data segment, so the argument "x" gives
	 * runtime/attachments/data/x.
	 */
	public static final String[] URL_ATTACHMENT_DATA = { "runtime", "attachments", "data", "{0}" };
	public static final String[] URL_ATTACHMENT_EXT = { "runtime", "attachments", "ext", "{0}" };
	public static final String[] URL_AYSPROCINST_BPM = { "aysprocinst", "bpm", "{0}" };
	public static final String[] URL_AYSPROCINST_COLLECTION_BPM = { "aysprocinst", "bpm" };
	public static final String[] URL_AYSPROCINST_QUERY_BPM = { "aysprocinst", "query", "bpm" };
	/**
	 * Two trailing placeholders: the arguments ("a","b") give basicdata/bpm/a/b, while the single
	 * argument "a" drops "{1}" and gives basicdata/bpm/a.
	 */
	public static final String[] URL_BASICDATA_BPM = { "basicdata", "bpm", "{0}", "{1}" };
	public static final String[] URL_BASICDATA_COLLECTION_BPM = { "basicdata", "bpm" };
	public static final String[] URL_BASICDATA_QUERY_BPM = { "basicdata", "query", "bpm" };
	public static final String[] URL_CATEGORY_BPM = { "category", "bpm", "{0}" };
	public static final String[] URL_CATEGORY_BPM_COLLECTION = { "category", "bpm" };
	/**
	 * Here query follows bpm, the reverse of constants such as URL_COMMON_QUERY_BPM, giving
	 * category/bpm/query.
	 */
	public static final String[] URL_CATEGORY_BPM_QUERY = { "category", "bpm", "query" };
	public static final String[] URL_COMMON_BPM = { "common", "bpm", "{0}" };
	public static final String[] URL_COMMON_COLLECTION_BPM = { "common", "bpm" };
	public static final String[] URL_COMMON_QUERY_BPM = { "common", "query", "bpm" };
	public static final String[] URL_DEPLOYMENT = { "repository", "deployments", "{0}" };
	public static final String[] URL_DEPLOYMENT_COLLECTION = { "repository", "deployments" };
	/**
	 * Unlike URL_DEPLOYMENT, the argument follows an extra bpm segment, as in
	 * repository/deployments/bpm/a.
	 */
	public static final String[] URL_DEPLOYMENT_COLLECTION_BPM = { "repository", "deployments", "bpm", "{0}" };
	/**
	 * The placeholders are not adjacent: ("d1","r.xml") gives
	 * repository/deployments/d1/resources/r.xml, while "d1" alone drops the last segment and
	 * matches URL_DEPLOYMENT_RESOURCES.
	 */
	public static final String[] URL_DEPLOYMENT_RESOURCE = { "repository", "deployments", "{0}", "resources", "{1}" };
	public static final String[] URL_DEPLOYMENT_RESOURCES = { "repository", "deployments", "{0}", "resources" };
	/**
	 * Takes the same two arguments as URL_DEPLOYMENT_RESOURCE, with resourcedata as the fourth
	 * segment.
	 */
	public static final String[] URL_DEPLOYMENT_RESOURCE_CONTENT = { "repository", "deployments", "{0}", "resourcedata", "{1}" };
	public static final String[] URL_DIWORK_SERVICE_TRANSRPC = { "diwork", "service", "transrpc" };
	public static final String[] URL_DOCITEM_BPM = { "docitem", "bpm", "{0}" };
	public static final String[] URL_DOCITEM_COLLECTION_BPM = { "docitem", "bpm" };
	public static final String[] URL_DOCITEM_QUERY_BPM = { "docitem", "query", "bpm" };
	public static final String[] URL_DOC_BPM = { "doc", "bpm", "{0}" };
	public static final String[] URL_DOC_COLLECTION_BPM = { "doc", "bpm" };
	public static final String[] URL_DOC_QUERY_BPM = { "doc", "query", "bpm" };
	public static final String[] URL_DOC_UPDATE_BPM = { "doc", "update", "bpm" };
	/**
	 * These four differ from URL_DOC_UPDATE_BPM only by one fixed last segment, and they take no
	 * arguments.
	 */
	public static final String[] URL_DOC_UPDATE_BPM_BOTTOM = { "doc", "update", "bpm", "bottom" };
	public static final String[] URL_DOC_UPDATE_BPM_NEXTPAGE = { "doc", "update", "bpm", "nextpage" };
	public static final String[] URL_DOC_UPDATE_BPM_PREVIOUSPAGE = { "doc", "update", "bpm", "previouspage" };
	public static final String[] URL_DOC_UPDATE_BPM_TOP = { "doc", "update", "bpm", "top" };
	public static final String[] URL_EMAIL_BPM = { "email", "bpm", "{0}" };
	public static final String[] URL_EMAIL_COLLECTION_BPM = { "email", "bpm" };
	/**
	 * Here delete and update are segments before bpm, with the argument last, as in
	 * email/delete/bpm/a.
	 */
	public static final String[] URL_EMAIL_DELETE_BPM = { "email", "delete", "bpm", "{0}" };
	public static final String[] URL_EMAIL_QUERY_BPM = { "email", "query", "bpm" };
	public static final String[] URL_EMAIL_UPDATE_BPM = { "email", "update", "bpm", "{0}" };
	/**
	 * A fixed two-segment path, management/engine; any arguments passed are ignored.
	 */
	public static final String[] URL_ENGINE_INFO = { "management", "engine" };
	public static final String[] URL_EXECUTION = { "runtime", "executions", "{0}" };
	public static final String[] URL_EXECUTION_ACTIVITIES_COLLECTION = { "runtime", "executions", "{0}", "activities" };
	public static final String[] URL_EXECUTION_BPM = { "runtime", "executions", "bpm", "{0}" };
	/**
	 * This form puts query first and needs no argument: query/executions.
	 */
	public static final String[] URL_EXECUTION_QUERY = { "query", "executions" };
	/**
	 * The execution id comes before the variable name: ("e1","v") gives
	 * runtime/executions/e1/variables/v, and "e1" alone equals URL_EXECUTION_VARIABLES.
	 */
	public static final String[] URL_EXECUTION_VARIABLE = { "runtime", "executions", "{0}", "variables", "{1}" };
	public static final String[] URL_EXECUTION_VARIABLES = { "runtime", "executions", "{0}", "variables" };
	public static final String[] URL_EXT_ROCESS_DEFINITION_RESOURCE_CONTENT = { "ext", "process", "definition", "resource", "content", "{0}" };
	public static final String[] URL_FORMFIELD_BATCH_SAVE = { "formfield", "batch", "save" };
	public static final String[] URL_FORMFIELD_BPM = { "formfield", "bpm", "{0}" };
	public static final String[] URL_FORMFIELD_COLLECTION_BPM = { "formfield", "bpm" };
	public static final String[] URL_FORMFIELD_QUERY_BPM = { "formfield", "query", "bpm" };
	public static final String[] URL_FORM_BPM = { "form", "bpm", "{0}" };
	public static final String[] URL_FORM_COLLECTION_BPM = { "form", "bpm" };
	public static final String[] URL_FORM_CREATE = { "form", "create" };
	public static final String[] URL_FORM_DATA = { "form", "data" };
	/**
	 * Two trailing placeholders after data1, as in form/data1/a/b; the neighbouring URL_FORM_DATA2
	 * takes none.
	 */
	public static final String[] URL_FORM_DATA1 = { "form", "data1", "{0}", "{1}" };
	public static final String[] URL_FORM_DATA2 = { "form", "data2" };
	public static final String[] URL_FORM_MODEL_BPM = { "form", "model", "bpm", "{0}" };
	public static final String[] URL_FORM_PRINT = { "form", "print", "{0}" };
	public static final String[] URL_FORM_QUERY_BPM = { "form", "query", "bpm" };
	public static final String[] URL_FORM_SUBMIT_BPM = { "form", "submit", "bpm" };
	public static final String[] URL_FORM_TEMPLATE_BPM = { "form", "template", "bpm", "{0}" };
	public static final String[] URL_FORM_UPDATEFORMANDMODEL = { "form", "updateformandmodel", "{0}" };
	public static final String[] URL_FORM_UPDATE_BPM = { "form", "update", "bpm" };
	public static final String[] URL_FREEFLOW_ADDACTIVITY = { "freeflow", "addactivity" };
	public static final String[] URL_FREEFLOW_ADDMULTIACTIVITY = { "freeflow", "addmultiactivity" };
	public static final String[] URL_FREEFLOW_BINDFORMASSIGNEES = { "freeflow", "bindformassignees" };
	public static final String[] URL_FREEFLOW_GETFORMASSIGNEES = { "freeflow", "getformassignees" };
	public static final String[] URL_FREEFLOW_RUNTIMEADDACTIVITY = { "freeflow", "runtimeaddactivity" };
	public static final String[] URL_GET_TENANT_SHOW = { "get", "tenant", "show", "{0}" };
	public static final String[] URL_HISTORIC_ACTIVITY_INSTANCE_EXT_QUERY = { "history", "historic-activity-instances", "ext", "query" };
	public static final String[] URL_HISTORIC_ACTIVITY_INSTANCE_QUERY = { "query", "historic-activity-instances" };
	public static final String[] URL_HISTORIC_DETAIL_QUERY = { "query", "historic-detail" };
	/**
	 * A literal data segment follows the argument, so "h1" gives history/historic-detail/h1/data,
	 * and no argument gives history/historic-detail/data.
	 */
	public static final String[] URL_HISTORIC_DETAIL_VARIABLE_DATA = { "history", "historic-detail", "{0}", "data" };
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE = { "history", "historic-process-instances", "{0}" };
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE_BPM = { "history", "historic-process-instances", "bpm", "{0}" };
	/**
	 * Instance id first, then comment id; with only the instance id the result equals
	 * URL_HISTORIC_PROCESS_INSTANCE_COMMENT_COLLECTION.
	 */
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE_COMMENT = { "history", "historic-process-instances", "{0}", "comments", "{1}" };
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE_COMMENT_COLLECTION = { "history", "historic-process-instances", "{0}", "comments" };
	/**
	 * A plain String, so no segment is ever dropped. The argument "p1" gives
	 * history/historic-process-instances/p1/comments/bpm, and a call with no arguments leaves
	 * "{0}" in the returned text.
	 */
	public static final String URL_HISTORIC_PROCESS_INSTANCE_COMMENT_COLLECTION_BPM = "history/historic-process-instances/{0}/comments/bpm";
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE_IDENTITY_LINKS = { "history", "historic-process-instances", "{0}", "identitylinks" };
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE_QUERY_BPM = { "history", "historic-process-instances", "query", "bpm" };
	/**
	 * Both this constant and the next extend URL_HISTORIC_PROCESS_INSTANCE_QUERY_BPM with one
	 * fixed segment and take no arguments.
	 */
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE_QUERY_BPM_COUNT = { "history", "historic-process-instances", "query", "bpm", "count" };
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE_QUERY_BPM_COUNTINSTANCES = { "history", "historic-process-instances", "query", "bpm", "countinstances" };
	/**
	 * The placeholders surround a literal: ("p1","v") gives
	 * history/historic-process-instances/p1/variables/v/data, while "p1" alone drops "{1}" and
	 * gives history/historic-process-instances/p1/variables/data.
	 */
	public static final String[] URL_HISTORIC_PROCESS_INSTANCE_VARIABLE_DATA = { "history", "historic-process-instances", "{0}", "variables", "{1}", "data" };
	/**
	 * Two trailing placeholders under a prefix that starts with historic, not history.
	 */
	public static final String[] URL_HISTORIC_PROCESS_TASK_COMMENT_COLLECTION = { "historic", "process", "task", "comment", "{0}", "{1}" };
	public static final String[] URL_HISTORIC_TASK_CATEGORY_COUNT_BPM = { "historic", "task", "category", "count", "bpm" };
	public static final String[] URL_HISTORIC_TASK_INSTANCE = { "history", "historic-task-instances", "{0}" };
	public static final String[] URL_HISTORIC_TASK_INSTANCE_ASSIGNNAME_QUERY = { "history", "historic-task-instances", "assignname", "query" };
	public static final String[] URL_HISTORIC_TASK_INSTANCE_IDENTITY_LINKS = { "history", "historic-task-instances", "{0}", "identitylinks" };
	public static final String[] URL_HISTORIC_TASK_INSTANCE_QUERY_BPM = { "history", "historic-task-instances", "query", "bpm" };
	public static final String[] URL_HISTORIC_TASK_INSTANCE_QUERY_BPM_COUNT = { "history", "historic-task-instances", "query", "bpm", "count" };
	public static final String[] URL_HISTORIC_TASK_INSTANCE_VARIABLE_DATA = { "history", "historic-task-instances", "{0}", "variables", "{1}", "data" };
	public static final String[] URL_HISTORIC_VARIABLE_INSTANCE_DATA = { "history", "historic-variable-instances", "{0}", "data" };
	public static final String[] URL_HISTORIC_VARIABLE_INSTANCE_QUERY_BPM = { "history", "historic-variable-instances", "query", "bpm" };
	public static final String[] URL_IFORM_CREATE = { "iform", "create" };
	public static final String[] URL_IFORM_DATA = { "iform", "data" };
	/**
	 * URL_IFORM_DATA1 takes two trailing arguments, URL_IFORM_DATA2 one and URL_IFORM_DATA none,
	 * all under the iform prefix.
	 */
	public static final String[] URL_IFORM_DATA1 = { "iform", "data1", "{0}", "{1}" };
	public static final String[] URL_IFORM_DATA2 = { "iform", "data2", "{0}" };
	public static final String[] URL_IFORM_DATA_DELETE = { "iform", "data", "delete" };
	public static final String[] URL_IFORM_DATA_RETURN_BILL_CODE = { "iform", "data", "return", "bill", "code" };
	public static final String[] URL_IFORM_DATA_UPDATE = { "iform", "data", "update" };
	public static final String[] URL_IFORM_DELETE = { "iform", "delete" };
	/**
	 * Three fixed segments, then two placeholders: ("a","b") gives iform/file/data1/a/b.
	 */
	public static final String[] URL_IFORM_FILE_DATA1 = { "iform", "file", "data1", "{0}", "{1}" };
	public static final String[] URL_IFORM_GET = { "iform", "get", "{0}" };
	public static final String[] URL_IFORM_REF_DATA = { "iform", "ref", "data" };
	public static final String[] URL_IFORM_SUBMIT = { "iform", "submit" };
	public static final String[] URL_IFORM_SUBMIT_THIRD_DB = { "iform", "submit", "third", "db" };
	public static final String[] URL_IFORM_UPDATE = { "iform", "update", "{0}" };
	public static final String[] URL_JOB = { "management", "jobs", "{0}" };
	public static final String[] URL_JOB_COLLECTION = { "management", "jobs" };
	/**
	 * The job id sits before the fixed last segment, so "j1" gives
	 * management/jobs/j1/exception-stacktrace.
	 */
	public static final String[] URL_JOB_EXCEPTION_STRACKTRACE = { "management", "jobs", "{0}", "exception-stacktrace" };
	public static final String[] URL_KEY_TENANT_BPM = { "key", "tenant", "bpm", "{0}" };
	/**
	 * Two placeholders after query/bpm: ("a","b") gives manageorgs/query/bpm/a/b.
	 */
	public static final String[] URL_MANAGEORGS_QUERY_BPM = { "manageorgs", "query", "bpm", "{0}", "{1}" };
	public static final String[] URL_MESSAGESAVE_BPM = { "messagesave", "bpm" };
	public static final String[] URL_MESSAGESAVE_BPM_ONLYONE = { "messagesave", "bpm", "onlyone" };
	public static final String[] URL_MESSAGESAVE_UPDATE_BPM = { "messagesave", "update", "bpm", "{0}" };
	public static final String[] URL_MESSAGE_DELETE_BPM = { "message", "delete", "bpm" };
	public static final String[] URL_MESSAGE_QUERY_BPM = { "message", "query", "bpm" };
	public static final String[] URL_MESSAGE_QUERY_BPM_COUNT = { "message", "query", "bpm", "count" };
	public static final String[] URL_MODEL_COLLECTION_BPM = { "repository", "models", "bpm" };
	public static final String[] URL_MODEL_COLLECTION_BPM_DEPLOY = { "repository", "models", "bpm", "deploy", "{0}" };
	public static final String[] URL_MODEL_COLLECTION_BPM_IMPORTFILE = { "repository", "models", "bpm", "importfile", "{0}" };
	public static final String[] URL_MODEL_COLLECTION_BPM_UPDATE = { "repository", "models", "bpm", "update", "{0}" };
	public static final String[] URL_MODEL_COLLECTION_BPM_UPDATE_WITHOUTFORM = { "repository", "models", "bpm", "update", "withoutform", "{0}" };
	public static final String[] URL_MODEL_COPY = { "repository", "models", "copy" };
	/**
	 * Three trailing placeholders; two arguments drop only "{2}", and one argument drops both
	 * "{1}" and "{2}".
	 */
	public static final String[] URL_MODEL_IMPORTFILE = { "repository", "models", "importfile", "{0}", "{1}", "{2}" };
	public static final String[] URL_NC_USER_QUERY_BPM = { "nc", "user", "query", "bpm" };
	public static final String[] URL_ORG_BATCH_BPM_DELETE = { "org", "batch", "bpm", "delete" };
	public static final String[] URL_ORG_BATCH_BPM_INSERT = { "org", "batch", "bpm", "insert" };
	public static final String[] URL_ORG_BATCH_BPM_SAVE = { "org", "batch", "bpm", "save" };
	public static final String[] URL_ORG_BPM = { "org", "bpm", "{0}" };
	public static final String[] URL_ORG_COLLECTION_BPM = { "org", "bpm" };
	public static final String[] URL_ORG_QUERY_BPM = { "org", "query", "bpm" };
	public static final String[] URL_POST_BATCH_BPM_SAVE = { "post", "batch", "bpm", "save" };
	public static final String[] URL_POST_BPM = { "post", "bpm", "{0}" };
	public static final String[] URL_POST_COLLECTION_BPM = { "post", "bpm" };
	public static final String[] URL_POST_DUTY_BPM = { "post", "duty", "bpm" };
	public static final String[] URL_POST_QUERY_BPM = { "post", "query", "bpm" };
	public static final String[] URL_PRINT = { "print", "{0}" };
	public static final String[] URL_PROCESSINSTANCE_ATTACHMENT = { "processinstance", "attachment", "{0}" };
	public static final String[] URL_PROCESS_ACTIVATION_INSTANCE_BPM = { "process", "activation", "instance", "bpm", "{0}" };
	public static final String[] URL_PROCESS_ARCHIVED = { "process", "archived", "{0}" };
	public static final String[] URL_PROCESS_DEFINITION = { "repository", "process-definitions", "{0}" };
	public static final String[] URL_PROCESS_DEFINITION_ACTIVITIES = { "repository", "process-definitions", "activities", "{0}" };
	public static final String[] URL_PROCESS_DEFINITION_ACTIVITYINFOS_BPM = { "repository", "process-definitions", "activityinfos", "bpm" };
	/**
	 * Two arguments come last: ("a","b") gives repository/process-definitions/activity/user/a/b.
	 */
	public static final String[] URL_PROCESS_DEFINITION_ACTIVITY_USER = { "repository", "process-definitions", "activity", "user", "{0}", "{1}" };
	public static final String[] URL_PROCESS_DEFINITION_APPROVE_ACTIVITIES = { "repository", "process-definitions", "approve", "activities", "{0}" };
	public static final String[] URL_PROCESS_DEFINITION_COLLECTION_BPM = { "repository", "process-definitions", "bpm" };
	public static final String[] URL_PROCESS_DEFINITION_COUNT = { "repository", "process-definitions", "count" };
	public static final String[] URL_PROCESS_DEFINITION_HAVE = { "repository", "process-definitions", "have" };
	/**
	 * Three trailing placeholders after identitylinks, filled in argument order.
	 */
	public static final String[] URL_PROCESS_DEFINITION_IDENTITYLINK = { "repository", "process-definitions", "{0}", "identitylinks", "{1}", "{2}" };
	public static final String[] URL_PROCESS_DEFINITION_IDENTITYLINKS_COLLECTION = { "repository", "process-definitions", "{0}", "identitylinks" };
	public static final String[] URL_PROCESS_DEFINITION_MODEL = { "repository", "process-definitions", "{0}", "model" };
	public static final String[] URL_PROCESS_DEFINITION_RESOURCE_CONTENT = { "repository", "process-definitions", "{0}", "resourcedata" };
	public static final String[] URL_PROCESS_DEFINITION_USER = { "repository", "process-definitions", "user", "{0}" };
	public static final String[] URL_PROCESS_DIAGRAM_JSON = { "process", "diagram", "json", "{0}" };
	public static final String[] URL_PROCESS_INSTANCE = { "runtime", "process-instances", "{0}" };
	/**
	 * Two trailing placeholders, the same shape as URL_PROCESS_INSTANCE_DIAGRAM_JSON and
	 * URL_PROCESS_INSTANCE_WITHALL.
	 */
	public static final String[] URL_PROCESS_INSTANCE_ALLDIAGRAM = { "runtime", "process-instances", "alldiagram", "{0}", "{1}" };
	public static final String[] URL_PROCESS_INSTANCE_ASSIGNCHECK = { "runtime", "process-instances", "assigncheck" };
	public static final String[] URL_PROCESS_INSTANCE_ATTACHMENT_BPM = { "runtime", "process-instances", "attachment", "bpm", "{0}" };
	public static final String[] URL_PROCESS_INSTANCE_BPM = { "runtime", "process-instances", "bpm", "{0}" };
	public static final String[] URL_PROCESS_INSTANCE_COLLECTION = { "runtime", "process-instances" };
	public static final String[] URL_PROCESS_INSTANCE_CREATE = { "runtime", "process-instances", "create" };
	public static final String[] URL_PROCESS_INSTANCE_CREATE_BATCH = { "runtime", "process-instances", "create", "batch" };
	public static final String[] URL_PROCESS_INSTANCE_DIAGRAM_JSON = { "runtime", "process-instances", "diagram", "json", "{0}", "{1}" };
	/**
	 * Three trailing placeholders: ("a","b","c") gives
	 * runtime/process-instances/diagram/predict/json/a/b/c.
	 */
	public static final String[] URL_PROCESS_INSTANCE_DIAGRAM_PREDICT_JSON = { "runtime", "process-instances", "diagram", "predict", "json", "{0}", "{1}", "{2}" };
	public static final String[] URL_PROCESS_INSTANCE_HIGHLIGHT = { "runtime", "process-instances", "highlight", "{0}" };
	/**
	 * The literal users separates the first placeholder from the last two: ("p","u","r") gives
	 * runtime/process-instances/p/identitylinks/users/u/r, while "p" alone ends at
	 * p/identitylinks/users.
	 */
	public static final String[] URL_PROCESS_INSTANCE_IDENTITYLINK = { "runtime", "process-instances", "{0}", "identitylinks", "users", "{1}", "{2}" };
	public static final String[] URL_PROCESS_INSTANCE_IDENTITYLINKS_COLLECTION = { "runtime", "process-instances", "{0}", "identitylinks" };
	public static final String[] URL_PROCESS_INSTANCE_JUMPTOREJECTCHECK = { "runtime", "process-instances", "jumptorejectcheck", "{0}" };
	public static final String[] URL_PROCESS_INSTANCE_NEXT = { "runtime", "process-instances", "next" };
	public static final String[] URL_PROCESS_INSTANCE_NEXT_OPERATOR = { "runtime", "process-instances", "next", "operator" };
	public static final String[] URL_PROCESS_INSTANCE_NOTICE = { "runtime", "process-instances", "notice", "{0}" };
	public static final String[] URL_PROCESS_INSTANCE_QUERY_BPM = { "runtime", "process-instances", "query", "bpm" };
	public static final String[] URL_PROCESS_INSTANCE_SUB_BPM = { "runtime", "process-instances", "sub", "bpm", "{0}", "{1}" };
	/**
	 * Variable paths put the instance id before the variable name;
	 * URL_PROCESS_INSTANCE_VARIABLE_DATA adds a fixed data segment after the name.
	 */
	public static final String[] URL_PROCESS_INSTANCE_VARIABLE = { "runtime", "process-instances", "{0}", "variables", "{1}" };
	public static final String[] URL_PROCESS_INSTANCE_VARIABLE_COLLECTION = { "runtime", "process-instances", "{0}", "variables" };
	public static final String[] URL_PROCESS_INSTANCE_VARIABLE_DATA = { "runtime", "process-instances", "{0}", "variables", "{1}", "data" };
	public static final String[] URL_PROCESS_INSTANCE_WITHALL = { "runtime", "process-instances", "withall", "{0}", "{1}" };
	public static final String[] URL_PROCESS_QUERY_BPM = { "process", "query", "bpm" };
	public static final String[] URL_PROCESS_SUSPENSION_INSTANCE_BPM = { "process", "suspension", "instance", "bpm", "{0}" };
	public static final String[] URL_PROPERTIES_COLLECTION = { "management", "properties" };
	public static final String[] URL_QUERY_IFORM = { "query", "iform" };
	public static final String[] URL_QUERY_IFORM_BO_TYPE = { "query", "iform", "bo", "type" };
	public static final String[] URL_QUOTA_BPM = { "quota", "bpm", "{0}" };
	public static final String[] URL_QUOTA_COLLECTION_BPM = { "quota", "bpm" };
	public static final String[] URL_QUOTA_QUERY_BPM = { "quota", "query", "bpm" };
	/**
	 * A fixed path with no placeholders: runtime/signals.
	 */
	public static final String[] URL_SIGNALS = { "runtime", "signals" };
	public static final String[] URL_SMS_SEND = { "sms", "send", "{0}" };
	/**
	 * With the id "t1" this gives runtime/tasks/t1; with no argument it gives runtime/tasks.
	 */
	public static final String[] URL_TASK = { "runtime", "tasks", "{0}" };
	public static final String[] URL_TASKS_BPM = { "runtime", "tasks", "bpm" };
	public static final String[] URL_TASKS_BPM_DELEGATE = { "runtime", "tasks", "bpm", "delegate" };
	public static final String[] URL_TASKS_COMPENSATE_BATCH = { "runtime", "tasks", "compensate", "batch" };
	/**
	 * Task id, then attachment id: ("t","a") gives runtime/tasks/t/attachments/a, and
	 * URL_TASK_ATTACHMENT_DATA adds content after the same two.
	 */
	public static final String[] URL_TASK_ATTACHMENT = { "runtime", "tasks", "{0}", "attachments", "{1}" };
	public static final String[] URL_TASK_ATTACHMENT_COLLECTION = { "runtime", "tasks", "{0}", "attachments" };
	public static final String[] URL_TASK_ATTACHMENT_COLLECTION_EXT = { "runtime", "tasks", "attachment", "ext", "{0}" };
	/**
	 * The ext segment appears twice before the single placeholder, as in
	 * runtime/tasks/attachment/ext/ext/a.
	 */
	public static final String[] URL_TASK_ATTACHMENT_COLLECTION_EXT_EXT = { "runtime", "tasks", "attachment", "ext", "ext", "{0}" };
	public static final String[] URL_TASK_ATTACHMENT_COLLECTION_PROCEINST_EXT = { "runtime", "tasks", "attachment", "proceinst", "ext", "{0}" };
	public static final String[] URL_TASK_ATTACHMENT_DATA = { "runtime", "tasks", "{0}", "attachments", "{1}", "content" };
	/**
	 * Two trailing placeholders after attachment/ext; with one argument it builds the same path as
	 * URL_TASK_ATTACHMENT_COLLECTION_EXT.
	 */
	public static final String[] URL_TASK_ATTACHMENT_EXT = { "runtime", "tasks", "attachment", "ext", "{0}", "{1}" };
	public static final String[] URL_TASK_BPM = { "runtime", "tasks", "bpm", "{0}" };
	public static final String[] URL_TASK_CANWITHDRAW = { "runtime", "tasks", "canwithdraw", "{0}" };
	public static final String[] URL_TASK_CANWITHDRAWCALLACTIVITY = { "runtime", "tasks", "canwithdrawcallactivity", "{0}" };
	public static final String[] URL_TASK_CATEGORYCOUNT_BPM = { "runtime", "tasks", "categorycount", "bpm" };
	/**
	 * Has the same segments as URL_TASKS_BPM, so both build runtime/tasks/bpm.
	 */
	public static final String[] URL_TASK_COLLECTION_BPM = { "runtime", "tasks", "bpm" };
	public static final String[] URL_TASK_COMMENT = { "runtime", "tasks", "{0}", "comments", "{1}" };
	public static final String[] URL_TASK_COMMENT_COLLECTION = { "runtime", "tasks", "{0}", "comments" };
	public static final String[] URL_TASK_COMPENSATE = { "runtime", "tasks", "compensate", "{0}" };
	public static final String[] URL_TASK_COMPENSATE_USER = { "runtime", "tasks", "compensate", "user", "{0}" };
	public static final String[] URL_TASK_EVENT = { "runtime", "tasks", "{0}", "events", "{1}" };
	public static final String[] URL_TASK_EVENT_COLLECTION = { "runtime", "tasks", "{0}", "events" };
	/**
	 * The only constant here with four placeholders: ("t","a","b","c") gives
	 * runtime/tasks/t/identitylinks/a/b/c, while two arguments drop "{2}" and "{3}" and give
	 * runtime/tasks/t/identitylinks/a.
	 */
	public static final String[] URL_TASK_IDENTITYLINK = { "runtime", "tasks", "{0}", "identitylinks", "{1}", "{2}", "{3}" };
	public static final String[] URL_TASK_IDENTITYLINKS_COLLECTION = { "runtime", "tasks", "{0}", "identitylinks" };
	public static final String[] URL_TASK_ISAPPROVE = { "runtime", "tasks", "isapprove", "{0}" };
	public static final String[] URL_TASK_ISFIRSTACTIVITY = { "runtime", "tasks", "isfirstactivity", "{0}" };
	public static final String[] URL_TASK_JUMPCHECK_BPM = { "runtime", "tasks", "jumpcheck", "bpm", "{0}" };
	public static final String[] URL_TASK_MES = { "runtime", "tasks", "mes", "{0}" };
	public static final String[] URL_TASK_QUERY_BPM = { "runtime", "tasks", "query", "bpm" };
	public static final String[] URL_TASK_QUERY_BPM_COUNT = { "runtime", "tasks", "query", "bpm", "count" };
	public static final String[] URL_TASK_REJECTCHECK_BPM = { "runtime", "tasks", "rejectcheck", "bpm", "{0}" };
	public static final String[] URL_TASK_VARIABLE = { "runtime", "tasks", "{0}", "variables", "{1}" };
	public static final String[] URL_TASK_VARIABLES_COLLECTION = { "runtime", "tasks", "{0}", "variables" };
	/**
	 * The placeholder follows variables/query, unlike URL_TASK_VARIABLES_COLLECTION, where the
	 * task id comes before variables.
	 */
	public static final String[] URL_TASK_VARIABLES_COLLECTION_QUERY = { "runtime", "tasks", "variables", "query", "{0}" };
	public static final String[] URL_TASK_VARIABLE_DATA = { "runtime", "tasks", "{0}", "variables", "{1}", "data" };
	public static final String[] URL_TASK_WITHDRAW = { "runtime", "tasks", "withdraw", "{0}" };
	public static final String[] URL_TASK_WITHDRAWCALLACTIVITYVARIABLES = { "runtime", "tasks", "withdrawcallactivityvariables", "{0}" };
	/**
	 * Each withdraw path takes one trailing argument after its own fixed segment.
	 */
	public static final String[] URL_TASK_WITHDRAWVARIABLES = { "runtime", "tasks", "withdrawvariables", "{0}" };
	public static final String[] URL_TENANTLINK_BPM = { "tenantlink", "bpm", "{0}" };
	public static final String[] URL_TENANTLINK_COLLECTION_BPM = { "tenantlink", "bpm" };
	public static final String[] URL_TENANTLINK_QUERY_BPM = { "tenantlink", "query", "bpm" };
	public static final String[] URL_TENANT_BPM = { "tenant", "bpm", "{0}" };
	public static final String[] URL_TENANT_COLLECTION_BPM = { "tenant", "bpm" };
	public static final String[] URL_TENANT_QUERY_BPM = { "tenant", "query", "bpm" };
	public static final String[] URL_TRANSFORM_BPM = { "transform", "bpm", "{0}" };
	public static final String[] URL_TRANSFORM_COLLECTION_BPM = { "transform", "bpm" };
	public static final String[] URL_TRANSFORM_QUERY_BPM = { "transform", "query", "bpm" };
	public static final String[] URL_TRASNS_QUERY_IFORM = { "trasns", "query", "iform" };
	/**
	 * Here update comes before basicdata, as in update/basicdata/bpm/a.
	 */
	public static final String[] URL_UPDATE_BASICDATA_BPM = { "update", "basicdata", "bpm", "{0}" };
	public static final String[] URL_USERGROUP_BATCH_BPM = { "usergroup", "batch", "bpm" };
	public static final String[] URL_USERGROUP_BPM = { "usergroup", "bpm", "{0}" };
	public static final String[] URL_USERGROUP_COLLECTION_BPM = { "usergroup", "bpm" };
	public static final String[] URL_USERGROUP_QUERY_BPM = { "usergroup", "query", "bpm" };
	public static final String[] URL_USERLINK_BATCH_BPM = { "userlink", "batch", "bpm" };
	public static final String[] URL_USERLINK_BPM = { "userlink", "bpm", "{0}" };
	public static final String[] URL_USERLINK_COLLECTION_BPM = { "userlink", "bpm" };
	public static final String[] URL_USERLINK_QUERY_BPM = { "userlink", "query", "bpm" };
	public static final String[] URL_USER_BATCH_BPM = { "user", "batch", "bpm" };
	/**
	 * These batch user paths take no arguments and differ only in their last fixed segment.
	 */
	public static final String[] URL_USER_BATCH_BPM_DELETE = { "user", "batch", "bpm", "delete" };
	public static final String[] URL_USER_BATCH_BPM_IFORM = { "user", "batch", "bpm", "iform" };
	public static final String[] URL_USER_BATCH_BPM_INSERT = { "user", "batch", "bpm", "insert" };
	public static final String[] URL_USER_BPM = { "user", "bpm", "{0}" };
	public static final String[] URL_USER_COLLECTION_BPM = { "user", "bpm" };
	/**
	 * The argument is placed verbatim, so "a,b" gives user/ids/bpm/a,b.
	 */
	public static final String[] URL_USER_IDS_BPM = { "user", "ids", "bpm", "{0}" };
	public static final String[] URL_USER_QUERY_BPM = { "user", "query", "bpm" };
	/**
	 * This constant and the next extend URL_USER_QUERY_BPM with one or two fixed segments and take
	 * no arguments.
	 */
	public static final String[] URL_USER_QUERY_BPM_YHT = { "user", "query", "bpm", "yht" };
	public static final String[] URL_USER_QUERY_BPM_YHT_OTHER = { "user", "query", "bpm", "yht", "other" };
	public static final String[] URL_USER_RELATION_BATCH_QUERY_BPM = { "user", "relation", "batch", "query", "bpm" };
	public static final String[] URL_USER_RELATION_QUERY_BPM = { "user", "relation", "query", "bpm", "{0}" };
	public static final String[] URL_USER_UPDATE_BPM = { "user", "update", "bpm", "{0}" };
	/**
	 * The argument follows usercodecheck/bpm; URL_USER_USERCODE_BPM below takes none.
	 */
	public static final String[] URL_USER_USERCODECHECK_BPM = { "user", "usercodecheck", "bpm", "{0}" };
	public static final String[] URL_USER_USERCODE_BPM = { "user", "usercode", "bpm" };

	private RestUrls() {
	}

	/**
	 * 用"/"连接各段，并把占位符"{i}"替换为第i个参数（按原样输出）。
	 * 只由一个占位符组成、而调用方没有传对应参数的段省略不加，例如集合url可带或不带分类id。
	 */
	public static String createRelativeResourceUrl(String[] segments, Object... parameters) {
		// A null segment array returns null instead of throwing.
		if (segments == null) {
			return null;
		}
		// A null argument array counts as zero arguments, so every placeholder segment is dropped;
		// for example, URL_TASK then gives runtime/tasks.
		int count = parameters == null ? 0 : parameters.length;
		StringBuilder url = new StringBuilder();
		for (String segment : segments) {
			// Only a segment that is entirely "{digits}" is examined, and its index is compared
			// with the argument count. For example, URL_TASK_IDENTITYLINK with two arguments skips
			// "{2}" and "{3}" but keeps "{0}" and "{1}".
			if (segment.matches("\\{\\d+\\}") && Integer.parseInt(segment.substring(1, segment.length() - 1)) >= count) {
				continue;
			}
			// The separator goes before every kept segment except the first, so dropped segments
			// leave no double or trailing slash.
			if (url.length() > 0) {
				url.append(SEPARATOR);
			}
			url.append(segment);
		}
		// Placeholders that were kept are filled by the string overload with the same arguments.
		return createRelativeResourceUrl(url.toString(), parameters);
	}

	/**
	 * 把url中的占位符"{i}"替换为第i个参数（按原样输出）
	 */
	public static String createRelativeResourceUrl(String url, Object... parameters) {
		// Without an argument array the url comes back unchanged, placeholders included.
		if (url == null || parameters == null) {
			return url;
		}
		// Each pass replaces every occurrence of "{i}", and a null argument becomes the text
		// "null". Passes run in index order over the whole string, so text inserted for a lower
		// index is searched again for higher placeholders. Arguments beyond the last placeholder
		// change nothing, and "{1}" never matches inside "{10}".
		for (int i = 0; i < parameters.length; i++) {
			url = url.replace("{" + i + "}", String.valueOf(parameters[i]));
		}
		return url;
	}
}
