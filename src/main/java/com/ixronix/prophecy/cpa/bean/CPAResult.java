/*
 * An empty type with no fields or methods of its own.
 */
package com.ixronix.prophecy.cpa.bean;

public class CPAResult {
}
