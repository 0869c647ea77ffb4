/*
 * Request contract: supplies its URL and consumes the response body, which is empty on failure.
 */
package com.pelribex.network;

public interface NetInterface {
	public String getRequestURL();
	public Boolean parseResponseJson(String sJson);
}
