/*
 * Mutable holder of two strings, city and cityState, both of which stay null until their setters
 * run.
 */
package com.sellarel.ws.obj;

public class Ws_Address {

	private String city;
	private String cityState;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityState() {
		return cityState;
	}

	public void setCityState(String cityState) {
		this.cityState = cityState;
	}
}
