/*
 * Describes one field of a business object for front-end BPM use: name, code, description, type
 * and SQL type, database column and table, owning object and metadata keys, display and edit
 * flags, sort order, five extension strings, length, default value, tenant, precision, and list
 * and deleted markers. All properties go through plain accessors with no validation, and the fixed
 * serialVersionUID keeps the serialized form stable while the fields stay the same.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

/**
 * @Description：BO前端BPM定制资源
 */
public class IFormFieldResourceParam implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 字段名称: varchar(30)
	 */
	private String name;
	/**
	 * 编码: varchar(30)
	 */
	private String code;
	/**
	 * 描述: varchar(500)
	 */
	private String descripsion;
	/**
	 * 字段类型: varchar(20)
	 */
	private String type;
	/**
	 * 字段sql类型: varchar(20)
	 */
	private String sqltype;
	/**
	 * 数据库列名: varchar(40)
	 */
	private String columncode;
	/**
	 * 数据库列名长度: integer
	 */
	private Integer columnlength;
	/**
	 * 数据库表名: varchar(40)
	 */
	private String tableid;
	/**
	 * 对应字段schema主键: varchar(256)
	 */
	private String pkAttribute;
	/**
	 * 所属实体主键: varchar(256)
	 */
	private String pkBo;
	/**
	 * 所属子实体主键: varchar(256)
	 */
	private String pkSubBo;
	/**
	 * 所属元数据主键: varchar(256)
	 */
	private String pkMetadata;
	/**
	 * 所属元数据属性id: varchar(256)
	 */
	private String pkMetadataAttr;
	/**
	 * 必填: boolean
	 */
	private Boolean required;
	/**
	 * 是否隐藏字段: boolean
	 */
	private Boolean hidden;
	/**
	 * 是否显示: boolean
	 */
	private Boolean visible;
	/**
	 * 是否只读: boolean
	 */
	private Boolean readonly;
	/**
	 * 在列表中显示: boolean
	 */
	private Boolean visibleongrid;
	/**
	 * 在卡片中显示: boolean
	 */
	private Boolean visibleoncard;
	/**
	 * 排序: integer
	 */
	private Integer orderid;
	/**
	 * 扩展1: varchar(4000)
	 */
	private String sysext;
	/**
	 * 扩展2: varchar(4000)
	 */
	private String sysext2;
	/**
	 * 扩展3: varchar(4000)
	 */
	private String sysext3;
	/**
	 * 扩展4: varchar(4000)
	 */
	private String sysext4;
	/**
	 * 扩展5: varchar(4000)
	 */
	private String sysext5;
	/**
	 * 字段长度: varchar(8)
	 */
	private String length;
	/**
	 * 字段默认值: varchar(50)
	 */
	private String defaultvalue;
	/**
	 * 租户ID: varchar(256)
	 */
	private String tenantId;
	/**
	 * 字段精度: integer
	 */
	private Integer precise;
	/**
	 * 是否是列表控件使用的字段的: boolean
	 */
	private Boolean list;
	/**
	 * 是否逻辑删除: boolean
	 */
	private Boolean deleted;

	/******************* getter/setter ***************/
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescripsion() {
		return descripsion;
	}

	public void setDescripsion(String descripsion) {
		this.descripsion = descripsion;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSqltype() {
		return sqltype;
	}

	public void setSqltype(String sqltype) {
		this.sqltype = sqltype;
	}

	public String getColumncode() {
		return columncode;
	}

	public void setColumncode(String columncode) {
		this.columncode = columncode;
	}

	public Integer getColumnlength() {
		return columnlength;
	}

	/**
	 * The column length is boxed, so null means no length was given.
	 */
	public void setColumnlength(Integer columnlength) {
		this.columnlength = columnlength;
	}

	public String getTableid() {
		return tableid;
	}

	public void setTableid(String tableid) {
		this.tableid = tableid;
	}

	public String getPkAttribute() {
		return pkAttribute;
	}

	/**
	 * The key strings here are stored on their own; nothing checks that pkAttribute, pkBo, pkSubBo
	 * and the metadata keys fit together.
	 */
	public void setPkAttribute(String pkAttribute) {
		this.pkAttribute = pkAttribute;
	}

	public String getPkBo() {
		return pkBo;
	}

	public void setPkBo(String pkBo) {
		this.pkBo = pkBo;
	}

	public String getPkSubBo() {
		return pkSubBo;
	}

	public void setPkSubBo(String pkSubBo) {
		this.pkSubBo = pkSubBo;
	}

	public String getPkMetadata() {
		return pkMetadata;
	}

	public void setPkMetadata(String pkMetadata) {
		this.pkMetadata = pkMetadata;
	}

	public String getPkMetadataAttr() {
		return pkMetadataAttr;
	}

	public void setPkMetadataAttr(String pkMetadataAttr) {
		this.pkMetadataAttr = pkMetadataAttr;
	}

	/**
	 * Returns the boxed value, which is null until setRequired runs; unboxing that result directly
	 * throws NullPointerException.
	 */
	public Boolean isRequired() {
		return required;
	}

	/**
	 * Takes a primitive boolean that is autoboxed on assignment, so once set the field cannot be
	 * put back to null through this setter.
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * Same pattern as required: the getter may return null and the setter takes a primitive.
	 */
	public Boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * visible follows the same pattern, so a new object reports null rather than false.
	 */
	public Boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * readonly, visibleongrid and visibleoncard also pair a boxed getter with a primitive setter.
	 */
	public Boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	public Boolean isVisibleongrid() {
		return visibleongrid;
	}

	public void setVisibleongrid(boolean visibleongrid) {
		this.visibleongrid = visibleongrid;
	}

	public Boolean isVisibleoncard() {
		return visibleoncard;
	}

	public void setVisibleoncard(boolean visibleoncard) {
		this.visibleoncard = visibleoncard;
	}

	public Integer getOrderid() {
		return orderid;
	}

	/**
	 * Sort order is boxed; null means no order was set.
	 */
	public void setOrderid(Integer orderid) {
		this.orderid = orderid;
	}

	public String getSysext() {
		return sysext;
	}

	/**
	 * The five extension strings are stored without any length check against the column sizes
	 * noted above.
	 */
	public void setSysext(String sysext) {
		this.sysext = sysext;
	}

	public String getSysext2() {
		return sysext2;
	}

	public void setSysext2(String sysext2) {
		this.sysext2 = sysext2;
	}

	public String getSysext3() {
		return sysext3;
	}

	public void setSysext3(String sysext3) {
		this.sysext3 = sysext3;
	}

	public String getSysext4() {
		return sysext4;
	}

	public void setSysext4(String sysext4) {
		this.sysext4 = sysext4;
	}

	public String getSysext5() {
		return sysext5;
	}

	public void setSysext5(String sysext5) {
		this.sysext5 = sysext5;
	}

	/**
	 * Unlike columnlength, this length is a String, so any parsing or numeric check is left to
	 * whoever reads it.
	 */
	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getDefaultvalue() {
		return defaultvalue;
	}

	/**
	 * The default value is kept as text whatever the field type is.
	 */
	public void setDefaultvalue(String defaultvalue) {
		this.defaultvalue = defaultvalue;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * Precision is boxed and may be null.
	 */
	public Integer getPrecise() {
		return precise;
	}

	public void setPrecise(Integer precise) {
		this.precise = precise;
	}

	public Boolean isList() {
		return list;
	}

	/**
	 * Unlike the display flags, list and deleted take a boxed Boolean, so setList(null) and
	 * setDeleted(null) return them to unset.
	 */
	public void setList(Boolean list) {
		this.list = list;
	}

	public Boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

}
