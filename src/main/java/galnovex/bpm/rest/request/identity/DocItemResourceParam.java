/*
 * Wraps a single document id, held as a string behind one getter and setter, for document item
 * requests.
 */
package galnovex.bpm.rest.request.identity;

import java.io.Serializable;

/**
 * 单据事项（通知事宜）实体
 */
public class DocItemResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 单据（通知）ID
	 */
	private String docId;

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}
}
