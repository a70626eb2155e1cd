/*
 * Defines the header names the REST client uses, as three enums whose constants each carry the
 * literal header string that value() returns. RestHeader holds the general set. RestHeader_1_0 and
 * RestHeader_2_0 hold the sets for two service versions, each tagged by a REST_SERVICE_VERSION
 * constant. Several constants take another enum's value, so that string is defined in one place
 * only.
 */
package galnovex.bpm.rest.helper;

public class RestHeaderUtils {

    public static enum RestHeader {

        AUTH("Authorization"),
        AGENT("User-Agent"),
        SIGN("sign"),
        CLIENT_TYPE("clientType"),
        BEGIN_TS("beginTs"),
        EXPIRE_TS("expireTs"),
        IP_AUTH("ipAuth"),
        IP_ADDRESS("ipAddress"),
        OPERATOR("Operator"),
        OPERATORCODE("OperatorCode"),
        TENANT("tenant"),
        TENANT_LIMIT("tenantL"),
        TENANT_LIMIT_ID("tenantLId"),
        ORG("org"),
        MAKE_BILL_USER_ID("makeBillUserId"),
        CURRENT_LANGUAGE("language"),
        SOURCE("source"),
        REST_SERVICE("restservice"),;

        private String value;

        private RestHeader(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public static enum RestHeader_1_0 {

        REST_SERVICE_VERSION("REST_SERVICE_1.0.0"),
        SECURITY_TENANT_CODE("securitytenant"),
        /**
         * TENANT_CODE carries the same string as RestHeader.TENANT, while TENANT here maps to
         * "tenantId", so equal constant names do not mean equal header names across these enums.
         */
        TENANT_CODE("tenant"),
        TENANT("tenantId"),
        OPERATOR("operator"),
        MAKE_BILL_USER_ID(RestHeader.MAKE_BILL_USER_ID.value()),
        CURRENT_LANGUAGE(RestHeader.CURRENT_LANGUAGE.value()),
        SOURCE(RestHeader.SOURCE.value()),;

        private String value;

        private RestHeader_1_0(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public static enum RestHeader_2_0 {

        REST_SERVICE_VERSION("REST_SERVICE_2.0.0"),
        ACCESS_KEY("accessKey"),
        ACCESS_TS("accessTs"),
        REST_TOKEN("YYApproveToken"),
        /**
         * These values are chained through RestHeader_1_0, so TENANT_CODE resolves to "tenant" and
         * TENANT to "tenantId". Editing the 1.0 values changes these as well.
         */
        TENANT_CODE(RestHeader_1_0.TENANT_CODE.value()),
        TENANT(RestHeader_1_0.TENANT.value()),
        ORG(RestHeader.ORG.value()),
        OPERATOR(RestHeader_1_0.OPERATOR.value()),
        MAKE_BILL_USER_ID(RestHeader.MAKE_BILL_USER_ID.value()),
        CURRENT_LANGUAGE(RestHeader.CURRENT_LANGUAGE.value()),
        SOURCE(RestHeader.SOURCE.value()),
        REQUEST_PARAM("requestParam"),;
        private String value;

        private RestHeader_2_0(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
