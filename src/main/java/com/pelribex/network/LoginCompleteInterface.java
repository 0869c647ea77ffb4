/*
 * Receives the raw login response body, which is empty on failure.
 */
package com.pelribex.network;

public interface LoginCompleteInterface {
	public void BussinessLoginComplete(String url);
}
