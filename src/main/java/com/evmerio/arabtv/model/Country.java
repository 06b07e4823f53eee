/*
 * An unchangeable pair of country code and display name. It is Serializable so it can be passed in
 * an Intent extra; the no-argument form gives empty strings.
 */
package com.evmerio.arabtv.model;

import java.io.Serializable;

public class Country implements Serializable {

    private String code;
    private String name;

    public Country() {
        this.code = "";
        this.name = "";
    }
    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }
    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }
}
