/*
 * Robolectric tests of the report requests. Each NetSuper parser must send an empty body to
 * HttpResponseError and the body 500 to ServerError. Valid JSON must go to its own completion
 * callback after the parser fills the object it was built with. Each request URL must carry a
 * URL-encoded JSON param built from that object's dates, date type and ids. The recorder lists
 * callback names in call order, so one list compares all three outcomes of a parser.
 */
package com.pelribex.network;

import static org.junit.Assert.assertEquals;

import com.pelribex.bussiness.BussinessAll;
import com.pelribex.bussiness.BussinessCashStatus;
import com.pelribex.bussiness.BussinessDaily;
import com.pelribex.bussiness.BussinessItemTop;
import com.pelribex.bussiness.BussinessSaleCategory;
import com.pelribex.bussiness.BussinessSellIndex;
import com.pelribex.bussiness.BussinessVipDevelop;
import com.pelribex.bussiness.BussinessVipSale;
import com.pelribex.persistence.TCSLSystem;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkParsersTest {
	/**
	 * Shared by every case and cleared before each parser, so it holds only that parser's three
	 * outcomes.
	 */
	private final List<String> calls = new ArrayList<String>();
	private final CommonNetworkInterface recorder = new CommonNetworkInterface() {
		public void ServerError() { calls.add("500"); }
		public void HttpResponseError() { calls.add("none"); }
		// Records the parsed dayTurnover, so this case also checks that the JSON reached the
		// BussinessAll object.
		public void BussinessAllGetComplete(BussinessAll bussinessAll) { calls.add("all " + bussinessAll.getInfo().getDayTurnover()); }
		public void BussinessItemTopGetComplete() { calls.add("itemTop"); }
		public void BussinessShopCompareGetComplete() { calls.add("shopCompare"); }
		public void BussinessVIPSaleGetComplete() { calls.add("vipSale"); }
		public void BussinessVIPDevelopGetComplete() { calls.add("vipDevelop"); }
		public void BussinessSellIndexGetComplete() { calls.add("sellIndex"); }
		public void BussinessCashStatusGetComplete() { calls.add("cashStatus"); }
		public void BussinessSaleCategoryGetComplete() { calls.add("saleCategory"); }
		public void BussinessDailyGetComplete() { calls.add("daily"); }
	};

	@Test
	public void parsersHandEmptyServerErrorAndJsonAnswersToTheirCallbacks() {
		// GregorianCalendar counts months from 0, so 11 is December.
		GregorianCalendar day = new GregorianCalendar(2026, 11, 15);
		BussinessDaily daily = new BussinessDaily();
		BussinessSellIndex sellIndex = new BussinessSellIndex();
		BussinessSaleCategory saleCategory = new BussinessSaleCategory();
		BussinessItemTop itemTop = new BussinessItemTop();
		BussinessCashStatus cashStatus = new BussinessCashStatus();
		BussinessVipSale vipSale = new BussinessVipSale();
		daily.setDateForm(day); daily.setDateTo(day);
		sellIndex.setDateForm(day); sellIndex.setDateTo(day);
		saleCategory.setDateForm(day); saleCategory.setDateTo(day);
		itemTop.setDateForm(day); itemTop.setDateTo(day);
		cashStatus.setDateForm(day); cashStatus.setDateTo(day);
		vipSale.setDateForm(day); vipSale.setDateTo(day);
		// The keys gorupName and gorupValue are used as written. The daily, VIP-sale and
		// VIP-develop parsers all get this same group JSON.
		String group = "[{\"gorupName\":\"g\",\"gorupValue\":\"1\",\"project\":[{\"name\":\"p\",\"value\":\"2\"}]}]";
		Object[][] cases = {
				{ new NetWorkBussinessAll(new BussinessAll()), "{\"info\":{\"dayTurnover\":\"12\"}}", "all 12" },
				{ new NetWorkBussinessDaily(daily), group, "daily" },
				{ new NetWorkBussinessSellIndex(sellIndex), "[{\"name\":\"营业额\",\"day\":\"1\"}]", "sellIndex" },
				{ new NetWorkBussinessSaleCategory(saleCategory), "{\"total\":\"5\",\"project\":[]}", "saleCategory" },
				{ new NetWorkBussinessItemTop(itemTop), "{\"total\":\"5\",\"category\":[]}", "itemTop" },
				{ new NetWorkBussinessCashStatus(cashStatus), "[{\"name\":\"现金\",\"sales\":\"5\"}]", "cashStatus" },
				{ new NetWorkBussinessVipSale(vipSale), group, "vipSale" },
				{ new NetWorkBussinessVipDevelop(new BussinessVipDevelop()), group, "vipDevelop" } };
		for (Object[] c : cases) {
			NetSuper parser = (NetSuper) c[0];
			// The field is assigned directly so that the parser reports to the recorder.
			parser.commonNetworkInterface = recorder;
			calls.clear();
			parser.parseResponseJson("");
			parser.parseResponseJson("500");
			parser.parseResponseJson((String) c[1]);
			// The three responses are sent in a fixed order, so the expected list is none, 500,
			// then the case's own entry.
			assertEquals(Arrays.asList("none", "500", c[2]), calls);
		}
		// Parsers fill the objects they were constructed with, so the parsed data is read back
		// from those same objects.
		assertEquals("p", daily.getGroup().get(0).getProject().get(0).getProjectName());
		assertEquals("营业额", sellIndex.getBusinessIndictorsList().get(0).getName());
		assertEquals("5", saleCategory.getTotal());
		assertEquals("现金", cashStatus.getPayTypes().get(0).getName());
	}

	private static JSONObject param(NetSuper request) throws Exception {
		String url = request.getRequestURL();
		// The param value lies between "param=" (6 characters) and "&code=", so code must follow
		// param in the URL.
		String param = url.substring(url.indexOf("param=") + 6, url.indexOf("&code="));
		return new JSONObject(URLDecoder.decode(param, "UTF-8"));
	}

	@Test
	public void requestsCarryTheDatesTypeAndIdsOrAllShops() throws Exception {
		// The two merchants in the login JSON are sent as merchantIds while the daily object has
		// none chosen.
		TCSLSystem.getInstance().setLoginJson("{\"merchant\":[{\"id\":\"m1\"},{\"id\":\"m2\"}]}");
		BussinessDaily daily = new BussinessDaily();
		// The stored date type is expected one lower in the request: 3 goes out as 2, and 2 as 1
		// further down.
		daily.setDateType(3);
		// Month 10 is November, so the range is expected as 2026-11-01 to 2026-11-30 in yyyy-MM-dd
		// form.
		daily.setDateForm(new GregorianCalendar(2026, 10, 1));
		daily.setDateTo(new GregorianCalendar(2026, 10, 30));
		daily.setAreaIds_value(Arrays.asList("a1"));
		JSONObject json = param(new NetWorkBussinessDaily(daily));
		assertEquals(2, json.getInt("dateType"));
		assertEquals("2026-11-01", json.getString("startDate"));
		assertEquals("2026-11-30", json.getString("endDate"));
		assertEquals("[\"a1\"]", json.getJSONArray("areaIds").toString());
		assertEquals("[\"m1\",\"m2\"]", json.getJSONArray("merchantIds").toString());

		daily.setDateType(2);
		// Once merchant ids are chosen, they replace the login JSON's list in the request.
		daily.setMerchantIds_value(Arrays.asList("m2"));
		NetWorkBussinessDaily request = new NetWorkBussinessDaily(daily);
		assertEquals(1, param(request).getInt("dateType"));
		assertEquals("[\"m2\"]", param(request).getJSONArray("merchantIds").toString());
		// The daily request is expected to go to queryDaily.action on the report server at port
		// 8080.
		assertEquals(true, request.getRequestURL().startsWith("http://report-server.example:8080/service/api/report/queryDaily.action?param="));

		BussinessAll all = new BussinessAll();
		// The overview request sends the date string as given, under the key dateTime.
		all.setDateTime_value("2026-12-15");
		assertEquals("2026-12-15", param(new NetWorkBussinessAll(all)).getString("dateTime"));
	}
}
