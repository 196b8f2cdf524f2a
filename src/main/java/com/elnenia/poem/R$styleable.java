/*
 * Holds a single public static array of twenty consecutive int values, rising by one each, and
 * declares no other members.
 */
package com.elnenia.poem;

public final class R$styleable {
    public static final int[] attrIds = {2130903990, 2130903991, 2130903992, 2130903993, 2130903994, 2130903995, 2130903996, 2130903997, 2130903998, 2130903999, 2130904000, 2130904001, 2130904002, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009};
}
