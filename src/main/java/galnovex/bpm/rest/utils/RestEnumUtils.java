/*
 * Holds only a nested enum, whose three lowercase constants list the participant kinds.
 */
package galnovex.bpm.rest.utils;

/**
 * REST 请求中使用的枚举。
 */
public class RestEnumUtils {

	/**
	 * 参与者类型：用户、岗位、规则
	 */
	public enum ParticipantTypeEnum {
		user, post, rule
	}
}
