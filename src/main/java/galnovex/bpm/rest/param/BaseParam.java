/*
 * Holds what a REST call needs: connection settings kept in plain fields (server base, user name,
 * password, proxy URL, client token, server version) and named header values kept in one
 * insertion-ordered map. Most getter/setter pairs here are thin wrappers over getHeader and
 * addHeader, each keyed by one of the string constants. For example, setTenant("t1") followed by
 * setLanguage("en") leaves two entries that getHeaderNames lists as tenant, then language. Setting
 * a key a second time replaces its value but keeps its first position. The plain fields never
 * enter the header map, so getHeaderNames does not list them.
 */
package galnovex.bpm.rest.param;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 参数类
 * 
 * 
 **/

public class BaseParam implements Serializable {
	/**
	 * Plain field, not a header entry. It stays null until setRestServerVersion is called.
	 */
	private String restServerVersion=null;
	private static final long serialVersionUID = 1L;
	/**
	 * These constants are the keys used in the header map. Each header accessor below reads or
	 * writes the entry named by one of them.
	 */
	public static final String AUTH_HEADER = "Authorization";
	public static final String AGENT_HEADER = "User-Agent";
	public static final String SIGN_SER_HEADER = "sign";
	public static final String CLIENTTYPE_SER_HEADER = "clientType";
	public static final String BEGINTS_SER_HEADER = "beginTs";
	public static final String EXPIRETS_SER_HEADER = "expireTs";
	public static final String IPAUTH_SER_HEADER = "ipAuth";
	public static final String IPADDRESS_SER_HEADER = "ipAddress";
	public static final String OPERATOR_SER_HEADER = "Operator";
	public static final String OPERATORCODE_SER_HEADER = "OperatorCode";
	public static final String TENANT_SER_HEADER = "tenant";
	public static final String TENANT_LIMIT_HEADER = "tenantL";
	public static final String TENANT_LIMIT_ID_HEADER = "tenantLId";
	public static final String ORG_HEADER = "org";
	public static final String MAKE_BILL_USER_ID = "makeBillUserId";
	public static final String CURRENT_LANGUAGE = "language";
	public static final String SOURCE_HEADER = "source";
	public static final String OBJECTID = "object_id";
	public static final String TRACKCODE = "trackCode";
	public static final String QZID = "qz_id";
	public static final String MEMBERID = "memberId";
	public static final String INSTANCEID = "instanceId";
	public static final String MEMBERNAME = "memberName";
	public static final String USERID = "userId";
	/**
	 * Returns null when no instance id was ever added, the same as every other header getter.
	 */
	public String getInstanceId() {
		return getHeader(INSTANCEID);
	}
	
	public void setInstanceId(String instanceId) {
		addHeader(INSTANCEID, instanceId);
	}
	public String getMemberName() {
		return getHeader(MEMBERNAME);
	}
	
	public void setMemberName(String memberName) {
		addHeader(MEMBERNAME, memberName);
	}
	
	public String getUserId() {
		return getHeader(USERID);
	}
	
	public void setUserId(String userId) {
		addHeader(USERID, userId);
	}
	
	public String getMemberId() {
		return getHeader(MEMBERID);
	}
	
	public void setMemberId(String memberId) {
		addHeader(MEMBERID, memberId);
	}
	
	
	public String getTrackCode() {
		return getHeader(TRACKCODE);
	}
	
	public void setTrackCode(String trackCode) {
		addHeader(TRACKCODE, trackCode);
	}
	
	public String getQz_id() {
		return getHeader(QZID);
	}
	
	public void setQz_id(String qz_id) {
		addHeader(QZID, qz_id);
	}
	
	public String getObject_id() {
		return getHeader(OBJECTID);
	}
	
	public void setObject_id(String object_id) {
		addHeader(OBJECTID, object_id);
	}

	/**
	 * The server base URL comes from the one- and two-argument constructors or from setServer. It
	 * is null after the no-argument constructor.
	 */
	private String server;

	private String userName;

	private String passWord;

	private String proxyUrl;
	
	private String clientToken;
	
	/**
	 * A LinkedHashMap keeps entries in first-insertion order. Re-putting an existing key changes
	 * only its value. Null values are stored like any other value. Each instance creates its own
	 * map.
	 */
	private Map<String, String> headers = new LinkedHashMap<String, String>();

	public BaseParam() {
	}

	public BaseParam(String serverUrlBase) {
		// Passes a null proxy, so isUseProxy is false for objects built this way.
		this(serverUrlBase, null);
	}

	public BaseParam(String serverUrlBase, String proxyUrl) {
		this.server = serverUrlBase;
		this.proxyUrl = proxyUrl;
	}
	public String getRestServerVersion() {
		return restServerVersion;
	}

