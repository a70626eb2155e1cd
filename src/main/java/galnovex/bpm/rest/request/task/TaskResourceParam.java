package galnovex.bpm.rest.request.task;

import java.io.Serializable;

/**
 * 任务资源参数，创建、更新任务时作为请求体提交
 */
public class TaskResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;
}
