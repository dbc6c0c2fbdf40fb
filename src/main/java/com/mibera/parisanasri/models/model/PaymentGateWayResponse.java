/*
 * Response carrying the Payment options beside ErrorFile's content; the getter returns the list
 * itself.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

import java.util.ArrayList;

@Keep
public class PaymentGateWayResponse extends ErrorFile {
    private ArrayList<Payment> payment;

    public ArrayList<Payment> getPayment() {
        return payment;
    }
}
