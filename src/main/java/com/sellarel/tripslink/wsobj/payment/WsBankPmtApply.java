package com.sellarel.tripslink.wsobj.payment;

import java.io.Serializable;

/**
 * One invoice that a bank payment is applied to; errMsg holds this apply's outcome of the last save.
 */
public class WsBankPmtApply implements Serializable{

	private static final long serialVersionUID = 1L;

	private int invId;
	private Double applyAmt;
	private String errMsg;

	public WsBankPmtApply(int invId, double applyAmt) {
		this.invId = invId;
		this.applyAmt = applyAmt;
	}

	public Double getApplyAmt() {
		return applyAmt;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
