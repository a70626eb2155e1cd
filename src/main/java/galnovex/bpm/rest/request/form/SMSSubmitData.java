/*
 * Holds a mobile number and an SMS verification code as one serializable pair. Both fields start
 * as null and are stored and returned exactly as given.
 */
package galnovex.bpm.rest.request.form;

import java.io.Serializable;

public class SMSSubmitData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile;

    private String smsVerCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmsVerCode() {
        return smsVerCode;
    }

    public void setSmsVerCode(String smsVerCode) {
        this.smsVerCode = smsVerCode;
    }
}
