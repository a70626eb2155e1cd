package galnovex.bpm.rest.request;

/**
 * 
 * 任务动作类型
 * 
 **/
public enum TaskActionTypeEnum {
	//完成  加签  减签  指派  转办 撤回  协办创建 协办回复 同意进行审批
	//counterSignAdd  加签     counterSignRemove  减签 
	//assistConfirm   同意进行审批     assistRedo  重新审批
	complete,claim,delegate,resolve,counterSignAdd,counterSignRemove,agentCancel,assistCreate,assistRedo,assistConfirm,delegateCompletely,delegateCompletelyMulti,resolveCompletely
}
