/*
 * Plain data holder for one channel's id, name, url and country, filled field by field by
 * loadChannels. It is Serializable so a whole Channel can travel in an Intent extra.
 */
package com.evmerio.arabtv.model;

import java.io.Serializable;

public class Channel implements Serializable {

    private int id = 0;
    private String name = "";
    private String url = "";
    private String country = "";

    public String getName() {
        return this.name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
