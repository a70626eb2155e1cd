package galnovex.bpm.rest;

import java.util.List;

import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.request.diwork.DiworkToRestParam;
import galnovex.bpm.rest.request.form.FormTransParam;
import galnovex.bpm.rest.request.form.FormTransQueryParam;
import galnovex.bpm.rest.request.identity.AcessQueryParam;
import galnovex.bpm.rest.request.identity.AcessResourceParam;
import galnovex.bpm.rest.request.identity.AgentQueryParam;
import galnovex.bpm.rest.request.identity.AgentResourceParam;
import galnovex.bpm.rest.request.identity.AysProcInstQueryParam;
import galnovex.bpm.rest.request.identity.AysProcInstResourceParam;
import galnovex.bpm.rest.request.identity.BasicDataResourceParam;
import galnovex.bpm.rest.request.identity.BasicdataQueryParam;
import galnovex.bpm.rest.request.identity.CommonQueryParam;
import galnovex.bpm.rest.request.identity.CommonResourceParam;
import galnovex.bpm.rest.request.identity.DocItemQueryParam;
import galnovex.bpm.rest.request.identity.DocItemResourceParam;
import galnovex.bpm.rest.request.identity.DocQueryParam;
import galnovex.bpm.rest.request.identity.DocResourceParam;
import galnovex.bpm.rest.request.identity.OrgQueryParam;
import galnovex.bpm.rest.request.identity.OrgResourceParam;
import galnovex.bpm.rest.request.identity.PostQueryParam;
import galnovex.bpm.rest.request.identity.PostResourceParam;
import galnovex.bpm.rest.request.identity.QuotaQueryParam;
import galnovex.bpm.rest.request.identity.QuotaResourceParam;
import galnovex.bpm.rest.request.identity.Subordinate;
import galnovex.bpm.rest.request.identity.TenantLinkQueryParam;
import galnovex.bpm.rest.request.identity.TenantLinkResourceParam;
import galnovex.bpm.rest.request.identity.TenantQueryParam;
import galnovex.bpm.rest.request.identity.TenantResourceParam;
import galnovex.bpm.rest.request.identity.UserGroupQueryParam;
import galnovex.bpm.rest.request.identity.UserGroupResourceParam;
import galnovex.bpm.rest.request.identity.UserLinkQueryParam;
import galnovex.bpm.rest.request.identity.UserLinkResourceParam;
import galnovex.bpm.rest.request.identity.UserQueryParam;
import galnovex.bpm.rest.request.identity.UserResourceParam;

/**
 * 基础数据的Rest接口
 *
 */
public interface IdentityService extends BaseService {

    /**
     * 获取租户信息
     *
     * @param tenantId 租户ID
     * @return
     */
    Object getTenant(String tenantId) throws RestException;

    /**
     * String counterpart of getTenant for the same tenantId. Unlike getTenant it returns a String
     * rather than an Object and declares no RestException, so a caller cannot catch RestException
     * around it.
     */
    String getTenantShow(String tenantId);


    /**
     * 查询租户信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryTenants(TenantQueryParam queryParam) throws RestException;

    /**
     * 保存租户信息
     *
     * @param tenantResourceParam 需要保存的实体
     * @return
     */
    Object saveTenant(TenantResourceParam tenantResourceParam) throws RestException;

    /**
     * 删除租户信息
     *
     * @param tenantId 租户ID
     * @return
     */
    boolean deleteTenant(String tenantId) throws RestException;

    /**
     * 查询租户关系信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryTenantLinks(TenantLinkQueryParam queryParam) throws RestException;

    /**
     * 保存租户关系信息
     *
     * @param tenantLinkResourceParam 需要保存的实体
     * @return
     */
    Object saveTenantLink(TenantLinkResourceParam tenantLinkResourceParam) throws RestException;

    /**
     * 删除租户关系信息
     *
     * @param tenantLinkId 租户关系ID
     * @return
     */
    boolean deleteTenantLink(String tenantLinkId) throws RestException;

