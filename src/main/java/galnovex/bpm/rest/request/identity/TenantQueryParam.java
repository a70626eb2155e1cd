/*
 * Carries the filters for a paged tenant search. Name and code each come in exact, like and
 * case-insensitive like forms, while address and curl come in exact and like forms. Creation and
 * modification time each take an after/before pair, and there are an enable flag and a type. Any
 * field left unset stays null, and paging comes from PageParam.
 */
package galnovex.bpm.rest.request.identity;

import java.util.Date;

import galnovex.bpm.rest.request.PageParam;

/**
 * 租户查询参数
 */
public class TenantQueryParam extends PageParam {

	private static final long serialVersionUID = 1L;

	/**
	 * 租户ID
	 */
	private String id;

	/**
	 * 管理员
	 */
	private String admin;

	/**
	 * 名称，精确匹配
	 */
	private String name;

	/**
	 * 名称，模糊匹配
	 */
	private String nameLike;

	/**
	 * 名称，模糊匹配（忽略大小写）
	 */
	private String nameLikeIgnoreCase;

	/**
	 * 编码，精确匹配
	 */
	private String code;

	/**
	 * 编码，模糊匹配
	 */
	private String codeLike;

	/**
	 * 编码，模糊匹配（忽略大小写）
	 */
	private String codeLikeIgnoreCase;

	/**
	 * 地址，精确匹配
	 */
	private String address;

	/**
	 * 地址，模糊匹配
	 */
	private String addressLike;

	/**
	 * 租户URL，精确匹配
	 */
	private String curl;

	/**
	 * 租户URL，模糊匹配
	 */
	private String curlLike;

	/**
	 * 创建时间之后
	 */
	private Date createAfter;

	/**
	 * 创建时间之前
	 */
	private Date createBefore;

	/**
	 * 修改时间之后
	 */
	private Date modifyAfter;

	/**
	 * 修改时间之前
	 */
	private Date modifyBefore;

	/**
	 * 是否启用
	 */
	private Boolean enable;

	/**
	 * 租户类型
	 */
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAdmin() {
		return admin;
	}

	public void setAdmin(String admin) {
		this.admin = admin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameLike() {
		return nameLike;
	}

	public void setNameLike(String nameLike) {
		this.nameLike = nameLike;
	}

	public String getNameLikeIgnoreCase() {
		return nameLikeIgnoreCase;
	}

	public void setNameLikeIgnoreCase(String nameLikeIgnoreCase) {
		this.nameLikeIgnoreCase = nameLikeIgnoreCase;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCodeLike() {
		return codeLike;
	}

	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	public String getCodeLikeIgnoreCase() {
		return codeLikeIgnoreCase;
	}

	public void setCodeLikeIgnoreCase(String codeLikeIgnoreCase) {
		this.codeLikeIgnoreCase = codeLikeIgnoreCase;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressLike() {
		return addressLike;
	}

	public void setAddressLike(String addressLike) {
		this.addressLike = addressLike;
	}

	public String getCurl() {
		return curl;
	}

	public void setCurl(String curl) {
		this.curl = curl;
	}

	public String getCurlLike() {
		return curlLike;
	}

	public void setCurlLike(String curlLike) {
		this.curlLike = curlLike;
	}

	/**
	 * The create and modify bounds are java.util.Date objects held by reference. A caller that
	 * mutates a Date after passing it in changes the stored bound as well.
	 */
	public Date getCreateAfter() {
		return createAfter;
	}

	public void setCreateAfter(Date createAfter) {
		this.createAfter = createAfter;
	}

	public Date getCreateBefore() {
		return createBefore;
	}

	public void setCreateBefore(Date createBefore) {
		this.createBefore = createBefore;
	}

	public Date getModifyAfter() {
		return modifyAfter;
	}

	public void setModifyAfter(Date modifyAfter) {
		this.modifyAfter = modifyAfter;
	}

	public Date getModifyBefore() {
		return modifyBefore;
	}

	public void setModifyBefore(Date modifyBefore) {
		this.modifyBefore = modifyBefore;
	}

	/**
	 * enable is a Boolean wrapper, so it has three states: null when not sent, true or false. Code
	 * reading it must check for null before unboxing.
	 */
	public Boolean getEnable() {
		return enable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
