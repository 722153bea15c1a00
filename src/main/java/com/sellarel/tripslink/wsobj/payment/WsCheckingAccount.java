/*
 * Serializable type with no fields, whose fixed serialVersionUID keeps its serialized form
 * compatible.
 */
package com.sellarel.tripslink.wsobj.payment;

import java.io.Serializable;

public class WsCheckingAccount implements Serializable{

	private static final long serialVersionUID = 1L;
}