    /**
     * 根据ID获得代理信息
     *
     * @param agentId 代理ID
     * @return
     */
    Object getAgent(String agentId) throws RestException;

    /**
     * 查询代理情况
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryAgents(AgentQueryParam queryParam) throws RestException;

    /**
     * 保存代理情况
     *
     * @param agentResourceParam 需要保存的实体
     * @return
     */
    Object saveAgent(AgentResourceParam agentResourceParam) throws RestException;

    /**
     * 删除代理信息
     *
     * @param agentId 代理ID
     * @return
     */
    boolean deleteAgent(String agentId) throws RestException;

    /**
     * 获取用户信息
     *
     * @param userId 用户ID
     * @return
     */
    Object getUser(String userId) throws RestException;

    /**
     * Batch form of getUser that takes a list of user IDs. The result is a single String, not the
     * Object the single lookup returns, and no RestException is declared.
     */
    String getUsersByIds(List<String> userIds);

    /**
     * 根据登录名是否存在辨识租户
     *
     * @param loginname 登录名
     * @return
     */
    Object userCodeCheck(String loginname) throws RestException;

    /**
     * 根据登录名 或 登录邮箱 或 登录手机号，获得用户信息
     *
     * @param userCode 登录名 或 登录邮箱 或 登录手机号
     * @param password 密码
     * @return
     */
    Object getUserByUserCode(String userCode, String password) throws RestException;

    /**
     * 查询用户信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryUsers(UserQueryParam queryParam) throws RestException;

    /**
     * 查询用户信息(用于移动端查询)
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryUsersFromyht(UserQueryParam queryParam) throws RestException;

    /**
     * NC认证加载portal数据使用，获取NC用户数据
     *
     * @param queryParam
     * @return
     */
    String queryNCUsers(UserQueryParam queryParam);

    /**
     * 获取用户信息（一次性）
     */
    String getUserRelations(UserQueryParam queryParam);

    /**
     * 入职时拉取用户信息
     */
    String saveUserMsg(UserResourceParam userResourceParam);

    /**
     * 新增用户信息
     *
     * @param userResourceParam 需要保存的实体
     * @return
     */
    Object saveUser(UserResourceParam userResourceParam) throws RestException;

    /**
     * 修改用户信息
     *
     * @param userResourceParam 需要修改的实体
     * @return
     */
    Object updateUser(UserResourceParam userResourceParam) throws RestException;

    /**
     * 修改用户信息（NC）
     *
     * @param id 更新id
     * @param userResourceParam 修改数据
     */
    String updateUser(String id, UserResourceParam userResourceParam);

    /**
     * 批量保存用户信息
     *
     * @param userResourceParams 需要保存的实体
     * @return
     */
    Object saveUsers(UserResourceParam[] userResourceParams) throws RestException;

    /**
     * 批量修改用户实体(使用外部ID)
     *
     * @param userResourceParams 需要保存的实体
     * @return
     */
    Object saveUsers_iform(UserResourceParam[] userResourceParams) throws RestException;

    /**
     * 批量修改用户实体(使用外部ID) 增量MK
     *
     * @param userResourceParams 需要保存的实体
     * @return
     */
    Object incrementUsers_iform(UserResourceParam[] userResourceParams) throws RestException;

    /**
     * 批量修改用户实体 增量MK
     *
     * @param userResourceParams 需要保存的实体
     * @return
     */
    Object incrementUsers(UserResourceParam[] userResourceParams) throws RestException;

    /**
     * 新增用户信息
     *
     * @param userResourceParams 需要保存的实体
     */
    Object insertUsers(UserResourceParam[] userResourceParams) throws RestException;


    /**
     * 删除用户信息
     *
     * @param userId 用户ID
     * @return
     */
    boolean deleteUser(String userId) throws RestException;

    /**
     * 批量删除用户信息
     *
     * @param userResourceParams 需要删除的实体
     * @return
     */
    Object deleteUsers(UserResourceParam[] userResourceParams) throws RestException;

