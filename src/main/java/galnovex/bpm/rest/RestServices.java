/*
 * Declares one getter per service group of the process engine's REST API, so a caller obtains a
 * single object and reaches each service group through it; how each service is built and shares
 * connection settings is decided by the implementing class.
 */
package galnovex.bpm.rest;

import galnovex.bpm.rest.ex.service.ParaSettingService;
import galnovex.bpm.rest.ex.service.U8ReportRecService;

/**
 * 流程引擎的各项Rest服务
 */
public interface RestServices {

	RepositoryService getRepositoryService();

	RuntimeService getRuntimeService();

	FormService getFormService();

	TaskService getTaskService();

	HistoryService getHistoryService();

	IdentityService getIdentityService();

	ManagementService getManagementService();

	ExecutionService getExecutionService();

	CategoryService getCategoryService();

	FreeFlowService getFreeFlowService();

	SMSService getSMSService();

	ParaSettingService getParaSettingService();

	U8ReportRecService getU8ReportRecService();

	BusinessDataService getBusinessDataService();

	ESService getESService();

	FormPlanService getFormPlanService();

	EmailService getEmailService();
}
