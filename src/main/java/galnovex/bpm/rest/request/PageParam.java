/*
 * Paging and sort options shared by query parameter classes that extend it.
 */
package galnovex.bpm.rest.request;

import java.io.Serializable;

/**
 * 分页和排序参数
 */
public class PageParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 起始记录位置
	 */
	private Integer start;

	/**
	 * 每页记录数
	 */
	private Integer size;

	/**
	 * 排序字段
	 */
	private String sort;

	/**
	 * 排序方式：asc或desc
	 */
	private String order;

	/**
	 * Integer rather than int, so null can stand for a value not given, apart from 0.
	 */
	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}
}
