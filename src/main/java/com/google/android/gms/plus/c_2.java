package com.google.android.gms.plus;

/**
 * Listener for when the user has revoked access to their app.
 */
public interface c_2 {
	/**
	 * Called with the result of a request to revoke access.
	 * 
	 * @param status Specifies if the revoke request was successful.
	 */
	void onAccessRevoked(com.google.android.gms.common.a_2 status);
}
