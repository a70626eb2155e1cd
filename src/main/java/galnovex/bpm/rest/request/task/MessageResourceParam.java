package galnovex.bpm.rest.request.task;

import java.io.Serializable;

/**
 * 抄送消息资源参数，批量保存抄送消息时作为请求体提交
 */
public class MessageResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;
}
