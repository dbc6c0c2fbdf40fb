package com.mibera.parisanasri.others.component.toast;

/**
 * The same toast as ToastUtils, under the name the basket screen uses.
 */
public class CustomToast extends ToastUtils {
}
