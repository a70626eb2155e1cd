package galnovex.bpm.rest.request;

/**
 * 
 * 任务跳转动作类型
 * 
 **/
public enum JumpTypeEnum {
	//从某节点直接发向某节点  如果发起节点 则已发起 审批跳转直接生成 处理中的Task
	//驳回到某个节点 指定审批人跳转
	//驳回到某个节点，不限制审批人
	startActivity,rejectActivity,appointActivity
}
