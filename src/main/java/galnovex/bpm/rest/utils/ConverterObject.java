/*
 * Copies RestVariable or QueryVariable fields into a Jackson ObjectNode, writing name and value
 * each time and the optional fields only when they are set. Both overloads share putValue, which
 * picks the JSON type from the value's Java class.
 */
package galnovex.bpm.rest.utils;

import java.util.Date;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.util.ISO8601DateFormat;

import galnovex.bpm.rest.request.QueryVariable;
import galnovex.bpm.rest.request.RestVariable;

/**
 * 把变量写入请求 JSON 节点（Activiti REST 变量格式）。
 */
public class ConverterObject {

	private ISO8601DateFormat dateFormat = new ISO8601DateFormat();

	/**
	 * 写入变量：name、type、value，以及已设置的 scope、valueUrl。
	 */
	public void converterObject(ObjectNode node, RestVariable variable) {
		node.put("name", variable.getName());
		if (variable.getType() != null) {
			node.put("type", variable.getType());
		}
		putValue(node, variable.getValue());
		if (variable.getVariableScope() != null) {
			node.put("scope", variable.getVariableScope().name().toLowerCase());
		}
		if (variable.getValueUrl() != null) {
			node.put("valueUrl", variable.getValueUrl());
		}
	}

	/**
	 * 写入查询变量：name、type、value，以及已设置的 operation。
	 */
	public void converterObject(ObjectNode node, QueryVariable variable) {
		node.put("name", variable.getName());
		if (variable.getType() != null) {
			node.put("type", variable.getType());
		}
		putValue(node, variable.getValue());
		if (variable.getOperation() != null) {
			node.put("operation", variable.getOperation());
		}
	}

	private void putValue(ObjectNode node, Object value) {
		if (value == null) {
			// A null value is still written as an explicit JSON null, so the value key is always
			// present.
			node.putNull("value");
		} else if (value instanceof String) {
			node.put("value", (String) value);
		} else if (value instanceof Integer) {
			node.put("value", (Integer) value);
		} else if (value instanceof Long) {
			node.put("value", (Long) value);
		} else if (value instanceof Short) {
			node.put("value", (Short) value);
		} else if (value instanceof Double) {
			node.put("value", (Double) value);
		} else if (value instanceof Float) {
			node.put("value", (Float) value);
		} else if (value instanceof Boolean) {
			node.put("value", (Boolean) value);
		} else if (value instanceof Date) {
			// Dates are sent as ISO-8601 text, not as epoch numbers.
			node.put("value", dateFormat.format((Date) value));
		} else {
			// Any other type, such as BigDecimal, Byte or Character, falls back to toString and is
			// sent as a JSON string.
			node.put("value", value.toString());
		}
	}
}
