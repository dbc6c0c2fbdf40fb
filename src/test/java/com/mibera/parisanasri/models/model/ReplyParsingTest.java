/*
 * Checks with plain Gson that the reply models map the server's JSON keys, including snake_case
 * ones such as unique_id and first_name on the nested user. It also checks that an error reply
 * leaves fields it lacks empty.
 */
package com.mibera.parisanasri.models.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ReplyParsingTest {

    private final Gson gson = new Gson();

    @Test
    public void loginReplyReadsUserAndRegisterFlag() {
        LoginResponse reply = gson.fromJson(
                "{\"error\":false,\"register\":true,\"user\":{\"id\":7,\"unique_id\":\"abc\",\"first_name\":\"Sara\"}}",
                LoginResponse.class);
        assertFalse(reply.isError());
        // The "register" key is read back through istRegistered.
        assertTrue(reply.istRegistered());
        assertEquals(7, reply.getUser().getId());
        assertEquals("Sara", reply.getUser().getFirstName());
    }

    @Test
    public void errorReplyCarriesItsMessage() {
        BasketResponse reply = gson.fromJson("{\"error\":true,\"errorMsg\":\"سبد خالی است\"}", BasketResponse.class);
        assertTrue(reply.isError());
        assertEquals("سبد خالی است", reply.getErrorMsg());
        // The key is absent and the assertion compares with null, so getNumber must return a
        // reference type left unset by Gson.
        assertEquals(null, reply.getNumber());
    }
}
