/*
 * Defines the vocabulary for filling email templates: each EmailTag pairs a placeholder marker
 * written as <%Name%> with the data type of its value and, for time values, a format pattern.
 * ParseAndReplaceHtml is the contract for fetching a tag's value in that type and for rewriting
 * lines that hold boolean conditions, while EmailMode holds three modes keyed by lowercase
 * strings. The lookups here compare strings exactly, so markers must match in case.
 */
package com.sellarel.ws.obj;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

public class LsEmail {

	/**
	 * Each typed getter returns one tag's value; the two replace methods take a single template
	 * line and return the line to use in its place.
	 */
	public interface ParseAndReplaceHtml {
		public String getTagAsString(EmailTag emailTag);
		
		public int getTagAsInt(EmailTag emailTag);
		
		public LocalDate getTagAsDate(EmailTag emailTag);
		
		public LocalTime getTagAsTime(EmailTag emailTag);
		
		public LocalDateTime getTagAsDateTime(EmailTag emailTag);
		
		/**
		 * Boxed, unlike getTagAsInt, so an implementation can return null for an absent amount.
		 */
		public Double getTagAsDouble(EmailTag emailTag);
		
		public String replaceTagBooleanCondition(String line);
		
		public String replaceModeBooleanCondition(String line);
	}
	
	public enum EmailMode {
		Airport("airport"),Cash("cash"),CreditCard("creditcard");
		
		EmailMode(String mode) {
			this.mode = mode;
		}
		
		private String mode;
		
		/**
		 * Searches every constant by its lowercase string, so the result doesn't depend on which
		 * constant it is called on; e.g. "cash" gives Cash, while "Cash" gives null since equals
		 * is case-sensitive.
		 */
		public EmailMode parse (String modeName) {
			for (EmailMode mode : values()) {
				if (mode.mode.equals(modeName)) {
					return mode;
				}
			}
			return null;
		}
		
		public String getModeName () {
			return mode;
		}
	}
	
	/**
	 * Names match the typed getters of ParseAndReplaceHtml one for one: Int, String, Date, Double,
	 * Time and DateTime.
	 */
	public enum EmailDataType {
		Int,
		String,
		Date,
		Double,
		Time,
		DateTime;
	}
	
	/**
	 * Each constant holds its marker text, its data type and a format that is non-empty only for
	 * PickUpTime, DropOffTime and DateTime; the constant name and marker name differ for some, so
	 * check the marker before matching on it.
	 */
	public enum EmailTag {
		
