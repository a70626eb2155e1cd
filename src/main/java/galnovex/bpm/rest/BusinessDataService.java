/*
 * Declares the client contract for four business-extension resources: object configs, custom data,
 * relations and relation data. Each resource gets save, update, delete by id, query by id and list
 * query. Custom data and relation data also get a batch save, and relation data gets a batch
 * delete. The String[] constants hold each operation's path segments, grouped by resource, and
 * every method returns a String. Batch saves take a list plus a Boolean increment flag, and update
 * methods take the full param object rather than a separate id.
 */
package galnovex.bpm.rest;

import java.util.List;

import galnovex.bpm.rest.request.business.BusinessCustomDataParam;
import galnovex.bpm.rest.request.business.BusinessCustomDataQueryParam;
import galnovex.bpm.rest.request.business.BusinessObjectConfigParam;
import galnovex.bpm.rest.request.business.BusinessObjectConfigQueryParam;
import galnovex.bpm.rest.request.business.BusinessRelationDataParam;
import galnovex.bpm.rest.request.business.BusinessRelationDataQueryParam;
import galnovex.bpm.rest.request.business.BusinessRelationParam;
import galnovex.bpm.rest.request.business.BusinessRelationQueryParam;

/**
 * Non-batch paths all start with "business", "ext" and then the resource segment (config,
 * customdata, relation or relationdata); the batch save paths put "batch" in front of that same
 * prefix.
 */
public interface BusinessDataService extends BaseService {
    /**
     * BPMBusiness业务数据配置 保存、更新、查询、删除
     */
    public static final String[] URL_BUSINESS_DATA_CONFIG_SAVE = {"business", "ext", "config", "save"}; //保存
    /**
     * The trailing "{0}" is a placeholder segment, so the delete path is
     * business/ext/config/delete followed by one filled-in value.
     */
    public static final String[] URL_BUSINESS_DATA_CONFIG_DELETE = {"business", "ext", "config", "delete", "{0}"}; //根据id删除
    /**
     * Update reuses the "save" segment and differs from the save path only by the trailing "{0}",
     * so removing that segment would make the update path identical to the save path.
     */
    public static final String[] URL_BUSINESS_DATA_CONFIG_UPDATE = {"business", "ext", "config", "save", "{0}"}; //根据id更新
    /**
     * Query by id and the list query below share their first four segments; only the "{0}" segment
     * separates them.
     */
    public static final String[] URL_BUSINESS_DATA_CONFIG_QUERY_ID = {"business", "ext", "config", "query", "{0}"}; //根据id查询
    /**
     * The list query is the id query path without the "{0}" segment.
     */
    public static final String[] URL_BUSINESS_DATA_CONFIG_QUERY = {"business", "ext", "config", "query"}; //列表查询


    /**
     * BPMBusiness业务数据BO 保存、更新、查询、删除
     */
    public static final String[] URL_BUSINESS_CUSTOM_DATA_SAVE = {"business", "ext", "customdata", "save"}; //保存
    /**
     * Batch form of the custom data save path: the same four segments with "batch" put in front,
     * giving batch/business/ext/customdata/save.
     */
    public static final String[] URL_BUSINESS_CUSTOM_DATA_BATCH_SAVE = {"batch", "business", "ext", "customdata", "save"}; // 批量保存
    public static final String[] URL_BUSINESS_CUSTOM_DATA_DELETE = {"business", "ext", "customdata", "delete", "{0}"}; //根据id删除
    /**
     * Follows the same save-plus-"{0}" pattern as the config update, under the customdata segment.
     */
    public static final String[] URL_BUSINESS_CUSTOM_DATA_UPDATE = {"business", "ext", "customdata", "save", "{0}"}; //根据id更新
    public static final String[] URL_BUSINESS_CUSTOM_DATA_QUERY_ID = {"business", "ext", "customdata", "query", "{0}"}; //根据id查询
    public static final String[] URL_BUSINESS_CUSTOM_DATA_QUERY = {"business", "ext", "customdata", "query"}; //列表查询


    /**
     * BPMBusiness关系配置 保存、更新、查询、删除
     */
    public static final String[] URL_BUSINESS_RELATION_SAVE = {"business", "ext", "relation", "save"}; //保存
    /**
     * Relation config paths follow the config pattern under the "relation" segment, which is a
     * different segment from "relationdata" used by the relation data group.
     */
    public static final String[] URL_BUSINESS_RELATION_DELETE = {"business", "ext", "relation", "delete", "{0}"}; //根据id删除
    public static final String[] URL_BUSINESS_RELATION_UPDATE = {"business", "ext", "relation", "save", "{0}"}; //根据id更新
    public static final String[] URL_BUSINESS_RELATION_QUERY_ID = {"business", "ext", "relation", "query", "{0}"}; //根据id查询
    public static final String[] URL_BUSINESS_RELATION_QUERY = {"business", "ext", "relation", "query"}; //列表查询


