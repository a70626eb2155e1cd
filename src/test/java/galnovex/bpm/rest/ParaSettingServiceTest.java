/*
 * Checks ParaSettingService lookups by id, by tenant and key, and by a list of keys against the
 * fixed settings listed below. It also checks that a missing setting surfaces as RestException
 * carrying the server's message.
 */
package galnovex.bpm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import galnovex.bpm.rest.ex.service.ParaSettingService;
import galnovex.bpm.rest.exception.RestException;
import galnovex.bpm.rest.response.ex.parasetting.ParaSettingCollectionResponse;
import galnovex.bpm.rest.response.ex.parasetting.ParaSettingResponse;

/** Against the stand-in's settings: 1 tenant1/approveLimit=5000, 2 tenant1/notify=sms, 3 tenant2/notify=mail. */
public class ParaSettingServiceTest extends StandInTestBase {

	private static final ParaSettingService para = bpm.getParaSettingService();

	/**
	 * Formats an item as id tenant/key=value, for example 2 tenant1/notify=sms, so that one string
	 * comparison checks all four fields at once.
	 */
	private static String text(ParaSettingResponse item) {
		return item.getId() + " " + item.getTenant() + "/" + item.getParaKey() + "=" + item.getParaValue();
	}

	@Test
	public void getParaById() throws RestException {
		assertEquals("2 tenant1/notify=sms", text(para.getParaById(2)));
	}

	@Test
	public void getParaByKey() throws RestException {
		assertEquals("3 tenant2/notify=mail", text(para.getParaByKey("tenant2", "notify")));
	}

	@Test
	public void getParaByKeysGivesOnlyTheListedKeysOfTheTenant() throws RestException {
		// The keys are asked for as notify, approveLimit, other. The result holds only the two
		// that exist for tenant1, ordered by id as 1 then 2, and other is dropped without an
		// error.
		ParaSettingCollectionResponse all = para.getParaByKeys("tenant1", new String[] { "notify", "approveLimit", "other" });
		assertEquals(Integer.valueOf(1), all.getFlag());
		assertEquals(2, all.getParaSettings().size());
		assertEquals("1 tenant1/approveLimit=5000", text(all.getParaSettings().get(0)));
		assertEquals("2 tenant1/notify=sms", text(all.getParaSettings().get(1)));
	}

	@Test
	public void unknownSettingIsRestException() {
		try {
			// approveLimit exists only under tenant1, so asking for it under tenant2 must fail.
			// The message is a fixed prefix followed by the server's text in double quotes.
			para.getParaByKey("tenant2", "approveLimit");
			fail();
		} catch (RestException e) {
			assertEquals("返回错误：\"no parameter setting tenant2/approveLimit\"", e.getMessage());
		}
		try {
			// Id 9 lies past the three known settings and fails the same way, with the id in the
			// message.
			para.getParaById(9);
			fail();
		} catch (RestException e) {
			assertEquals("返回错误：\"no parameter setting 9\"", e.getMessage());
		}
	}
}
