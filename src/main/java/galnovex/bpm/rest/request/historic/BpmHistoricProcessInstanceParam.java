/*
 * Serializable type with no fields, so every instance carries no data.
 */
package galnovex.bpm.rest.request.historic;

import java.io.Serializable;

/**
 * 历史流程实例查询（单个）请求参数，作为请求体提交
 */
public class BpmHistoricProcessInstanceParam implements Serializable {

	private static final long serialVersionUID = 1L;
}
