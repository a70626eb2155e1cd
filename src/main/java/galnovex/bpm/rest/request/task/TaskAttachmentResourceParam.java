/*
 * Describes one task attachment: its name, description, type, an optional external URL, image size
 * limits with a limit mode, and the content as an InputStream. The text and number fields are
 * stored as given, and the stream is held by reference.
 */
package galnovex.bpm.rest.request.task;

import java.io.InputStream;
import java.io.Serializable;

/**
 * 任务附件资源参数
 */
public class TaskAttachmentResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 附件名称
	 */
	private String name;

	/**
	 * 附件描述
	 */
	private String description;

	/**
	 * 附件类型
	 */
	private String type;

	/**
	 * 外部链接地址
	 */
	private String externalUrl;

	/**
	 * 图片限制高度（大于0时生效）
	 */
	private int limitHeight;

	/**
	 * 图片限制宽度（大于0时生效）
	 */
	private int limitWidth;

	/**
	 * 图片限制模式
	 */
	private String limitModel;

	/**
	 * 附件内容（二进制流）
	 */
	private InputStream value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getExternalUrl() {
		return externalUrl;
	}

	public void setExternalUrl(String externalUrl) {
		this.externalUrl = externalUrl;
	}

	/**
	 * int fields default to 0, so a limit that was never set is not applied under the field
	 * comment's rule. For example, limitHeight 0 with limitWidth 300 limits only the width.
	 */
	public int getLimitHeight() {
		return limitHeight;
	}

	public void setLimitHeight(int limitHeight) {
		this.limitHeight = limitHeight;
	}

	public int getLimitWidth() {
		return limitWidth;
	}

	public void setLimitWidth(int limitWidth) {
		this.limitWidth = limitWidth;
	}

	public String getLimitModel() {
		return limitModel;
	}

	public void setLimitModel(String limitModel) {
		this.limitModel = limitModel;
	}

	/**
	 * Returns the same stream object that setValue stored, not a copy. Reading it consumes it, so
	 * only the first reader gets the bytes.
	 */
	public InputStream getValue() {
		return value;
	}

	public void setValue(InputStream value) {
		this.value = value;
	}
}
