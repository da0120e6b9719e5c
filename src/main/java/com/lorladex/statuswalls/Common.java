/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorladex.statuswalls;

public class Common {
}
