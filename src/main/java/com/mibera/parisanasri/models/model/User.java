/*
 * Account data bound from JSON, using snake_case field names as the keys. Accessors expose them in
 * camelCase, such as getFirstName for first_name and getUniqueId for unique_id. The nested
 * UserType object holds the type key.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class User {
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String password;
    private String email;
    private String mobile;
    private String first_name;
    private String date_careate;
    private String last_name;
    /**
     * money and point are strings, so any arithmetic on them needs parsing first.
     */
    private String money;
    private String reagent_code;
    private String platform;
    private String profile_pic;
    /**
     * id is the only primitive field, so it reads as 0 when the JSON lacks it, while the strings
     * read as null.
     */
    private int id;
    private String unique_id;
    private String point;

    public UserType getType() {
        return type;
    }

    public void setType(UserType type) {
        this.type = type;
    }

    /**
     * Bound from the JSON key type as a nested object, not a string.
     */
    private UserType type;

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Reads unique_id, the field behind the camelCase name.
     */
    public String getUniqueId() {
        return unique_id;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getDateCareate() {
        return date_careate;
    }

    public String getLastName() {
        return last_name;
    }

    public String getMoney() {
        return money;
    }

    public String getReagentCode() {
        return reagent_code;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProfilePic() {
        return profile_pic;
    }

    public String getPoint() {
        return point;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    /**
     * Writes date_careate, keeping that spelling as the JSON key.
     */
    public void setDateCareate(String date_careate) {
        this.date_careate = date_careate;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setUniqueId(String unique_id) {
        this.unique_id = unique_id;
    }

    /**
     * Writes reagent_code, which Gson reads and writes under the key reagent_code.
     */
    public void setReagentCode(String reagent_code) {
        this.reagent_code = reagent_code;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProfilePic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * The user's kind as the server sends it; nothing in the app reads inside it.
     */
    @Keep
    public static class UserType {
    }
}
