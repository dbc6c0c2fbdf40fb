/*
 * Update info holding version_code, version, link, content and an int force. getForce and
 * getFource read the same field, and setForce and setFource write it, so a change made through
 * either spelling is seen by the other.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Update {
    private int version_code;
    private String version;
    private String link;
    private String content;

    /**
     * Returns force, which is 0 when the JSON has no force key.
     */
    public int getForce() {
        return force;
    }

    public int getFource() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setFource(int force) {
        this.force = force;
    }

    /**
     * Declared after the accessors that use it; its JSON key is force.
     */
    private int force;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion() {
        return version;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
