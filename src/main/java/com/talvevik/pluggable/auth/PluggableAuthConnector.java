package com.talvevik.pluggable.auth;

import com.talvevik.pluggable.exception.core.BaseSecurityException;

/**
 * 
 * The base interface which must be implemented by any Authentiation Module
 * which can be plugged in dynamically. Any Module (for example - Internal Login 
 * using USER DB, or Tivoli SSO Login, LDAP Login etc) which can connect dynamically must implement 
 * this interface. 
 *  
 * 
 */
public interface PluggableAuthConnector
{
	/**
	 * Authentication Service  
	 * @param credentials 
	 * @return true if authenticated
	 */
	boolean authenticate(LoginCredentials credentials) throws BaseSecurityException ;  
	
	
	/**
	 * ReAuthentication Process for developers and Application Managers login with TokenID 
	 * @param token
	 * @throws BaseSecurityException
	 */
	boolean reAuthenticate(TokenCredential token) throws BaseSecurityException ;
	
	
	/**
	 * authenticateOTP
	 * @param credential
	 * @return true if Successful
	 */
	
	boolean validateOTP(TokenCredential credential) throws BaseSecurityException ; 
	
	/**
	 * Gets the Authenticated User Object in case of successful Login
	 * null will be returned if the User Object is not found.
	 * 
	 * @return UserBean
	 */
	UserBean getAuthenticatedUser() ;
	
	
	/**
	 * 
	 * is used to logoff from the system	
	 * 
	 */
	boolean logout();
	
	/**
	 * Kills the Session if its not killed by the Logout()
	 */
	boolean terminateSession();
	
}
