/*
 * Builds argument-error messages and writes paging and sorting values either as a URL query string
 * or into a Jackson JSON request. In both forms, any value that is null is skipped.
 */
package galnovex.bpm.rest.utils;

import com.fasterxml.jackson.databind.node.ObjectNode;

import galnovex.bpm.rest.request.PageParam;

/**
 * 服务公用方法：参数错误信息、分页和排序参数
 */
public class BaseUtils {

	/**
	 * 参数为空时的错误信息
	 * @param name 参数名
	 */
	public static String argumentExceptionMessage(String name) {
		return "参数" + name + "不能为空";
	}

	/**
	 * 数组参数为空或没有元素时的错误信息
	 * @param name 参数名
	 */
	public static String argumentExceptionMessage1(String name) {
		return "参数" + name + "不能为空，且至少包含一个元素";
	}

	/**
	 * 生成url中的分页和排序参数，例如"?start=0&size=10&sort=name&order=asc"，都没有设置时返回""
	 * @param pageParam 分页和排序参数
	 */
	public static String pageSort(PageParam pageParam) {
		StringBuilder query = new StringBuilder();
		appendQuery(query, "start", pageParam.getStart());
		appendQuery(query, "size", pageParam.getSize());
		appendQuery(query, "sort", pageParam.getSort());
		appendQuery(query, "order", pageParam.getOrder());
		// Every appended pair starts with '&', so substring(1) drops the leading one. For example,
		// start=0, size=null, sort=null and order=asc give "?start=0&order=asc". Values are
		// appended through toString with no encoding.
		return query.length() == 0 ? "" : "?" + query.substring(1);
	}

	/**
	 * 把分页和排序参数放入json请求
	 * @param requestNode json请求
	 * @param pageParam 分页和排序参数
	 */
	public static void bindPagetSort(ObjectNode requestNode, PageParam pageParam) {
		// Uses the same key names as the query string. pageParam itself must not be null, in this
		// method or in pageSort.
		if (pageParam.getStart() != null) {
			requestNode.put("start", pageParam.getStart());
		}
		if (pageParam.getSize() != null) {
			requestNode.put("size", pageParam.getSize());
		}
		if (pageParam.getSort() != null) {
			requestNode.put("sort", pageParam.getSort());
		}
		if (pageParam.getOrder() != null) {
			requestNode.put("order", pageParam.getOrder());
		}
	}

	private static void appendQuery(StringBuilder query, String name, Object value) {
		if (value != null) {
			query.append('&').append(name).append('=').append(value);
		}
	}
}
