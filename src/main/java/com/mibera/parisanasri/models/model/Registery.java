/*
 * Registration form data held in eight strings: first and last name, mobile, email, gender,
 * password, its repeat and reagent. Only the names and mobile can be read back; email, gender,
 * both passwords and reagent are write-only here. Nothing in this class checks that password and
 * passwordRepeat match or that any field is non-null.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class Registery {
    private String firstName;
    private String lastName;
    private String mobile;
    private String email;
    private String gender;
    private String password;
    private String passwordRepeat;
    private String reagent;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordRepeat(String passwordRepeat) {
        this.passwordRepeat = passwordRepeat;
    }

    public void setReagent(String reagent) {
        this.reagent = reagent;
    }
}