    /**
     * BPMBusiness关系数据 保存、更新、查询、删除
     */
    public static final String[] URL_BUSINESS_RELATION_DATA_SAVE = {"business", "ext", "relationdata", "save"}; //保存
    /**
     * Puts "batch" in front in the same way as the custom data batch save, giving
     * batch/business/ext/relationdata/save.
     */
    public static final String[] URL_BUSINESS_RELATION_DATA_BATCH_SAVE = {"batch", "business", "ext", "relationdata", "save"}; // 批量保存
    public static final String[] URL_BUSINESS_RELATION_DATA_DELETE = {"business", "ext", "relationdata", "delete", "{0}"}; //根据id删除
    /**
     * Unlike the batch saves, batch delete has no "batch" prefix: it is the single delete path
     * without its "{0}" segment, so it is told apart from the single delete only by the
     * placeholder it lacks.
     */
    public static final String[] URL_BUSINESS_RELATION_DATA_BATCH_DELETE = {"business", "ext", "relationdata", "delete"}; //批量删除
    public static final String[] URL_BUSINESS_RELATION_DATA_UPDATE = {"business", "ext", "relationdata", "save", "{0}"}; //根据id更新
    public static final String[] URL_BUSINESS_RELATION_DATA_QUERY_ID = {"business", "ext", "relationdata", "query", "{0}"}; //根据id查询
    public static final String[] URL_BUSINESS_RELATION_DATA_QUERY = {"business", "ext", "relationdata", "query"}; //列表查询

    /**
     * BPMBusiness业务数据配置保存
     *
     * @param objectConfigParam
     * @return
     */
    String saveBusinessObjectConfig(BusinessObjectConfigParam objectConfigParam);

    /**
     * BPMBusiness业务数据配置删除
     *
     * @param id
     * @return
     */
    String deleteBusinessObjectConfig(String id);

    /**
     * BPMBusiness业务数据配置更新
     *
     * @param objectConfigParam
     * @return
     */
    String updateBusinessObjectConfig(BusinessObjectConfigParam objectConfigParam);

    /**
     * BPMBusiness业务数据配置查询
     *
     * @param id
     * @return
     */
    String getBusinessObjectConfig(String id);

    /**
     * BPMBusiness业务数据配置列表查询
     *
     * @param queryParam
     * @return
     */
    String getBusinessObjectConfigs(BusinessObjectConfigQueryParam queryParam);

    /**
     * BPMBusiness业务数据保存
     *
     * @param customDataParam
     * @return
     */
    String saveBusinessCustomData(BusinessCustomDataParam customDataParam);

    /**
     * BPMBusiness业务数据 批量保存
     *
     * @param customDataParams
     * @param increment
     * @return
     */
    String saveBusinessCustomDatas(List<BusinessCustomDataParam> customDataParams, Boolean increment);

    /**
     * BPMBusiness业务数据删除
     *
     * @param id
     * @return
     */
    String deleteBusinessCustomData(String id);

    /**
     * BPMBusiness业务数据更新
     *
     * @param customDataParam
     * @return
     */
    String updateBusinessCustomData(BusinessCustomDataParam customDataParam);

    /**
     * BPMBusiness业务数据查询
     *
     * @param id
     * @return
     */
    String getBusinessCustomData(String id);

    /**
     * BPMBusiness业务数据列表查询
     *
     * @param queryParam
     * @return
     */
    String getBusinessCustomDatas(BusinessCustomDataQueryParam queryParam);

    /**
     * 业务数据关系保存
     *
     * @param relationParam
     * @return
     */
    String saveBusinessRelation(BusinessRelationParam relationParam);

    /**
     * 业务数据关系删除
     *
     * @param id
     * @return
     */
    String deleteBusinessRelation(String id);

    /**
     * 业务数据关系更新
     *
     * @param relationParam
     * @return
     */
    String updateBusinessRelation(BusinessRelationParam relationParam);

    /**
     * 业务数据关系查询
     *
     * @param id
     * @return
     */
    String getBusinessRelation(String id);

    /**
     * 业务数据关系列表查询
     *
     * @param queryParam
     * @return
     */
    String getBusinessRelations(BusinessRelationQueryParam queryParam);

    /**
     * 业务数据关系数据保存
     *
     * @param relationDataParam
     * @return
     */
    String saveBusinessRelationData(BusinessRelationDataParam relationDataParam);

    /**
     * 保存业务关系数据
     *
     * @param relationDataParams
     * @param increment
     * @return
     */
    String saveBusinessRelationDatas(List<BusinessRelationDataParam> relationDataParams, Boolean increment);

    /**
     * 业务数据关系数据删除
     *
     * @param id
     * @return
     */
    String deleteBusinessRelationData(String id);

    /**
     * 批量删除业务关系数据
     *
     * @param relationDataParams
     * @return
     */
    String deleteBusinessRelationDatas(List<BusinessRelationDataParam> relationDataParams);

    /**
     * 业务数据关系数据更新
     *
     * @param relationDataParam
     * @return
     */
    String updateBusinessRelationData(BusinessRelationDataParam relationDataParam);

    /**
     * 业务数据关系数据查询
     *
     * @param id
     * @return
     */
    String getBusinessRelationData(String id);

    /**
     * 业务数据关系数据列表查询
     *
     * @param queryParam
     * @return
     */
    String getBusinessRelationDatas(BusinessRelationDataQueryParam queryParam);

}
