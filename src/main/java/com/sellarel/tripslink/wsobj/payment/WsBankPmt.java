/*
 * Carries one bank payment across the service boundary: the account, payee, amount, date,
 * reference and check numbers, plus the invoice applications that split the amount. It also holds
 * the outcome of a save attempt in isSaved and errMsg, with a message per WsBankPmtApply.
 * resetBeforeSave clears every message that hasErrors inspects, so calling it before a new save
 * keeps errors from an earlier attempt from being reported again.
 */
package com.sellarel.tripslink.wsobj.payment;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class WsBankPmt implements Serializable{

	private static final long serialVersionUID = 114103043719600294L;

	private int bankAcctId;
	private int payeeBlngId;
	private String compId;
	private double pmtAmt;
	private LocalDate pmtDate;
	private String refNum;
	private Integer bankCheckNum;
	private Integer bankCheckSeq;
	
	private WsPaymentMode pmtMode;

	private List<WsBankPmtApply> invApply;
	/**
	 * Stays null until it is set or reset; resetBeforeSave sets it to false.
	 */
	private Boolean isSaved;
	private String errMsg;

	public WsPaymentMode getPmtMode() {
		return pmtMode;
	}

	public void setPmtMode(WsPaymentMode pmtMode) {
		this.pmtMode = pmtMode;
	}

	public int getBankAcctId() {
		return bankAcctId;
	}

	public void setBankAcctId(int bankAcctId) {
		this.bankAcctId = bankAcctId;
	}
	
	

	public int getPayeeBlngId() {
		return payeeBlngId;
	}

	public void setPayeeBlngId(int payeeBlngId) {
		this.payeeBlngId = payeeBlngId;
	}

	public String getCompId() {
		return compId;
	}

	public void setCompId(String compId) {
		this.compId = compId;
	}

	public double getPmtAmt() {
		return pmtAmt;
	}

	public void setPmtAmt(double pmtAmt) {
		this.pmtAmt = pmtAmt;
	}

	public LocalDate getPmtDate() {
		return pmtDate;
	}

	public void setPmtDate(LocalDate pmtDate) {
		this.pmtDate = pmtDate;
	}

	public String getRefNum() {
		return refNum;
	}

	public void setRefNum(String refNum) {
		this.refNum = refNum;
	}

	public Integer getBankCheckNum() {
		return bankCheckNum;
	}

	public void setBankCheckNum(Integer bankCheckNum) {
		this.bankCheckNum = bankCheckNum;
	}

	public Integer getBankCheckSeq() {
		return bankCheckSeq;
	}

	public void setBankCheckSeq(Integer bankCheckSeq) {
		this.bankCheckSeq = bankCheckSeq;
	}
	
	public List<WsBankPmtApply> getInvApply() {
		return invApply;
	}

	public void setInvApply(List<WsBankPmtApply> invApply) {
		this.invApply = invApply;
	}

	public Boolean getIsSaved() {
		return isSaved;
	}

	public void setIsSaved(Boolean isSaved) {
		this.isSaved = isSaved;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	
	/**
	 * The list and its amounts are kept; only the saved flag and the messages change.
	 */
	public void resetBeforeSave() {
		this.isSaved = false;
		this.errMsg = null;
		if (this.invApply != null) {
			for (WsBankPmtApply apply : invApply) {
				apply.setErrMsg(null);
			}
		}
	}
	
	/**
	 * Null apply amounts count as zero, and a null or empty list sums to 0, so that case passes
	 * only when pmtAmt is 0. Both amounts are rounded to the cent before they are compared.
	 */
	public boolean validateTotalApplyAmt () {
		double applyAmt = 0;
		if (this.invApply != null) {
			for (WsBankPmtApply apply : invApply) {
				applyAmt = applyAmt + (apply.getApplyAmt() == null ? 0 : apply.getApplyAmt().doubleValue());
			}
		}
		
		// Rounds each side to cents with Math.rint, which sends ties to the even neighbour; e.g.
		// applies of 30.001 and 20.0 sum to 50.001, which becomes 5000.1, then 5000, then 50.0,
		// and so match a pmtAmt of 50.0.
		if (Math.rint(applyAmt * 100.0) / 100.0 == Math.rint(this.pmtAmt * 100.0) / 100.0){
			return true;
		}
		else {
			return false;
		}
		
	}
	
	/**
	 * True if the payment itself or any single application carries a message; a null list counts
	 * as no application errors.
	 */
	public boolean hasErrors() {
		if (this.errMsg != null) {
			return true;
		}

		if (this.invApply != null) {
			for (WsBankPmtApply apply : invApply) {
				if (apply.getErrMsg() != null) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Creates the list on first use, so this works on a payment whose list was never set.
	 */
	public void addInvApply (int invId, double applyAmt) {
		if (this.invApply == null) {
			this.invApply = new ArrayList<>();
		}
		this.invApply.add(new WsBankPmtApply (invId, applyAmt));
	}

}
