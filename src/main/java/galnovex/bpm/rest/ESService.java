/*
 * Declares batch save, delete and update of ES index entries; each operation takes one ESParam and
 * returns String.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.request.es.ESParam;

/**
 * ES索引服务
 *
 */

public interface ESService extends BaseService {
	/**
	 * ES索引更新
	 */
    public static final String SEGMENT_ES_RESOURCES = "es";
	/**
	 * Every ES path starts with "batch", then the shared "es" segment, then the action name.
	 */
	public static final String[] URL_ES_SAVE = { "batch", SEGMENT_ES_RESOURCES, "save" };
	public static final String[] URL_ES_DELETE = { "batch", SEGMENT_ES_RESOURCES, "delete" };
	public static final String[] URL_ES_UPDATE = { "batch", SEGMENT_ES_RESOURCES, "update" };

	/**
	 * ES顺序批量保存
	 * @param esParams
	 */
	 String save(ESParam esParams);

	/**
	 * ES顺序批量删除
	 * @param esParams
	 */
	 String delete(ESParam esParams);

	/**
	 * ES顺序批量更新
	 * @param esParams
	 */
	 String update(ESParam esParams);
}
