/*
 * Declares the form plan client contract: save, update, delete, single and list query of form
 * plans, plus a batch save of staff scopes. The String[] constants hold each operation's path
 * segments. The staff scope save takes both the scopes to save and a list of ids to delete in one
 * call.
 */
package galnovex.bpm.rest;

import java.util.List;

import galnovex.bpm.rest.request.formplan.FormPlanParam;
import galnovex.bpm.rest.request.formplan.FormPlanQueryParam;
import galnovex.bpm.rest.request.formplan.StaffScopeParam;

/**
 * Update reuses the "save" segment with a trailing "{0}" placeholder, so the update path differs
 * from the save path only by that segment. The id query and the list query differ in the same way.
 */
public interface FormPlanService extends BaseService {
    String SEGMENT_FORM_PLAN_RESOURCES = "formplan";
    /**
     * Used as the middle segment of the staff scope save path, which reads formplan, staffscope,
     * save.
     */
    String SEGMENT_STAFF_SCOPE = "staffscope";

    /**
     * 表单方案
     */
    // 保存表单方案
    public static final String[] URL_FORM_PLAN_SAVE = {"formplan", "save"};
    // 删除表单方案
    public static final String[] URL_FORM_PLAN_DELETE = {"formplan", "delete", "{0}"};
    // 修改表单方案
    public static final String[] URL_FORM_PLAN_UPDATE = {"formplan", "save", "{0}"};
    // 表单方案ID查询
    public static final String[] URL_FORM_PLAN_QUERY_ID = {"formplan", "query", "{0}"};
    // 表单方案列表查询
    public static final String[] URL_FORM_PLAN_QUERY = {"formplan", "query"};

    /**
     * 员工范围
     */
    // 批量保存员工范围
    public static final String[] URL_STAFF_SCOPE_SAVE = {"formplan", SEGMENT_STAFF_SCOPE, "save"};

    /**
     * 添加表单方案
     *
     * @param formPlanParam
     * @return
     */
    String saveFormPlan(FormPlanParam formPlanParam);

    /**
     * 删除表单方案
     *
     * @param id
     * @return
     */
    String deleteFormPlanById(String id);

    /**
     * 更新表单方案
     *
     * @return
     */
    String updateFormPlan(FormPlanParam formPlanParam);

    /**
     * 根据表单方案ID查询
     *
     * @param id
     * @return
     */
    String getFormPlanById(String id);

    /**
     * 条件查询表单方案
     *
     * @param queryParam
     * @return
     */
    String getFormPlans(FormPlanQueryParam queryParam);

    /**
     * 批量保存员工范围
     *
     * @param staffScopeParams
     * @param deleteIdList
     * @return
     */
    String saveStaffScopes(List<StaffScopeParam> staffScopeParams, List<String> deleteIdList);

}
