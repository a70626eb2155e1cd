/*
 * Holds one common phrase for a create or update call, and its revision selects which of the two
 * happens. Each field is a plain value reached through a getter and setter pair. The class is
 * Serializable with a fixed version id.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 常用语实体
 */
public class CommonResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 常用语ID
	 */
	private String id;

	/**
	 * 版本，为0时新增，否则按ID修改
	 */
	private int revision;

	/**
	 * 用户ID，新增时不能为空
	 */
	private String userId;

	/**
	 * 常用语内容，新增时不能为空
	 */
	private String value;

	/**
	 * 排序号
	 */
	private int sort;

	/**
	 * 使用次数
	 */
	private int often;

	/**
	 * 来源，新增时未设置取personal
	 */
	private String source;

	/**
	 * 是否启用
	 */
	private boolean enable;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Revision is a primitive int, so a request that leaves it out reads as 0, which the field
	 * comment treats as a create.
	 */
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getOften() {
		return often;
	}

	public void setOften(int often) {
		this.often = often;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
}
