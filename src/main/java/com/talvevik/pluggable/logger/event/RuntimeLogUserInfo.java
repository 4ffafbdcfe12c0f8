package com.talvevik.pluggable.logger.event;

import java.io.Serializable;

/**
 * RuntimeLogUserInfo Java Bean interface definition class to hold user and 
 * IP-Address information.
 * 
 */
public interface RuntimeLogUserInfo extends Serializable {
	
	/**
	 * Method to get customer id.
	 */
	public String getCustomerId();
	
	/**
	 * Method to get user id of a user.
	 */
	public String getUserId();
	
	/** return the value of user-ip-address */
	public String getUserIPAddress();
	
	/** return the value of user-port-number */
	public int getUserPortNumber();
	
	/** return the value of user-geo-location-latitude */	
	public double getLatitude();
	
	/** return the value of user-geo-location-longitude */	
	public double getLongitude();
}
