/*
 * Describes one batch against a search index: the index and type names, documents to save or
 * update as key/value maps, and document ids to delete.
 */
package galnovex.bpm.rest.request.es;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * ES索引批量操作参数
 */
public class ESParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 索引名称
	 */
	private String index;

	/**
	 * 索引类型
	 */
	private String type;

	/**
	 * 要保存或更新的文档
	 */
	private List<Map<String, Object>> items;

	/**
	 * 要删除的文档ID
	 */
	private List<String> ids;

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Each map is one document's fields; the list is stored and returned as given.
	 */
	public List<Map<String, Object>> getItems() {
		return items;
	}

	public void setItems(List<Map<String, Object>> items) {
		this.items = items;
	}

	/**
	 * Returned as stored, and null until set; it is kept apart from items.
	 */
	public List<String> getIds() {
		return ids;
	}

	public void setIds(List<String> ids) {
		this.ids = ids;
	}
}
