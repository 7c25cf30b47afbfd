/*
 * An abstract Location subtype that declares no members of its own.
 */
package com.zw.zuji.location;

public abstract class MyLocation extends Location {
}
