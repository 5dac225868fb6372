// Stand-in for Facebook Audience Network's NativeAdBase; see README.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
}
