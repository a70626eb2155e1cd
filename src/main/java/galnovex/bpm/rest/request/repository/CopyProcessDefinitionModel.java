/*
 * Names a model to copy by its old name and gives the new model's key, name and category. The same
 * shape serves model imports. All four fields are plain strings with a getter and setter each.
 */
package galnovex.bpm.rest.request.repository;

import java.io.Serializable;

/**
 * 按名称复制流程模型或导入模型时的模型信息。
 */
public class CopyProcessDefinitionModel implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 被复制模型的名称 */
	private String oldName;

	/** 新模型Key */
	private String key;

	/** 新模型名称 */
	private String name;

	/** 分类 */
	private String category;

	/**
	 * oldName identifies the source model by name rather than by id, so the copy depends on that
	 * name being found.
	 */
	public String getOldName() {
		return oldName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

}
