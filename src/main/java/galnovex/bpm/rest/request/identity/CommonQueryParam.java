/*
 * Carries the filters for a paged search over common phrases: an id, an exact value, keywords, an
 * owner, a source and a sort string, plus three flags. It extends PageParam, so the paging
 * settings travel in the same object. A caller fills it through the setters before passing it on.
 */
package galnovex.bpm.rest.request.identity;

import galnovex.bpm.rest.request.PageParam;

/**
 * 常用语查询参数
 */
public class CommonQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/**
	 * 常用语ID
	 */
	private String id;

	/**
	 * 常用语内容，精确匹配
	 */
	private String value;

	/**
	 * 关键字
	 */
	private String keyWords;

	/**
	 * 用户ID
	 */
	private String userId;

	/**
	 * 只查启用的
	 */
	private boolean enable;

	/**
	 * 只查停用的
	 */
	private boolean unable;

	/**
	 * 是否包含系统常用语
	 */
	private boolean includeSystem;

	/**
	 * 来源
	 */
	private String source;

	/**
	 * 排序
	 */
	private String orderBy;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getKeyWords() {
		return keyWords;
	}

	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * enable is a primitive boolean, as are unable and includeSystem, so each defaults to false. A
	 * request that omits it cannot be told apart from one that sends false.
	 */
	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public boolean isUnable() {
		return unable;
	}

	public void setUnable(boolean unable) {
		this.unable = unable;
	}

	public boolean isIncludeSystem() {
		return includeSystem;
	}

	public void setIncludeSystem(boolean includeSystem) {
		this.includeSystem = includeSystem;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
}
