/*
 * Holds the user id the backend assigned at login; it is set once in the constructor and has no
 * setter.
 */
package com.zw.zuji.user;

public class User {
	private String mId;

	public User(String id) {
		mId = id;
	}

	public String getId() {
		return mId;
	}
}
