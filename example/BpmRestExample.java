import java.io.FileInputStream;
import java.io.InputStream;

import galnovex.bpm.rest.BpmRest;
import galnovex.bpm.rest.BpmRests;
import galnovex.bpm.rest.param.BaseParam;
import galnovex.bpm.rest.utils.ConfigPathUtil;

/**
 * Example caller: builds a BaseParam from its arguments (server tenant clientToken operatorID)
 * or from a properties file (one argument: its path), gets a BpmRest from BpmRests, makes a few
 * calls on several services and prints the answers.
 */
public class BpmRestExample {

	public static void main(String[] args) throws Exception {
		BaseParam baseParam;
		if (args.length == 1) {
			try (InputStream in = new FileInputStream(args[0])) {
				baseParam = ConfigPathUtil.getConfigPathUtil(in);
			}
		} else if (args.length == 4) {
			baseParam = new BaseParam(args[0]);
			baseParam.setTenant(args[1]);
			baseParam.setClientToken(args[2]);
			baseParam.setOperatorID(args[3]);
		} else {
			System.err.println("usage: BpmRestExample <server> <tenant> <clientToken> <operatorID> | <properties file>");
			System.exit(2);
			return;
		}
		BpmRest bpm = BpmRests.getBpmRest(baseParam);
		System.out.println("task:     " + bpm.getTaskService().getTask("task-1"));
		System.out.println("instance: " + bpm.getRuntimeService().getProcessInstance("instance-1"));
		System.out.println("history:  " + bpm.getHistoryService().getHistoricProcessInstance("instance-1"));
		System.out.println("user:     " + bpm.getIdentityService().getUser("user-1"));
	}
}
