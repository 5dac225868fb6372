// Stand-in for Facebook Audience Network's Ad; see README.
package com.facebook.ads;

public interface Ad {
}