    /**
     * 获得用户组信息
     *
     * @param userGroupId 用户组ID
     * @return
     */
    Object getUserGroup(String userGroupId) throws RestException;

    /**
     * 查询用户组信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryUserGroups(UserGroupQueryParam queryParam) throws RestException;

    /**
     * 保存用户组实体
     *
     * @param userGroupResourceParam 需要保存的实体
     * @return
     */
    Object saveUserGroup(UserGroupResourceParam userGroupResourceParam) throws RestException;

    /**
     * 批量保存用户组实体
     *
     * @param userGroupResourceParams 需要保存的实体
     * @return
     */
    Object saveUserGroups(UserGroupResourceParam[] userGroupResourceParams) throws RestException;

    /**
     * 删除用户组
     *
     * @param userGroupId 用户组ID
     * @return
     */
    boolean deleteUserGroup(String userGroupId) throws RestException;

    /**
     * 获得组织信息
     *
     * @param orgId 组织ID
     * @return
     */
    Object getOrg(String orgId) throws RestException;

    /**
     * Looks up a user from a Subordinate argument rather than from an ID string. Like the other
     * lookups it returns an untyped Object and may throw RestException.
     */
    Object getUserfromYHT(Subordinate subordinate) throws RestException;


    /**
     * 查询组织信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryOrgs(OrgQueryParam queryParam) throws RestException;

    /**
     * NC登录时组织树搜索
     *
     * @param userId 用户ID
     * @param source 来源（为空时默认iform）
     */
    Object queryManageOrgs(String userId, String source) throws RestException;

    /**
     * NC认证加载portal数据使用，获取NC组织数据
     */
    Object queryAllOrgAndUser(OrgQueryParam queryParam) throws RestException;

    /**
     * 保存组织实体
     *
     * @param orgResourceParam 需要保存的组织实体
     * @return
     */
    Object saveOrg(OrgResourceParam orgResourceParam) throws RestException;

    /**
     * 修改组织信息（NC）
     *
     * @param id
     * @param orgResourceParam
     * @return
     */
    String updateOrg(String id, OrgResourceParam orgResourceParam);

    /**
     * 新增组织集合
     *
     * @param orgResourceParams 需要保存的组织实体集合
     */
    Object insertOrgs(OrgResourceParam[] orgResourceParams) throws RestException;

    /**
     * 批量保存组织实体
     *
     * @param orgResourceParams 需要保存的组织实体集合
     * @return
     */
    Object saveOrgs(OrgResourceParam[] orgResourceParams) throws RestException;

    /**
     * 批量保存组织实体-增量
     *
     * @param orgResourceParams 需要保存的组织实体集合
     * @return
     */
    String incrementOrgs(OrgResourceParam[] orgResourceParams);

    /**
     * 删除组织信息
     *
     * @param orgId 需要删除的组织ID
     * @return
     */
    boolean deleteOrg(String orgId) throws RestException;

    /**
     * 批量删除组织
     *
     * @param orgResourceParams 需要删除的组织实体集合
     * @return
     */
    Object deleteOrgs(OrgResourceParam[] orgResourceParams) throws RestException;

    /**
     * 根据ID获得用户管理关系
     *
     * @param userLinkId 用户管理关系ID
     * @return
     */
    Object getUserLink(String userLinkId) throws RestException;

    /**
     * 查询用户管理关系信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryUserLinks(UserLinkQueryParam queryParam) throws RestException;

    /**
     * 保存用户管理关系实体
     *
     * @param userLinkResourceParam 需要保存的用户管理关系
     * @return
     */
    Object saveUserLink(UserLinkResourceParam userLinkResourceParam) throws RestException;

    /**
     * 批量保存用户管理关系信息
     *
     * @param userLinkResourceParams 需要保存的用户管理关系信息
     * @return
     */
    Object saveUserLinks(UserLinkResourceParam[] userLinkResourceParams) throws RestException;

    /**
     * 用户管理关系 （增量）
     *
     * @param userLinkResourceParams
     * @return
     */
    Object incrementUserLinks(UserLinkResourceParam[] userLinkResourceParams) throws RestException;

