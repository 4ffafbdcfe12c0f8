package com.talvevik.pluggable.logger.api;

import com.talvevik.pluggable.logger.event.RuntimeLogUserInfo;

/**
 * Create an object of type {@link RuntimeLogUserInfoBean} during runtime.
 * To be used in the capture of user specific information.
 */
public final class RuntimeLogUserInfoBean implements RuntimeLogUserInfo {

	/**
	 * Immutable. All values are stored as given, with no null or range checks on the IP address,
	 * port or coordinates.
	 */
	private final String customerId;	// Customer ID.
	private final String userId;		// User ID.
	private final String userIPAddress;
	private final int portNumber;
	private final double latitude;
	private final double longitude;
	
	/**
	 * 
	 * @param _customerId				Customer ID.
	 * @param _userId					User ID.
	 * @param _userIPAddress			User IP Address.
	 * @param _portNumber				Port Number.
	 * @param _latitude					Location latitude.
	 * @param _longitude				Location longitude.
	 */
	public RuntimeLogUserInfoBean( String _customerId, String _userId, String _userIPAddress, 
						int _portNumber, double _latitude, double _longitude ){
		
		customerId = _customerId;
		userId = _userId;
		userIPAddress = _userIPAddress;
		portNumber = _portNumber;
		latitude = _latitude;
		longitude = _longitude; 
	}
	
	public String getCustomerId() {
		return customerId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserIPAddress() {
		return userIPAddress;
	}

	public int getUserPortNumber() {
		return portNumber;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
