/*
 * Bundles the results of a payment query into one serializable reply: lists of invoice payments,
 * recent transactions, checking accounts, payment modes and invoice date filters, plus counts,
 * totals and a minimum sync date. Every field is a plain property except the two total amounts,
 * whose setters round to the cent on the way in, so their getters return values already at two
 * decimals.
 */
package com.sellarel.tripslink.wsobj.payment;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class WsPaymentResp implements Serializable{

	private static final long serialVersionUID = 7137803473365049782L;
	
	private List<WsInvoicePayment> invoicePayments;
	
	/**
	 * Boxed, so an unset count stays null instead of reading as zero.
	 */
	private Integer errorCount;
	private List<WsCheckingAccount> checkingAccounts;
	private Integer paymentCount;
	private Double totalDueAmount;
	private Double totalPaidAmount;
	private List<WsPaymentMode> paymentModes;
	private List<WsInvoicePayment> jlimoRecentTrans;
	private List<WsInvoiceDateFilter> invoiceDateFilter;
	private Date syncTransMinDate;
	
	public List<WsInvoicePayment> getInvoicePayments() {
		return invoicePayments;
	}
	public void setInvoicePayments(List<WsInvoicePayment> invoicePayments) {
		this.invoicePayments = invoicePayments;
	}
	public Integer getErrorCount() {
		return errorCount;
	}
	public void setErrorCount(Integer errorCount) {
		this.errorCount = errorCount;
	}
	public List<WsCheckingAccount> getCheckingAccounts() {
		return checkingAccounts;
	}
	public void setCheckingAccounts(List<WsCheckingAccount> checkingAccounts) {
		this.checkingAccounts = checkingAccounts;
	}
	public Integer getPaymentCount() {
		return paymentCount;
	}
	public void setPaymentCount(Integer paymentCount) {
		this.paymentCount = paymentCount;
	}
	public Double getTotalDueAmount() {
		return totalDueAmount;
	}
	public void setTotalDueAmount (Double totalDueAmount) {
		// The argument must be non-null because it is unboxed for the multiplication; e.g. 19.996
		// becomes 1999.6, rints to 2000, and is stored as 20.0.
		this.totalDueAmount = Math.rint(totalDueAmount * 100.0) / 100.0;	//round to 2 decimals
	}
	public Double getTotalPaidAmount() {
		return totalPaidAmount;
	}
	public void setTotalPaidAmount(Double totalPaidAmount) {
		// Same rounding as the due amount, with the same non-null requirement; ties go to the even
		// cent.
		this.totalPaidAmount = Math.rint(totalPaidAmount * 100.0) / 100.0;	//round to 2 decimals
	}
	public List<WsPaymentMode> getPaymentModes() {
		return paymentModes;
	}
	public void setPaymentModes(List<WsPaymentMode> paymentModes) {
		this.paymentModes = paymentModes;
	}
	public List<WsInvoicePayment> getJlimoRecentTrans() {
		return jlimoRecentTrans;
	}
	public void setJlimoRecentTrans(List<WsInvoicePayment> jlimoRecentTrans) {
		this.jlimoRecentTrans = jlimoRecentTrans;
	}
	public List<WsInvoiceDateFilter> getInvoiceDateFilter() {
		return invoiceDateFilter;
	}
	public void setInvoiceDateFilter(List<WsInvoiceDateFilter> invoiceDateFilter) {
		this.invoiceDateFilter = invoiceDateFilter;
	}
	public Date getSyncTransMinDate() {
		return syncTransMinDate;
	}
	public void setSyncTransMinDate(Date syncTransMinDate) {
		this.syncTransMinDate = syncTransMinDate;
	}

	
	
}
