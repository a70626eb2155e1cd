/*
 * Serves as the single entry point that hands out one client per service area; each client is
 * created once with this object and reused on every later call. Every getter first pushes the
 * current base parameters into its service and then returns that same instance, so every service
 * from one DefaultBpmRest receives the same BaseParam object. The operator id is held separately
 * and merged into the BaseParam inside getBaseParam, which every getter calls, so a new operator
 * id takes effect at the next getter call.
 */
package galnovex.bpm.rest.impl;

import galnovex.bpm.rest.BpmRest;
import galnovex.bpm.rest.BusinessDataService;
import galnovex.bpm.rest.CategoryService;
import galnovex.bpm.rest.ESService;
import galnovex.bpm.rest.EmailService;
import galnovex.bpm.rest.ExecutionService;
import galnovex.bpm.rest.FormPlanService;
import galnovex.bpm.rest.FormService;
import galnovex.bpm.rest.FreeFlowService;
import galnovex.bpm.rest.HistoryService;
import galnovex.bpm.rest.IdentityService;
import galnovex.bpm.rest.ManagementService;
import galnovex.bpm.rest.RepositoryService;
import galnovex.bpm.rest.RuntimeService;
import galnovex.bpm.rest.SMSService;
import galnovex.bpm.rest.TaskService;
import galnovex.bpm.rest.ex.service.ParaSettingService;
import galnovex.bpm.rest.ex.service.U8ReportRecService;
import galnovex.bpm.rest.impl.ex.DefaultParaSettingService;
import galnovex.bpm.rest.impl.ex.DefaultU8ReportRecService;
import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.rest.utils.StringUtils;

public class DefaultBpmRest implements BpmRest {

    /**
     * Kept apart from baseParam and copied into it by getBaseParam, but only when it is not blank.
     */
    private String operatorID;
    private BaseParam baseParam;
    /**
     * Each service is built when this object is constructed and is returned again on every call;
     * none is recreated when the base parameters change.
     */
    private RepositoryService repositoryService = new DefaultRepositoryService();
    private RuntimeService runtimeService = new DefaultRunTimeService();
    private FormService formService = new DefaultFormService();
    private TaskService taskService = new DefaultTaskService();
    private HistoryService historyService = new DefaultHistoryService();
    private IdentityService identityService = new DefaultIdentityService();
    private ManagementService managementService = new DefaultManagementService();
    private ExecutionService executionService = new DefaultExecutionService();
    private CategoryService categoryService = new DefaultCategoryService();
    private FreeFlowService freeFlowService = new DefaultFreeFlowService();
    private SMSService smsService = new DefaultSMSService();
    private ParaSettingService paraSettingService = new DefaultParaSettingService();
    private U8ReportRecService u8ReportRecService = new DefaultU8ReportRecService();
    private BusinessDataService businessDataService = new DefaultBusinessDataService();
    private ESService esService = new DefaultESService();
    private FormPlanService formPlanService = new DefaultFormPlanService();
    private EmailService emailService = new DefaultEmailService();

    @Override
    public EmailService getEmailService() {
        // Refreshes the service's base parameters on each call, so changes made through
        // setBaseParam or setOperatorID since the previous call reach the service. Every getter
        // below follows the same pattern.
        emailService.setBaseParam(getBaseParam());
        return emailService;
    }

    /**
     * Leaves baseParam null until setBaseParam is called; until then the getters pass null to each
     * service.
     */
    public DefaultBpmRest() {
    }

    public DefaultBpmRest(BaseParam baseParam) {
        this.setBaseParam(baseParam);
    }

    @Override
    public RepositoryService getRepositoryService() {
        repositoryService.setBaseParam(getBaseParam());
        return this.repositoryService;
    }

    @Override
    public RuntimeService getRuntimeService() {
        runtimeService.setBaseParam(getBaseParam());
        return this.runtimeService;
    }

    @Override
    public FormService getFormService() {
        formService.setBaseParam(getBaseParam());
        return this.formService;
    }

    @Override
    public TaskService getTaskService() {
        taskService.setBaseParam(getBaseParam());
        return this.taskService;
    }

    @Override
    public HistoryService getHistoryService() {
        historyService.setBaseParam(getBaseParam());
        return this.historyService;
    }

    @Override
    public IdentityService getIdentityService() {
        identityService.setBaseParam(getBaseParam());
        return identityService;
    }

    @Override
    public ManagementService getManagementService() {
        managementService.setBaseParam(getBaseParam());
        return this.managementService;
    }

    @Override
    public ExecutionService getExecutionService() {
        executionService.setBaseParam(getBaseParam());
        return this.executionService;
    }

    @Override
    public CategoryService getCategoryService() {
        categoryService.setBaseParam(getBaseParam());
        return this.categoryService;
    }

    @Override
    public FreeFlowService getFreeFlowService() {
        freeFlowService.setBaseParam(getBaseParam());
        return this.freeFlowService;
    }

    @Override
    public SMSService getSMSService() {
        smsService.setBaseParam(getBaseParam());
        return this.smsService;
    }

    @Override
    public ParaSettingService getParaSettingService() {
        paraSettingService.setBaseParam(getBaseParam());
        return this.paraSettingService;
    }

    @Override
    public U8ReportRecService getU8ReportRecService() {
        u8ReportRecService.setBaseParam(getBaseParam());
        return this.u8ReportRecService;
    }

    @Override
    public BusinessDataService getBusinessDataService() {
        businessDataService.setBaseParam(getBaseParam());
        return this.businessDataService;
    }

    @Override
    public ESService getESService() {
        esService.setBaseParam(getBaseParam());
        return this.esService;
    }

    @Override
    public FormPlanService getFormPlanService() {
        formPlanService.setBaseParam(getBaseParam());
        return formPlanService;
    }

    /**
     * Only stores the id. It is written into the base parameters on the next getBaseParam call,
     * which means on the next service getter call.
     */
    @Override
    public void setOperatorID(String operatorID) {
        this.operatorID = operatorID;
    }

    @Override
    public String getOperatorID() {
        return this.operatorID;
    }

    /**
     * Writes the operator id into the held BaseParam object itself, which is the same object the
     * caller passed to setBaseParam, so the caller sees the change too. A null or blank operatorID
     * leaves the BaseParam's own operator id in place, and a null baseParam is returned as null.
     */
    public BaseParam getBaseParam() {
        if (this.baseParam != null) {
            if (StringUtils.isNotBlank(this.operatorID)) {
                this.baseParam.setOperatorID(this.operatorID);
            }
        }
        return this.baseParam;
    }

    /**
     * Stores the reference as given; each service picks it up only at its next getter call.
     */
    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }
}
