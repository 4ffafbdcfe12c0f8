package com.talvevik.pluggable.auth;

/**
 * 
 * The Value Object which will be passed to the SSO Vendor For Login
 * Instances of this Value Object will have to be created and passed onto the pluggable connectors 
 * (For Example LDAP, TivoliSSO, SiteMinder etc) for Login. 
 * 
 * Purpose                 Any User Credentials which can be used for Login 
 * E.g. 
 * For LDAP                means Login Id, Password, Domain etc 
 * For Siteminder          Digest etc 
 * For SSO                 Login Id and Password 
 *
 */
public interface LoginCredentials 
{
	/**
	 * Get Login Id of the User
	 * @return Login Id   
	 */
	public String getLoginId(); 
	
	/**
	 * Get Password of the User 
	 * @return Password 
	 */
	public String getPassword() ;
	
	/**
	 * Gets the Latitude
	 */
	public String getLatitude() ;
	
	/**
	 * Gets the Longitude
	 */
	public String getLongitude() ;
	
}
