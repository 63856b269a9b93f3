/*
 * Declares an empty public class with no members.
 */
package com.milavia.pattan.database;

public class BeanMappers {
}
