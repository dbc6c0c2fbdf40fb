package com.mibera.parisanasri.others.component.listeners;

import com.mibera.parisanasri.others.component.recycler.RetryListener;

/**
 * The list's retry listener, under the name the unpaid invoices screen uses.
 */
public interface OnRetryListener extends RetryListener {
}
