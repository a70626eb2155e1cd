/*
 * Fields for creating or changing a process category: id, code, name, source and revision.
 */
package galnovex.bpm.rest.request.category;

import java.io.Serializable;

/**
 * 流程分类资源参数（新增、修改）
 */
public class CategoryResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 分类ID
	 */
	private String id;

	/**
	 * 分类编码
	 */
	private String code;

	/**
	 * 分类名称
	 */
	private String name;

	/**
	 * 来源
	 */
	private String source;

	/**
	 * 版本号，0表示新增
	 */
	private int revision;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Revision 0 marks a new category per its field note; an unset int also reads 0, so leaving it
	 * unset gives that same meaning.
	 */
	public int getRevision() {
		return revision;
	}

	public void setRevision(int revision) {
		this.revision = revision;
	}
}
