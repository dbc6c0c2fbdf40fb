/*
 * Text watcher attached by MaterialEditText that forwards each callback to the owner's
 * TextChangeListener when one is set.
 */
package com.mibera.parisanasri.others.component;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * To detect change event of edit text
 */
class MaterialTextWatcher implements TextWatcher {
    final MaterialEditText owner;

    MaterialTextWatcher(MaterialEditText materialEditText) {
        this.owner = materialEditText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.textChangeListener != null) {
            owner.textChangeListener.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (owner.textChangeListener != null) {
            owner.textChangeListener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The error is cleared before forwarding, so a listener that sets a new error here keeps
        // it. Otherwise, any edit hides a shown error.
        owner.setError(null, false, false);

        if (owner.textChangeListener != null) {
            owner.textChangeListener.onTextChanged(s, start, before, count);
        }
    }
}
