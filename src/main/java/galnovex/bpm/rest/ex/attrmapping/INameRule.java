/*
 * Declares how names are derived from a Jackson JsonNode, both with and without a given name.
 */
package galnovex.bpm.rest.ex.attrmapping;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 命名规则接口
 */
public interface INameRule {
	public String getName(JsonNode jsonNode, String name);

	public String getBaseName(JsonNode jsonNode);
}