		JobId ("<%JobId%>", EmailDataType.Int, ""),
		CompName ("<%CompName%>", EmailDataType.String, ""),
		CompWebsiteUrl ("<%CompWebsiteURL%>", EmailDataType.String, ""),
		CompanyBannerLogo ("<%CompanyBannerLogo%>", EmailDataType.String, ""),
		PublicBookingUrl ("<%publicBookingUrl%>", EmailDataType.String, ""),
		SysComp ("<%SysComp%>", EmailDataType.String, ""),
		CompId ("<%CompId%>", EmailDataType.String, ""),
		PickUpTime ("<%PickUpTime%>", EmailDataType.Time, "h:mm a"),
		DropOffTime ("<%DropOffTime%>", EmailDataType.Time, "h:mm a"),
		CompPhoneNum1 ("<%CompPhoneNum1%>", EmailDataType.String, ""),
		CompPhoneNum2 ("<%CompPhoneNum2%>", EmailDataType.String, ""),
		PuPhoneNum ("<%PuPhoneNum%>", EmailDataType.String, ""),
		CellPhoneNum ("<%CellPhoneNum%>", EmailDataType.String, ""),
		DriverPhone ("<%DriverPhone%>", EmailDataType.String, ""),
		CustFirstName ("<%CustFirstName%>", EmailDataType.String, ""),
		CustLastName ("<%CustLastName%>", EmailDataType.String, ""),
		DateTime ("<%DateTime%>", EmailDataType.DateTime, "dd MMMM yyyy - h:mm a"),
		CarType ("<%CarType%>", EmailDataType.String, ""),
		JobDirections ("<%JobDirections%>", EmailDataType.String, ""),
		Passenger ("<%Passenger%>",  EmailDataType.Int, ""),
		Luggage ("<%Luggage%>",  EmailDataType.Int, ""),
		PuAddr ("<%PuAddr%>", EmailDataType.String, ""),
		DoAddr ("<%DoAddr%>", EmailDataType.String, ""),
		/**
		 * The marker is <%Comments%>, so parseByName("Comments") finds this constant and
		 * "JobComments" finds nothing.
		 */
		JobComments ("<%Comments%>", EmailDataType.String, ""),
		Fop ("<%Fop%>", EmailDataType.String, ""),
		Fare ("<%Fare%>", EmailDataType.Double, ""),
		AmountDue ("<%AmountDue%>", EmailDataType.Double, ""),
		Charged ("<%Charged%>", EmailDataType.Double, ""),
		SalesTax ("<%SalesTax%>", EmailDataType.Double, ""),
		StopsCharge ("<%StopsCharge%>", EmailDataType.Double, ""),
		ChildSeatFee ("<%ChildSeatFee%>", EmailDataType.Double, ""),
		Toll ("<%Toll%>", EmailDataType.Double, ""),
		ParkingFee ("<%ParkingFee%>", EmailDataType.Double, ""),
		CongFee ("<%CongFee%>", EmailDataType.Double, ""),
		AccessFee ("<%AccessFee%>", EmailDataType.Double, ""),
		Misc ("<%Misc%>", EmailDataType.Double, ""),
		FuelCharge ("<%FuelCharge%>", EmailDataType.Double, ""),
		MeetAndGreet ("<%MeetAndGreet%>", EmailDataType.Double, ""),
		Tip ("<%Tip%>", EmailDataType.Double, ""),
		ProcFeeAmt ("<%ProcFeeAmt%>", EmailDataType.Double, ""),
		CouponAmt ("<%CouponAmt%>", EmailDataType.Double, ""),
		Discount ("<%Discount%>", EmailDataType.Double, ""),
		CouponCode ("<%CouponCode%>", EmailDataType.String, ""),
		CouponNum ("<%CouponNum%>", EmailDataType.String, ""),
		/**
		 * Marker is <%From%>, and DropOff below uses <%To%>.
		 */
		PickUp ("<%From%>", EmailDataType.String, ""),
		Stops ("<%Stops%>", EmailDataType.String, ""),
		DropOff ("<%To%>", EmailDataType.String, ""),
		SpecialRequests ("<%SpecialRequests%>", EmailDataType.String, ""),
		PaymentMethod ("<%PaymentMethod%>", EmailDataType.String, ""),
		BasicFare ("<%BasicFare%>", EmailDataType.Double, ""),
		/**
		 * The marker name is TotalToll, not TollsAndFees.
		 */
		TollsAndFees ("<%TotalToll%>", EmailDataType.Double, ""), //Tolls&Fees
		SalesTaxFlat ("<%SalesTaxFlat%>", EmailDataType.Double, ""),
		Coupon ("<%Coupon%>", EmailDataType.Double, ""),
		CouponCodeComment ("<%CouponCodeComment%>", EmailDataType.String, ""),
		TotalAmountDue ("<%TotalAmountDue%>", EmailDataType.Double, ""),
		MsgAPPU ("<%MsgAPPU%>", EmailDataType.String, ""),
		MsgChanges ("<%MsgChanges%>", EmailDataType.String, ""),
		MsgCredit ("<%MsgCredit%>", EmailDataType.String, ""),
		PrivateVanRideArrivals ("<%PrivateVanRideArrivals%>", EmailDataType.String, ""),
		ShareRideArrivals ("<%ShareRideArrivals%>", EmailDataType.String, ""),
		ShareRideDepartures ("<%ShareRideDepartures%>", EmailDataType.String, ""),
		PrivateSedanOrSUVArrivals ("<%PrivateSedanOrSUVArrivals%>", EmailDataType.String, ""),
		PrivateSedanOrSUVDepartures ("<%PrivateSedanOrSUVDepartures%>", EmailDataType.String, ""),
		PrivateEconomySedanArrivals ("<%PrivateEconomySedanArrivals%>", EmailDataType.String, ""),
		PrivateEconomySedanDepartures ("<%PrivateEconomySedanDepartures%>", EmailDataType.String, ""),
		TermsAndConditions ("<%TermsAndConditions%>", EmailDataType.String, ""),
		MsgThankYou ("<%MsgThankYou%>", EmailDataType.String, ""),
		NewYorkSightseeingPromo ("<%NewYorkSightseeingPromo%>", EmailDataType.String, ""),
		Promo ("<%Promo%>", EmailDataType.String, ""),
		PassengerName ("<%PassengerName%>", EmailDataType.String, ""),
		Phone ("<%Phone%>", EmailDataType.String, "");
		
		 private String tag;
	     private EmailDataType dataType;
	     private String format;
	    
	     private EmailTag(String tag, EmailDataType type, String format) {
	    	 this.tag = tag;
	    	 this.dataType = type;
	    	 this.format = format;
	     }
	     
	     public String getTag() {
	    	 return this.tag;
	     }
	     
	     /**
	      * Swaps the opening marker for the word hide and drops the closing one; e.g. <%Fare%>
	      * becomes hideFare.
	      */
	     public String getHiddenTag() {
	    	 return this.tag.replace("<%", "hide").replace("%>", "");
	     }
	     
	     /**
	      * Strips both markers; e.g. <%CompWebsiteURL%> gives CompWebsiteURL, keeping its case.
	      */
	     public String getTagName() {
	    	 return this.tag.replace("<%", "").replace("%>", "");
	     }
	     
	     public EmailDataType getDataType() {
	    	 return this.dataType;
	     }
	     
	     public String getFormat() {
	    	 return this.format;
	     }
	     
	     /**
	      * Matches the full marker including <% and %>, not the constant name, and returns null
	      * when none match; like EmailMode.parse it searches all constants regardless of the
	      * receiver.
	      */
	     public EmailTag parse(String name) {
	    	 for (EmailTag emailTag : EmailTag.values()) {
	    		 if (emailTag.tag.equals(name)) {
	    			 return emailTag;
	    		 }
	    	 }
	    	 return null;
	     }
	     
	     /**
	      * Matches the bare marker name from getTagName; e.g. "From" returns PickUp, and
	      * "publicBookingUrl" needs its lowercase first letter.
	      */
	     public EmailTag parseByName(String name) {
	    	 for (EmailTag emailTag : EmailTag.values()) {
	    		 if (emailTag.getTagName().equals(name)) {
	    			 return emailTag;
	    		 }
	    	 }
	    	 return null;
	     }
	     
         
	}
	
	
}
