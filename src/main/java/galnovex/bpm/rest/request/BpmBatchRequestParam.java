/*
 * Generic holder that pairs a list of request bodies of any type T with a nullable Boolean
 * increment flag. Both fields stay null until they are set.
 */
package galnovex.bpm.rest.request;

import java.util.List;

/**
 * 批量Bpm实体类 
 */
public class BpmBatchRequestParam<T> {
	
	List<T> reuqestBody;
	/**
	 * 接口是否以增量方式更新模型 
	 */
	protected Boolean increment;
	
	public List<T> getReuqestBody() {
		return reuqestBody;
	}
	public void setReuqestBody(List<T> reuqestBody) {
		this.reuqestBody = reuqestBody;
	}
	
	public Boolean getIncrement() {
		return increment;
	}
	public void setIncrement(Boolean increment) {
		this.increment = increment;
	}
	

	

}
