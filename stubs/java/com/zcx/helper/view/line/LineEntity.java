/*
 * Stand-in for the com.zcx.helper app framework (not served by any registry): the base of an entry
 * of a line layout (HotSearchData); it holds nothing of its own.
 */
package com.zcx.helper.view.line;

public class LineEntity {
}
