package com.lc.shangwuting.base;

/**
 * Base of the response models in modle/; Gson maps each reply onto a subclass.
 */
public class BaseModle {
}
