/*
 * An empty type with no fields or methods of its own.
 */
package com.ixronix.prophecy.active.bean;

public class TaskGame {
}
