/*
 * An empty type with no fields or methods of its own.
 */
package com.ixronix.prophecy.stepcount.bean;

public class ReceiveRewardBean {
}
