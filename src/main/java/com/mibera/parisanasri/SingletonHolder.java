/*
 * Holds one lazily created shared instance that carries a Listener; the Listener interface
 * declares no methods.
 */
package com.mibera.parisanasri;

public class SingletonHolder {
    /*Singleton*/
    private static SingletonHolder instance;
    public Listener listener;

    /**
     * Creates the instance on first call and returns that same object afterwards.
     */
    public static SingletonHolder getInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
        return instance;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

    }
}
