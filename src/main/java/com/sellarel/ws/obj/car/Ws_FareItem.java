/*
 * Mutable holder of a fare item's description, which stays null until setDescription runs.
 */
package com.sellarel.ws.obj.car;

public class Ws_FareItem {

	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
