/*
 * Holds a numeric code and a code type string, both private with no accessors.
 */
package com.braveren.papaedu.bean;

public class GetCodeBean {

    private int code;
    private String whaleyCodeType;

}