    /**
     * 删除用户管理关系
     *
     * @param userLinkId 用户联系ID
     * @return
     */
    boolean deleteUserLink(String userLinkId) throws RestException;

    /**
     * 得到岗位信息（或职务）
     *
     * @param postId 岗位（或职务信息）ID
     * @return
     */
    Object getPost(String postId) throws RestException;

    /**
     * 查询岗位信息（职务）
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryPosts(PostQueryParam queryParam) throws RestException;

    /**
     * NC认证时拉取职位信息
     *
     * @param queryParam
     * @return
     */
    Object queryDutys(PostQueryParam queryParam) throws RestException;

    /**
     * 新增岗位信息或职务信息
     *
     * @param postResourceParam 需要保存的岗位信息（或职务信息）
     * @return
     */
    Object insertPost(PostResourceParam postResourceParam) throws RestException;

    /**
     * 修改岗位信息（或职务信息）
     *
     * @param postResourceParam 需要更新的岗位信息（或职务信息）
     * @return
     */
    Object updatePost(PostResourceParam postResourceParam) throws RestException;

    /**
     * 删除岗位信息（或职务）
     *
     * @param postId 岗位（或职务信息ID）
     * @return
     */
    boolean deletePost(String postId) throws RestException;

    /**
     * 批量保存岗位信息
     *
     * @param postResourceParams 需要批量保存的岗位信息
     * @return
     */
    Object savePosts(PostResourceParam[] postResourceParams) throws RestException;

    /**
     * 增量保存
     */
    String incrementPosts(PostResourceParam[] postResourceParams);

    /**
     * 新增基础数据
     *
     * @param basicDataResourceParam 需要保存的基础数据信息
     * @return
     */
    Object insertBasicData(BasicDataResourceParam basicDataResourceParam) throws RestException;

    /**
     * 修改基础数据信息
     *
     * @param basicDataResourceParam 需要修改的基础数据信息
     * @return
     */
    Object updateBasicData(BasicDataResourceParam basicDataResourceParam) throws RestException;

    /**
     * 删除基础数据
     *
     * @param basicDataCode 基础数据编码
     * @return
     */
    boolean deleteBasicData(String basicDataCode, String tenantId) throws RestException;

    /**
     * 查询基础数据信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryBasicdatas(BasicdataQueryParam queryParam) throws RestException;

    /**
     * 查询选人规则
     *
     * @param acessId 选人规则ID
     * @return
     */
    Object getProcessAcess(String acessId) throws RestException;

    /**
     * 查询流程定义的选人规则信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryProcessesAcess(AcessQueryParam queryParam) throws RestException;

    /**
     * 新增选人规则
     *
     * @param acessResourceParam 需要保存的选人规则
     * @return
     */
    Object insertAcess(AcessResourceParam acessResourceParam) throws RestException;

    /**
     * 修改选人规则
     *
     * @param acessResourceParam 需要更新的选人规则信息
     * @return
     */
    Object updateAcess(AcessResourceParam acessResourceParam) throws RestException;

    /**
     * 删除选人规则
     *
     * @param acessId 选人规则ID
     * @return
     */
    boolean deleteAcess(String acessId) throws RestException;

    /**
     * 批量保存选人规则
     *
     * @param acessResourceParams 需要保存的选人规则信息
     * @return
     */
    Object saveAcess(AcessResourceParam[] acessResourceParams) throws RestException;


    /**
     * 根据用户ID查询节点Id和表单Ids
     *
     * @param userId 用户ID
     * @return
     */
    Object queryFormsByUserId(String userId) throws RestException;

    /**
     * 保存管理员
     *
     * @param userResourceParam
     * @return
     */
    Object saveManagerUser(UserResourceParam userResourceParam) throws RestException;

    /**
     * 保存一条通知
     *
     * @param docResourceParam
     * @return
     */
    Object saveDoc(DocResourceParam docResourceParam) throws RestException;


