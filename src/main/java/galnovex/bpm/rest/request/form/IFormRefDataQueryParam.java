package galnovex.bpm.rest.request.form;

import java.util.List;
import java.util.Map;

import galnovex.bpm.rest.request.PageParam;

/**
 * 根据参照信息查询时的参数
 */
public class IFormRefDataQueryParam extends PageParam {

    private static final long serialVersionUID = 1L;

    /**
     * 必传
     */
    protected String pkBo;

    /**
     * key:字段编号，value=pks
     */
    protected Map<String, List<String>> refPkMap;

    /**
     * Leaves both fields null, so the required pkBo has to be set afterwards.
     */
    public IFormRefDataQueryParam() {

    }

    /**
     * @return the pkBo
     */
    public String getPkBo() {
        return pkBo;
    }

    /**
     * @param pkBo the pkBo to set
     */
    public void setPkBo(String pkBo) {
        this.pkBo = pkBo;
    }

    /**
     * @return the refPkMap
     */
    public Map<String, List<String>> getRefPkMap() {
        return refPkMap;
    }

    /**
     * @param refPkMap the refPkMap to set
     */
    public void setRefPkMap(Map<String, List<String>> refPkMap) {
        // Stores the caller's map itself, not a copy. Later changes to that map or its lists show
        // through here.
        this.refPkMap = refPkMap;
    }

}
