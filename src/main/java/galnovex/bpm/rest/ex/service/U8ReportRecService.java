package galnovex.bpm.rest.ex.service;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.BaseService;
import galnovex.bpm.rest.exception.RestException;

public interface U8ReportRecService extends BaseService {
    public JsonNode getManagerCheckBillList(String userId,String dataType,Integer pageIndex,Integer pageSize,String checkerId,String customerId,Integer billStatus,Integer monthFilter)throws RestException;
    public JsonNode getManagerLaunchs(String userId,String dataType)throws RestException;
    public JsonNode launchCheck(String userId,String dataType,String customerIds,Integer monthType,Integer bwrap,String year,String month,String caller)throws RestException;
    public JsonNode getManagerCheckBillInfo(String userId,String dataType,Integer isDeal,Integer pageIndex,Integer pageSize,Integer billStatus,String billId)throws RestException;
    public JsonNode getManagerUngreeCheckBillList(String userId,String dataType,Integer pageIndex, Integer pageSize, String checkerid,Integer billStatus,Integer monthFilter)throws RestException;
    public JsonNode getManagerUngreeCheckDocList(String userId,String dataType,Integer pageIndex, Integer pageSize, String checkerid,Integer billStatus,Integer monthFilter)throws RestException;
    public JsonNode replyUngreeCheckBill(String userId,String dataType,String checkerId,String modifyResult)throws RestException;
    public JsonNode getCustomerCheckBillInfo(String userId,String dataType,String billId,Integer pageIndex,Integer pageSize,Integer billStatus,Integer monthFilter)throws RestException;
    public JsonNode confirmCheckBill(String userId,String dataType,String billId,String reportNewSurQty,Integer isReportNewSurQty,Integer isReportMinStockQty,Integer isReportPrice,Integer isReportSalesAndInvoice)throws RestException;
    public JsonNode unagreeCheckBill(String userId, String dataType, String accId,String memo,Integer isModifyAccSurQty,Integer isModifyMinQty,Integer isUnagreePrice,Integer isInvoiceAcc,String isPurcInOrOutAcc)throws RestException;
    public JsonNode getCustomerCheckBillList(String userId,String dataType,String cCusCode,String cCusName,Integer pageIndex,Integer pageSize,String accMonth)throws RestException;
    public JsonNode getCustomerUnagreeCheckBillList(String userId,String dataType,String cCusCode,String cCusName,Integer pageIndex,Integer pageSize)throws RestException;
    public JsonNode getCustomerUnagreeCheckDocList(String userId,String dataType,String cCusCode,String cCusName)throws RestException;
    public JsonNode accpetReply(String userId,String dataType,String accId)throws RestException;
}