    /**
     * 批量修改通知
     *
     * @param docIds 需要批量修改的通知ID
     * @return
     */
    boolean updateDocs(String[] docIds) throws RestException;

    /**
     * 修改通知的状态为业务历史
     *
     * @param docResourceParam 需要修改的通知信息
     * @return
     */
    boolean updateDocToPreviousPage(DocResourceParam docResourceParam) throws RestException;

    /**
     * 修改通知状态为任务中心
     *
     * @param docResourceParam 需要修改的通知
     * @return
     */
    boolean updateDocToNextPage(DocResourceParam docResourceParam) throws RestException;

    /**
     * 设置最上面一条通知
     *
     * @param docResourceParam 需要修改的通知
     * @return
     */
    boolean updateDocToTop(DocResourceParam docResourceParam) throws RestException;

    /**
     * 设置最底下一条通知
     *
     * @param docResourceParam 需要修改的通知
     * @return
     */
    boolean updateDocToBottom(DocResourceParam docResourceParam) throws RestException;

    /**
     * 新增通知事宜
     *
     * @param docItemResourceParams 需要保存的通知事宜
     * @return
     */
    Object insertDocItems(List<DocItemResourceParam> docItemResourceParams) throws RestException;

    /**
     * 查询通知
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryDocs(DocQueryParam queryParam) throws RestException;

    /**
     * 查询通知事宜信息
     *
     * @param queryParam 查询参数
     * @return
     */
    Object queryDocItem(DocItemQueryParam queryParam) throws RestException;

    /**
     * 删除Doc
     *
     * @param docId docId
     * @return
     */
    boolean deleteDoc(String docId) throws RestException;

    /**
     * 删除DocItem
     *
     * @param docItemId docItemId
     * @return
     */
    boolean deleteDocItem(String docItemId) throws RestException;

    /**
     * 根据转交id，查找转交信息
     *
     * @param transFormId
     * @return
     * @throws RestException
     */
    Object getTransForm(String transFormId) throws RestException;

    /**
     * 查找转交信息
     * @param queryParam
     * @return
     * @throws RestException
     */
    Object queryTransForms(FormTransQueryParam queryParam) throws RestException;

    /**
     * 保存转发信息
     * @param formTransParam
     * @return
     * @throws RestException
     */
    Object saveTransForm(FormTransParam formTransParam) throws RestException;

    /**
     * 删除转交信息
     * @param id 转交Id
     * @return
     * @throws RestException
     */
    boolean deleteTransForm(String id) throws RestException;

    /**
     * 获境变量
     * @param commonId
     * @return
     * @throws RestException
     */
    Object getCommon(String commonId) throws RestException;

    /**
     * Common entries follow the same get, query, save and delete set as tenants, agents and
     * quotas. Only the query takes a parameter object.
     */
    Object queryCommons(CommonQueryParam queryParam) throws RestException;

    /**
     * Saves one CommonResourceParam. There is no batch form for this entity, so several entries
     * need one call each.
     */
    Object saveCommon(CommonResourceParam commonResourceParam) throws RestException;

    /**
     * Deletes by commonId and reports the outcome only as a boolean. The deleted entry is not
     * returned.
     */
    boolean deleteCommon(String commonId) throws RestException;

    /**
     * Query for AysProcInst records through AysProcInstQueryParam. The result is returned as an
     * untyped Object.
     */
    Object queryAysProcInsts(AysProcInstQueryParam queryParam) throws RestException;
    /**
     * Takes a List, whereas the batch saves for users, orgs, posts and links take arrays. A caller
     * holding an array must wrap it before calling.
     */
    Object saveAysProcInsts(List<AysProcInstResourceParam> aysProcInstResourceParams) throws RestException;
    /**
     * This overload takes no tenant or ID, so nothing in its signature narrows what it removes.
     * Use the tenantId overload below to confine the delete to one tenant.
     */
    boolean deleteAysProcInsts() throws RestException;
    /**
     * Tenant-scoped variant of the no-argument delete. It differs from it only by the tenantId
     * argument.
     */
    boolean deleteAysProcInsts(String tenantId) throws RestException;

