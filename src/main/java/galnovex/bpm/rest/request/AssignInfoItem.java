/*
 * Pairs one activity, by id and name, with the participants assigned to it inside an AssignInfo.
 */
package galnovex.bpm.rest.request;

import java.io.Serializable;

/**
 * 指派信息中的一个环节及其参与者。
 */
public class AssignInfoItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 环节ID */
	private String activityId;

	/** 环节名称 */
	private String activityName;

	/** 环节参与者 */
	private Participant[] participants;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	/**
	 * Returns the stored array itself, which is null until set; an empty array and null are kept
	 * apart.
	 */
	public Participant[] getParticipants() {
		return participants;
	}

	public void setParticipants(Participant[] participants) {
		this.participants = participants;
	}

}
