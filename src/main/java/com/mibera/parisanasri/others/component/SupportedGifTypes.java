/*
 * Set of MIME types holding only GIF, filled by an instance initializer.
 */
package com.mibera.parisanasri.others.component;

import java.util.HashSet;

class SupportedGifTypes extends HashSet<com.zhihu.matisse.MimeType> {{
    add(com.zhihu.matisse.MimeType.GIF);
}}