    /**
     * 配额相关查询接口
     *
     * @param quotaId 配额ID
     * @return
     */
    Object getQuota(String quotaId) throws RestException;

    /**
     * Quota query. It pairs with getQuota, saveQuota and deleteQuota in the same pattern as the
     * other entities.
     */
    Object queryQuotas(QuotaQueryParam queryParam) throws RestException;

    /**
     * Saves a single quota. No batch form is declared for quotas.
     */
    Object saveQuota(QuotaResourceParam quotaResourceParam) throws RestException;

    /**
     * Deletes a quota by ID and returns only a boolean, not the removed record.
     */
    boolean deleteQuota(String quotaId) throws RestException;

    /**
     * 根据用友BDId，返回审批id
     *
     * @param dataType 数据类型
     * @param esnIdList
     * @return
     */
    String transformUPESNBDId2ApproveId(String dataType, List<String> esnIdList);

    /**
     * Returns only a success flag, so the call itself hands back no token value. exportTenantToken
     * is the call that returns an Object for the same tenantId.
     */
    boolean createTenantToken(String tenantId) throws RestException;

    /**
     * Takes the same tenantId as createTenantToken but returns an Object rather than a boolean.
     */
    Object exportTenantToken(String tenantId) throws RestException;

    /**
     * Single entry point taking a DiworkToRestParam. The result is an untyped Object, so its shape
     * depends on the request.
     */
    Object transRpcToRest(DiworkToRestParam diworkToRestParam) throws RestException;

    /**
     * 根据租户Id以及人员列表同步人员
     *
     * @param qzId 圈子Id
     * @param memberIdList 人员列表
     * @return 成功返回的人员Id列表
     */
    String esnUserEventSyncData(String qzId,List<String> memberIdList);

    /**
     * 人员禁用
     * @param qzId 圈子Id
     * @param memberIdList 人员列表
     * @return 成功返回的用户Id列表
     */
    String esnUserEventDisable(String qzId,List<String> memberIdList);

    /**
     * 根据组织
     * @param qzId
     * @param esnDeptIdList
     * @return
     */
    String esnDeptEventSyncData(String qzId,List<String> esnDeptIdList);

    /**
     * 组织禁用
     * @param qzId
     * @param esnDeptIdList
     * @return
     */
    String esnDeptEventDisable(String qzId,List<String> esnDeptIdList);

    /**
     * url路经
     */
    public final static String SEGMENT_SYNC = "sync";
    /**
     * Path segments shared by the two ESN sync URLs below. Both arrays begin with SEGMENT_SYNC and
     * then SEGMENT_ESN, so editing either constant changes both paths at once.
     */
    public final static String SEGMENT_ESN = "esn";
    /**
     * Used only as the last segment of URL_ESN_DEPT_EVENT_SYNC_DATA.
     */
    public final static String SEGMENT_DEPTS = "depts";
    /**
     * Each URL array lists path segments in order. For example, this one is the four segments
     * user, ext, usermsg and save, named for saveUserMsg.
     */
    public final static String[] URL_USER_MSG_SAVE = {"user", "ext", "usermsg", "save"};
    /**
     * Four segments: transform, ext, query, qzbdid2approveid. The name ties it to
     * transformUPESNBDId2ApproveId.
     */
    public final static String[] URL_TRANSFORM_UPESN_BD_ID_2_APPROVE_ID = {"transform", "ext", "query", "qzbdid2approveid"};
    /**
     * Three segments: sync, esn, users. It differs from the department path only in its last
     * segment.
     */
    public final static String[] URL_ESN_USER_EVENT_SYNC_DATA = {SEGMENT_SYNC, SEGMENT_ESN, "users"};
    /**
     * Three segments: sync, esn, depts. Only the final element separates it from the user sync
     * path.
     */
    public final static String[] URL_ESN_DEPT_EVENT_SYNC_DATA = {SEGMENT_SYNC, SEGMENT_ESN, SEGMENT_DEPTS};
}
