package com.talvevik.pluggable.auth;

import java.util.HashMap;

/**
 * 
 * This is the interface for the User Object 
 * 
 */
public interface UserBean
{
	/**
	 * Return the Login ID of the Authenticated User, null if trying to get the LoginID before authentication 
	 * @return LoginID 
	 */
	public String getLoginID();
	
	/** 
	 * Has the User Object been Authenticated 
	 * @return true if Authenticated else false 
	 */
	public boolean  isAthenticated();
	
	/**
	 * returns true if the user is locked 
	 */
	public boolean isLocked(); 
	
	/**
	 * returns the error number if any
	 */
	public int errorCode();
		
	/**
	 * returns the error message or log message
	 */
	public String errorMessage();
	
	/**
	 * returns the User Properties 
	 */
	public HashMap<String, Object> getProperties() ;  
}
