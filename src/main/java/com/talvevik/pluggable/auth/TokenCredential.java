package com.talvevik.pluggable.auth;

/**
 * 
 * The Value Object which will be passed to the SSO Vendor For Token Validation
 * 
 * 
 */
public interface TokenCredential 
{
	/**
	 * For getting the TokenID for Authentication 
	 * @return TokenID
	 */
	public String getTokenCredentials(); 
	
	/**
	 * For getting the AppToken for Authentication
	 * @return AppToken
	 */
	public String getAppToken();
}
