package com.mibera.parisanasri.others.component;

import java.util.HashSet;

/**
 * Set that holds only the GIF type.
 */
class SupportedGifTypes extends HashSet<d.e.a.b_2> {{
    add(d.e.a.b_2.GIF);
}}
