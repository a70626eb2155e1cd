package galnovex.bpm.rest.request;

/**
 * 
 * 实例动作类型
 * 只有激活、挂起reFirstAuditor、rejectToActivity、deletePorcessInstance支持根据ID
 **/
public enum ProcessInstanceActionEnum {
	//1 挂起 2 激活 3 撤回到首个已处理任务节点，reFirstAuditor控制是否需要原审批人 4 中止
	//5 撤回到指定已处理节点
	//6实例跳转
	//7停止实例的任务节点(包含所有节点:办理+创建+发起) ，并更新实例中指定字段值
	suspend,activate,rejectToActivity,deletePorcessInstance,jumpToActivity,updateAndActivateProcessAndTask
}
