/*
 * Extends PageParam with a single user id and a list of user ids for user searches. getIds returns
 * the stored list itself, so later changes to it show through.
 */
package galnovex.bpm.rest.request.identity;

import java.util.List;

import galnovex.bpm.rest.request.PageParam;

/**
 * 用户查询参数
 */
public class UserQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID
	 */
	private String id;

	/**
	 * 用户ID列表
	 */
	private List<String> ids;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}
}
