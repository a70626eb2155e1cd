/*
 * Declares check-bill calls keyed by tenant and solution ids, split between manager-side lists,
 * launches and replies and customer-side views, confirmations and disagreements. Every method
 * returns a raw Jackson JsonNode, so callers read fields from the tree themselves, and each method
 * throws RestException.
 */
package galnovex.bpm.rest.ex.service;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.BaseService;
import galnovex.bpm.rest.exception.RestException;

public interface U8ReportRecService extends BaseService {
    /**
     * Paged by beginIndex and count; state is a free String filter alongside year, month and key.
     */
    public JsonNode getManagerCheckBillList(String tenantId,String solutionId,Integer year,Integer month,String key,String state,Integer beginIndex,Integer count)throws RestException;
    public JsonNode getManagerLaunchs(String tenantId,String solutionId)throws RestException;
    public JsonNode launchCheck(String userId,String tenantId,String solutionId,Integer year,Integer month,String u8UserCode,String u8UserPwd,String u8DataSource)throws RestException;
    /**
     * Takes a period range from byear/bmonth to eyear/emonth instead of a single year and month,
     * as do the customer confirm and unagree calls.
     */
    public JsonNode getManagerCheckBillInfo(String tenantId,String solutionId,Integer byear,Integer bmonth,Integer eyear,Integer emonth,String key)throws RestException;
    public JsonNode getManagerUngreeCheckBillList(String tenantId,String solutionId,Integer year, Integer month, String key,Integer beginIndex,Integer count)throws RestException;
    public JsonNode getManagerUngreeCheckDocList(String tenantId,String solutionId,Integer year, Integer month, String key,Integer beginIndex,Integer count)throws RestException;
    /**
     * Addresses one bill by billId and adds a mark text; it needs no solution id or period.
     */
    public JsonNode replyUngreeCheckBill(String userId,String tenantId,String billId,String mark)throws RestException;
    public JsonNode getCustomerCheckBillInfo(String tenantId,String customId,String solutionId,Integer byear,Integer bmonth,Integer eyear,Integer emonth)throws RestException;
    public JsonNode confirmCheckBill(String userId,String tenantId,String customId,String solutionId,Integer byear,Integer bmonth,Integer eyear,Integer emonth)throws RestException;
    public JsonNode unagreeCheckBill(String userId, String tenantId, String customId,String solutionId,Integer byear,Integer bmonth,Integer eyear,Integer emonth,String mark)throws RestException;
    /**
     * Customer-side calls add customId, and for most of them userId, to the tenant and solution
     * keys.
     */
    public JsonNode getCustomerCheckBillList(String userId,String tenantId,String customId,String solutionId,Integer year,Integer month,String state)throws RestException;
    public JsonNode getCustomerUnagreeCheckBillList(String userId,String tenantId,String customId,String solutionId,Integer year,Integer month)throws RestException;
    public JsonNode getCustomerUnagreeCheckDocList(String userId,String tenantId,String customId,String solutionId)throws RestException;
    public JsonNode accpetReply(String userId,String tenantId,String billId)throws RestException;
}
