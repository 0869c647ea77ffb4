/*
 * Callback contract a report request uses to deliver its outcome: one server-error signal, one
 * transport-error signal, and a completion call per report type. Only the business summary
 * completion carries its result object.
 */
package com.pelribex.network;

import com.pelribex.bussiness.BussinessAll;

public interface CommonNetworkInterface {
	public void ServerError();
	public void HttpResponseError();
	public void BussinessAllGetComplete(BussinessAll bussinessAll);
	public void BussinessItemTopGetComplete();
	public void BussinessShopCompareGetComplete();
	public void BussinessVIPSaleGetComplete();
	public void BussinessVIPDevelopGetComplete();
	public void BussinessSellIndexGetComplete();
	public void BussinessCashStatusGetComplete();
	public void BussinessSaleCategoryGetComplete();
	public void BussinessDailyGetComplete();
}
