/*
 * Declares an empty class with no fields or methods.
 */
package com.lc.shangwuting.modle;

public class detailListData {
}
