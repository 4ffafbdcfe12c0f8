package com.talvevik.pluggable.logger.event;

import java.io.Serializable;

/**
 * RequestHeaderBean - bean implementation class to hold Request Header properties
 * like user-id and IP-Address, etc..
 * 
 */
public final class RequestHeaderBean implements Serializable {

	//consists of user and IP-Address information.
	private final RuntimeLogUserInfo userInfo;
	
	//Session ID
	private final String sessionId;
	
	//Application Request ID
	private final String requestId;

	/**
	 * Constructor to create filled request header bean.
	 * @param _userInfo
	 * @param _sessionId
	 * @param _requestId
	 */
	public RequestHeaderBean(RuntimeLogUserInfo _userInfo, 
			String _sessionId, String _requestId) {
		// Values are stored as given and may be null. AppLogEvent substitutes placeholders only
		// when the whole bean is null, so a null session id prints as "null".
		userInfo = _userInfo;
		sessionId = _sessionId;
		requestId = _requestId;
	}//filled

	/** return the value of userInfo */
	public RuntimeLogUserInfo getUserInfo() {
		return userInfo;
	}
	
	/** return the value of sessionId */
	public String getSessionId() {
		return sessionId;
	}
	
	/** return the value of requestId */
	public String getRequestId() {
		return requestId;
	}
}
