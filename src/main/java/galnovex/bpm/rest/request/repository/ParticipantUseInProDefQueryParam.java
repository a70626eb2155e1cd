/*
 * Request holder for a participant-rule lookup: an id that may be a post, user or rule id, paired
 * with a participant type enum that says which kind of id it is.
 */
package galnovex.bpm.rest.request.repository;

import galnovex.bpm.rest.utils.RestEnumUtils;

/**
 * 环节规则查询
 *
 */
public class ParticipantUseInProDefQueryParam{
 
	private static final long serialVersionUID = 1L;
    /**
     * 环节规则ID（岗位ID、用户ID、规则ID）
     */
	private String id;
    /**
     * 参与者类型
     */
	private RestEnumUtils.ParticipantTypeEnum type;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public RestEnumUtils.ParticipantTypeEnum getType() {
		return type;
	}
	public void setType(RestEnumUtils.ParticipantTypeEnum type) {
		this.type = type;
	}
}
