/*
 * Response that adds one Card to what ErrorFile carries; the card has a number and a shaba string,
 * and both classes offer getters only.
 */
package com.mibera.parisanasri.models.model;

import android.support.annotation.Keep;

@Keep
public class GetCardResponse extends ErrorFile {
    private Card card;

    public Card getCard() {
        return card;
    }

    @Keep
    public static class Card {
        private String number;
        private String shaba;

        public String getNumber() {
            return number;
        }

        public String getShaba() {
            return shaba;
        }
    }
}