	public void setRestServerVersion(String restServerVersion) {
		this.restServerVersion = restServerVersion;
	}

	
	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	/**
	 * Copies the current keys into a new array, so headers added later do not appear in an array
	 * already returned. The array is empty when no header was ever set.
	 */
	public String[] getHeaderNames() {
		return headers.keySet().toArray(new String[headers.size()]);
	}

	/**
	 * Returns null both for an absent key and for a key stored with a null value.
	 */
	public String getHeader(String name) {
		return headers.get(name);
	}

	/**
	 * Overwrites any earlier value for the same name. This is how every header setter behaves.
	 */
	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	public String getProxyUrl() {
		return proxyUrl;
	}

	public void setProxyUrl(String proxyUrl) {
		this.proxyUrl = proxyUrl;
	}

	/**
	 * Proxy use depends only on proxyUrl being non-null, whatever its content.
	 */
	public boolean isUseProxy() {
		return proxyUrl != null;
	}

	/**
	 * The operator ID is stored under the "Operator" header key.
	 */
	public String getOperatorID() {
		return getHeader(OPERATOR_SER_HEADER);
	}

	public void setOperatorID(String operatorID) {
		addHeader(OPERATOR_SER_HEADER, operatorID);
	}
	
	public String getMakeBillUserID() {
		return getHeader(MAKE_BILL_USER_ID);
	}

	public void setMakeBillUserID(String makeBillUserID) {
		addHeader(MAKE_BILL_USER_ID, makeBillUserID);
	}

	/**
	 * Although deprecated, this pair still reads and writes the OperatorCode header.
	 */
	@Deprecated
	public String getOperatorCode() {
		return getHeader(OPERATORCODE_SER_HEADER);
	}
	
	
	@Deprecated
	public void setOperatorCode(String operatorCode) {
		addHeader(OPERATORCODE_SER_HEADER, operatorCode);
	}
	
	public String getBeginTs() {
		return getHeader(BEGINTS_SER_HEADER);
	}

	public void setBeginTs(String beginTs) {
		addHeader(BEGINTS_SER_HEADER, beginTs);
	}

	public String getExpireTs() {
		return getHeader(EXPIRETS_SER_HEADER);
	}

	public void setExpireTs(String expireTs) {
		addHeader(EXPIRETS_SER_HEADER, expireTs);
	}

	public String getIpAuth() {
		return getHeader(IPAUTH_SER_HEADER);
	}

	/**
	 * Stores the Boolean as the text "true" or "false". The getter returns that text, not a
	 * Boolean. A null argument throws NullPointerException at toString.
	 */
	public void setIpAuth(Boolean ipAuth) {
		addHeader(IPAUTH_SER_HEADER, ipAuth.toString());
	}

	public String getIpAddress() {
		return getHeader(IPADDRESS_SER_HEADER);
	}
	
	public void setIpAddress(String ipAddress) {
		addHeader(IPADDRESS_SER_HEADER, ipAddress);
	}
	
	public String getTenantLimit() {
		return getHeader(TENANT_LIMIT_HEADER);
	}
	
	/**
	 * Uses the tenantL key, which is separate from the tenant header written by setTenant.
	 */
	public void setTenantLimit(String tenant) {
		addHeader(TENANT_LIMIT_HEADER, tenant);
	}
	
	public String getTenantLimitId() {
		return getHeader(TENANT_LIMIT_ID_HEADER);
	}
	
	public void setTenantLimitId(String tenant) {
		addHeader(TENANT_LIMIT_ID_HEADER, tenant);
	}

	public String getTenant() {
		return getHeader(TENANT_SER_HEADER);
	}

    public void setTenant(String tenant) {
        addHeader(TENANT_SER_HEADER,tenant);
    }

    
    
	/**
	 * Kept as a plain field, so it is not listed by getHeaderNames.
	 */
	public String getClientToken() {
		return clientToken;
	}

	public void setClientToken(String clientToken) {
		this.clientToken = clientToken;
	}

    public String getOrg() {
        return getHeader(ORG_HEADER);
    }

    
    public void setOrg(String org) {
        addHeader(ORG_HEADER, org);
    }
    
	public String getLanguage() {
		return getHeader(CURRENT_LANGUAGE);
	}

	public void setLanguage(String language) {
		addHeader(CURRENT_LANGUAGE, language);
	}
	
	public String getSource() {
		 return getHeader(SOURCE_HEADER);
	}

	public void setSource(String source) {
		addHeader(SOURCE_HEADER, source);
	}

	
}
