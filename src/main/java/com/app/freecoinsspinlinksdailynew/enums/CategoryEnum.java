/*
 * Two categories, coins and spin, each carrying its string code "1" or "2".
 */
package com.app.freecoinsspinlinksdailynew.enums;

public enum CategoryEnum {
    coins("1"),
    spin("2");

    public String value;
    CategoryEnum(String value) {
        this.value = value;
    }
}
