package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import galnovex.bpm.rest.ex.service.U8ReportRecService;
import galnovex.bpm.rest.exception.RestException;

/** The stand-in answers rep/... with flag 1 and its echo as resultData. */
public class U8ReportRecServiceTest extends StandInTestBase {

	private static final U8ReportRecService u8 = bpm.getU8ReportRecService();

	private static JsonNode check(JsonNode answer, String path, String key, String value) {
		assertEquals(1, answer.get("flag").asInt());
		JsonNode echo = answer.get("resultData");
		assertEquals("POST", echo.get("method").asText());
		assertEquals(path, echo.get("path").asText());
		assertEquals(value, echo.get("body").get(key).asText());
		return echo.get("body");
	}

	@Test
	public void getManagerCheckBillList() throws RestException {
		JsonNode body = check(u8.getManagerCheckBillList("t1", "s1", 2020, 5, "k", "st", 0, 10), "rep/mrgchk/list", "tenantid", "t1");
		assertEquals(10, body.get("count").asInt());
	}

	@Test
	public void getManagerLaunchs() throws RestException {
		check(u8.getManagerLaunchs("t1", "s1"), "rep/mgrlaunch/list", "solutionid", "s1");
	}

	@Test
	public void launchCheck() throws RestException {
		JsonNode body = check(u8.launchCheck("u1", "t1", "s1", 2020, 5, "c", "p", "ds"), "rep/mgrlaunch/launch", "userid", "u1");
		assertEquals("ds", body.get("datasource").asText());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), body.get("date").asText());
	}

	@Test
	public void getManagerCheckBillInfo() throws RestException {
		check(u8.getManagerCheckBillInfo("t1", "s1", 2020, 1, 2020, 6, "k"), "rep/mrgbill/view", "endmonth", "6");
	}

	@Test
	public void getManagerUngreeCheckBillList() throws RestException {
		check(u8.getManagerUngreeCheckBillList("t1", "s1", 2020, 5, "k", 0, 10), "rep/mgrunbill/list", "beginindex", "0");
	}

	@Test
	public void getManagerUngreeCheckDocList() throws RestException {
		check(u8.getManagerUngreeCheckDocList("t1", "s1", 2020, 5, "k", 0, 10), "rep/mgrundoc/list", "key", "k");
	}

	@Test
	public void replyUngreeCheckBill() throws RestException {
		check(u8.replyUngreeCheckBill("u1", "t1", "b1", "m"), "rep/mgrunbill/reply", "billid", "b1");
	}

	@Test
	public void getCustomerCheckBillInfo() throws RestException {
		check(u8.getCustomerCheckBillInfo("t1", "c1", "s1", 2020, 1, 2020, 6), "rep/bill/view", "customid", "c1");
	}

	@Test
	public void confirmCheckBill() throws RestException {
		check(u8.confirmCheckBill("u1", "t1", "c1", "s1", 2020, 1, 2020, 6), "rep/bill/check", "beginyear", "2020");
	}

	@Test
	public void unagreeCheckBill() throws RestException {
		check(u8.unagreeCheckBill("u1", "t1", "c1", "s1", 2020, 1, 2020, 6, "bad"), "rep/bill/unagree", "mark", "bad");
	}

	@Test
	public void getCustomerCheckBillList() throws RestException {
		check(u8.getCustomerCheckBillList("u1", "t1", "c1", "s1", 2020, 5, "st"), "rep/chk/list", "state", "st");
	}

	@Test
	public void getCustomerUnagreeCheckBillList() throws RestException {
		check(u8.getCustomerUnagreeCheckBillList("u1", "t1", "c1", "s1", 2020, 5), "rep/unbill/list", "month", "5");
	}

	@Test
	public void getCustomerUnagreeCheckDocList() throws RestException {
		check(u8.getCustomerUnagreeCheckDocList("u1", "t1", "c1", "s1"), "rep/undoc/list", "tenantid", "t1");
	}

	@Test
	public void accpetReply() throws RestException {
		check(u8.accpetReply("u1", "t1", "b1"), "rep/mgrunbill/accept", "userid", "u1");
	}
}
